package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

class VideoDetailActivity$15$1$3 implements Runnable {
   final VideoDetailActivity$15$1 this$2;
   final String val$stData;
   final MethodChannel.Result val$result1;

   VideoDetailActivity$15$1$3(VideoDetailActivity$15$1 outer, String stData, MethodChannel.Result result) {
      this$2 = outer;
      val$stData = stData;
      val$result1 = result;
   }

   /**
    * Posted to the UI thread, where the Flutter channel call is made.
    */
   public void run() {
      String url = null;

      // Pipe-separated payload handed to the Flutter side; null if the package lookup fails
      try {
         // Field order is fixed: request url, the same timestamp signed earlier, version "1.1.3",
         // installed APK path, two fixed tokens, then the raw response body.
         url = this$2.this$1.val$url + "|" + this$2.this$1.val$timestamp + "|1.1.3|" + this$2.this$1.this$0.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|asdf|bcxvb|" + val$stData;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      // The Flutter reply goes to val$result1, which parses it into a ParsedVideoUrlList.
      this$2.this$1.this$0.methodChannelPlugin.invokeMethod("url", url, val$result1);
   }
}
