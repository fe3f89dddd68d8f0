package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

class VideoDownloadDetailActivity$8$1$3 implements Runnable {
    final VideoDownloadDetailActivity$8$1 callback;
    final String stData;
    final MethodChannel.Result result;

    VideoDownloadDetailActivity$8$1$3(VideoDownloadDetailActivity$8$1 callback, String stData, MethodChannel.Result result) {
        this.callback = callback;
        this.stData = stData;
        this.result = result;
    }

    @Override
    public void run() {
        String url = null;
        try {
            url = callback.parent.url + "|" +
                    callback.parent.timestamp + "|" +
                    "1.1.3|" +
                    callback.parent.activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir +
                    "|" +
                    "asdf" +
                    "|" +
                    "bcxvb" +
                    "|" +
                    stData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // url stays null when the resource package is not installed
        callback.parent.activity.methodChannelPlugin.invokeMethod("url", url, result);
    }
}
