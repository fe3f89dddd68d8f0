/*
 * Receives the outcome of the signed play-video request, and each callback moves its work onto the
 * activity's UI thread. On success, $15$1$3 sends the response data to Flutter, with $15$1$2 as
 * the reply handler. On failure or an exception, error runnables run instead.
 */
package com.zenrevel.tv.activity;

import android.util.Log;

import com.zenrevel.tv.httprequest.HttpRequestCallBack;

import io.flutter.plugin.common.MethodChannel;

class VideoDetailActivity$15$1 implements HttpRequestCallBack {
   final VideoDetailActivity$15 parent;

   VideoDetailActivity$15$1(VideoDetailActivity$15 outer) {
      parent = outer;
   }

   public void onSuccess(Object _jsonString, String code) {
      // The untyped overload casts the response to String, so a response of any other type throws
      // a ClassCastException.
      this.onSuccess((String)_jsonString, code);
   }

   public void onSuccess(String data, String code) {
      MethodChannel.Result result = new VideoDetailActivity$15$1$2(this);
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(data);
      stringBuilder.append("");
      String stData = stringBuilder.toString();
      Log.e("fsdaf", stData);
      parent.activity.runOnUiThread(new VideoDetailActivity$15$1$3(this, data, result));
   }

   public void onFailure(int code, String errorMsg) {
      parent.activity.runOnUiThread(new VideoDetailActivity$15$1$1(this));
   }

   public void onException(Exception e) {
      parent.activity.runOnUiThread(new VideoDetailActivity$15$1$4(this, e));
   }
}
