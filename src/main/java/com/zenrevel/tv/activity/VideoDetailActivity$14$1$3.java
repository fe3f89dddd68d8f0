/*
 * Sends the "url" method over the Flutter channel and passes the reply to the supplied result. The
 * argument is a pipe-joined string of the parent's url and timestamp, fixed fields, the installed
 * APK's path and the given data.
 */
package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

class VideoDetailActivity$14$1$3 implements Runnable {
   final VideoDetailActivity$14$1 outer;
   final MethodChannel.Result result;
   final String stData;

   VideoDetailActivity$14$1$3(VideoDetailActivity$14$1 outer, String stData, MethodChannel.Result result) {
      this.outer = outer;
      this.stData = stData;
      this.result = result;
   }

   @Override
   public void run() {
      String arguments;
      try {
         // Arguments are "<url>|<timestamp>|1.1.3|<apk path>|asdf|bcxvb|<data>"
         arguments = this.outer.parent.url + "|" + this.outer.parent.timestamp + "|1.1.3|"
               + this.outer.parent.activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
               + "|asdf|bcxvb|" + this.stData;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         // If the package lookup fails, the call still goes out, with null arguments.
         arguments = null;
      }
      this.outer.parent.activity.methodChannelPlugin.invokeMethod("url", arguments, this.result);
   }
}
