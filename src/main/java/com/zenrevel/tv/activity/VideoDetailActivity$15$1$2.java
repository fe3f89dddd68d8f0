/*
 * Parses the Flutter reply to the "url" call into a ParsedVideoUrlList using the outer handler's
 * Gson. It then hands that list to a VideoUrlRunnable on the activity's UI thread.
 */
package com.zenrevel.tv.activity;

import com.zenrevel.tv.bean.ParsedVideoUrlList;

import io.flutter.plugin.common.MethodChannel;

class VideoDetailActivity$15$1$2 implements MethodChannel.Result {
   final VideoDetailActivity$15$1 parent;

   VideoDetailActivity$15$1$2(VideoDetailActivity$15$1 outer) {
      parent = outer;
   }

   public void success(Object result) {
      // A null reply would throw a NullPointerException here, because toString is called on it.
      ParsedVideoUrlList parsedVideoUrlList = parent.parent.gson.fromJson(result.toString(), ParsedVideoUrlList.class);
      parent.parent.activity.runOnUiThread(new VideoUrlRunnable(this, parsedVideoUrlList));
   }

   public void error(String errorCode, String errorMessage, Object errorDetails) {
   }

   public void notImplemented() {
   }
}
