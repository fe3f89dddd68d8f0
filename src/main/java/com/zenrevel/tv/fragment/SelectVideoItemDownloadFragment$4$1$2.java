package com.zenrevel.tv.fragment;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

class SelectVideoItemDownloadFragment$4$1$2 implements Runnable {
    SelectVideoItemDownloadFragment$4$1$2(final SelectVideoItemDownloadFragment$4$1 parent, final String stData, final MethodChannel.Result result) {
        this.parent = parent;
        this.stData = stData;
        this.result = result;
    }
    
    @Override
    public void run() {
        String url = null;
        try {
            // The fields are joined by '|' in a fixed order: play URL, timestamp, version, APK
            // path, two constants, then the response data.
            url = parent.parent.playUrl + "|" + parent.parent.timestamp + "|" + "1.1.3" + "|" + parent.parent.fragment.getActivity().getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|" + "asdfgfd" + "|" + "sdgfd" + "|" + stData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The channel call runs inside this Runnable, so it happens on whatever thread posts it.
        parent.parent.methodChannelPlugin.invokeMethod("url", url, result);
    }
    
    final SelectVideoItemDownloadFragment$4$1 parent;
    final String stData;
    final MethodChannel.Result result;
}
