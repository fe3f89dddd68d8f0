package com.zenrevel.tv.fragment;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodChannel;

class SelectVideoItemDownloadFragment$4$1$2 implements Runnable {
    SelectVideoItemDownloadFragment$4$1$2(final SelectVideoItemDownloadFragment$4$1 this$2, final String val$stData, final MethodChannel.Result val$result) {
        this.this$2 = this$2;
        this.val$stData = val$stData;
        this.val$result = val$result;
    }
    
    @Override
    public void run() {
        String url = null;
        try {
            // The fields are joined by '|' in a fixed order: play URL, timestamp, version, APK
            // path, two constants, then the response data.
            url = this$2.this$1.val$playUrl + "|" + this$2.this$1.val$timestamp + "|" + "1.1.3" + "|" + this$2.this$1.this$0.getActivity().getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|" + "asdfgfd" + "|" + "sdgfd" + "|" + val$stData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The channel call runs inside this Runnable, so it happens on whatever thread posts it.
        this$2.this$1.val$methodChannelPlugin.invokeMethod("url", url, val$result);
    }
    
    final SelectVideoItemDownloadFragment$4$1 this$2;
    final String val$stData;
    final MethodChannel.Result val$result;
}
