/*
 * Runnable that builds a pipe-separated string from the outer object's url and timestamp, this
 * app's installed APK path and stData. It then invokes the Flutter method "url" with that string
 * and hands the reply to result1.
 */
package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

class ControlActivity$3$1$2 implements Runnable {

    ControlActivity$3$1$2(ControlActivity$3$1 parent, String stData, MethodChannel.Result result1) {
        this.parent = parent;
        this.stData = stData;
        this.result1 = result1;
    }

    final ControlActivity$3$1 parent;
    final String stData;
    final MethodChannel.Result result1;

    @Override
    public void run() {
        String data;
        try {
            // Pipe-separated: url, timestamp, version, installed APK path, two fixed strings, then
            // stData.
            data = parent.outer.url + "|" + parent.outer.timestamp + "|1.1.3|"
                    + parent.outer.activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir
                    + "|sdfgdsf|sdfhdfg|" + stData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the channel call still goes out, with null as its
            // argument.
            data = null;
        }
        parent.outer.methodChannelPlugin.invokeMethod("url", data, result1);
    }

}
