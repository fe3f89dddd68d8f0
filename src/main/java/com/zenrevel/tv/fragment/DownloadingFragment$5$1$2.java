package com.zenrevel.tv.fragment;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

/**
 * Sends the API response, joined with request context, to the Flutter "url" method; its reply goes
 * to result.
 */
class DownloadingFragment$5$1$2 implements Runnable {
    final String stData;
    final DownloadingFragment$5$1 parent;
    final MethodChannel.Result result;

    DownloadingFragment$5$1$2(DownloadingFragment$5$1 callBack, String data, MethodChannel.Result methodResult) {
        this.parent = callBack;
        this.stData = data;
        this.result = methodResult;
    }

    public void run() {
        String urlData;
        try {
            // Fields are separated by '|'
            urlData = this.parent.parent.playUrl + "|" + this.parent.parent.timestamp + "|1.1.3|" + this.parent.parent.activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|xcvbcxv|sdfgsdf|" + this.stData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the app's own package is not found, Flutter receives null instead of the joined
            // string.
            urlData = null;
        }
        this.parent.parent.methodChannelPlugin.invokeMethod("url", urlData, this.result);
    }
}
