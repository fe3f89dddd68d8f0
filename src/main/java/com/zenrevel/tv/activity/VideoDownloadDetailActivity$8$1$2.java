package com.zenrevel.tv.activity;

import com.zenrevel.tv.bean.ParsedVideoUrlList;

import io.flutter.plugin.common.MethodChannel;

class VideoDownloadDetailActivity$8$1$2 implements MethodChannel.Result {
    final VideoDownloadDetailActivity$8$1 callback;

    VideoDownloadDetailActivity$8$1$2(VideoDownloadDetailActivity$8$1 callback) {
        this.callback = callback;
    }

    @Override
    public void success(Object result) {
        String jsonString = result.toString();
        ParsedVideoUrlList json = callback.parent.gson.fromJson(jsonString, ParsedVideoUrlList.class);
        VideoDownloadDetailActivity activity = callback.parent.activity;
        activity.runOnUiThread(new PlayUrlRunnable(this, json));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {

    }

    @Override
    public void notImplemented() {

    }
}
