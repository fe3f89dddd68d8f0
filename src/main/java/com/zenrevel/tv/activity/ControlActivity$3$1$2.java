package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

class ControlActivity$3$1$2 implements Runnable {

    ControlActivity$3$1$2(ControlActivity$3$1 this$2, String val$stData, MethodChannel.Result val$result1) {
        this.this$2 = this$2;
        this.val$stData = val$stData;
        this.val$result1 = val$result1;
    }

    final ControlActivity$3$1 this$2;
    final String val$stData;
    final MethodChannel.Result val$result1;

    @Override
    public void run() {
        String data;
        try {
            // Pipe-separated: url, timestamp, version, installed APK path, two fixed strings, then
            // val$stData.
            data = this$2.this$1.val$url + "|" + this$2.this$1.val$timestamp + "|1.1.3|"
                    + this$2.this$1.val$activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                    + "|sdfgdsf|sdfhdfg|" + val$stData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package is not found, null is sent instead of a partial string.
            data = null;
        }
        this$2.this$1.val$methodChannelPlugin.invokeMethod("url", data, val$result1);
    }

}
