package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

class VideoDetailActivity$15$1$3 implements Runnable {
   final VideoDetailActivity$15$1 parent;
   final String stData;
   final MethodChannel.Result result1;

   VideoDetailActivity$15$1$3(VideoDetailActivity$15$1 outer, String stData, MethodChannel.Result result) {
      parent = outer;
      this.stData = stData;
      result1 = result;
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
         url = parent.parent.url + "|" + parent.parent.timestamp + "|1.1.3|" + parent.parent.activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|asdf|bcxvb|" + stData;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      // The Flutter reply goes to result1, which parses it into a ParsedVideoUrlList.
      parent.parent.activity.methodChannelPlugin.invokeMethod("url", url, result1);
   }
}
