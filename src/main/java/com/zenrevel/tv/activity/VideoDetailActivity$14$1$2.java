/*
 * Handles the Flutter reply to the "url" call. The reply's string form is parsed with the parent's
 * shared Gson into a parsed URL list. The list is then handed to a task posted on the UI thread.
 */
package com.zenrevel.tv.activity;

import com.google.gson.Gson;
import com.zenrevel.tv.bean.ParsedVideoUrlList;

import io.flutter.plugin.common.MethodChannel;

class VideoDetailActivity$14$1$2 implements MethodChannel.Result {
   final VideoDetailActivity$14$1 outer;

   VideoDetailActivity$14$1$2(VideoDetailActivity$14$1 outer) {
      this.outer = outer;
   }

   @Override
   public void error(String errorCode, String errorMessage, Object errorDetails) {
   }

   @Override
   public void notImplemented() {
   }

   @Override
   public void success(Object response) {
      Gson gson = this.outer.parent.gson;
      ParsedVideoUrlList list = gson.fromJson(response.toString(), ParsedVideoUrlList.class);
      VideoDetailActivity activity = this.outer.parent.activity;
      activity.runOnUiThread(new PlayUrlTask(this, list));
   }
}
