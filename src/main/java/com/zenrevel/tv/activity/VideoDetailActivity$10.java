/*
 * Callback for the video detail HTTP request. It posts each outcome to the activity's UI thread as
 * a small task: an exception, a failure message, or a success with the response string.
 */
package com.zenrevel.tv.activity;

import com.zenrevel.tv.httprequest.HttpRequestCallBack;

class VideoDetailActivity$10 implements HttpRequestCallBack {
   final VideoDetailActivity activity;

   VideoDetailActivity$10(VideoDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onException(Exception e) {
      this.activity.runOnUiThread(new VideoDetailActivity$10$3(this, e));
   }

   @Override
   public void onFailure(int code, String message) {
      this.activity.runOnUiThread(new VideoDetailActivity$10$1(this, message));
   }

   @Override
   public void onSuccess(Object data, String message) {
      // The cast throws ClassCastException if the data is not a String.
      this.onSuccess((String)data, message);
   }

   public void onSuccess(String data, String message) {
      this.activity.runOnUiThread(new VideoDetailActivity$10$2(this, data));
   }
}
