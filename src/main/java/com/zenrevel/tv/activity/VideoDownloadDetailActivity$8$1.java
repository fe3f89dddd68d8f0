package com.zenrevel.tv.activity;

import android.util.Log;

import com.zenrevel.tv.httprequest.HttpRequestCallBack;

class VideoDownloadDetailActivity$8$1 implements HttpRequestCallBack {
    final VideoDownloadDetailActivity$8 parent;

    VideoDownloadDetailActivity$8$1(VideoDownloadDetailActivity$8 parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result, String url) {
        onSuccess((String) result, url);
    }

    public void onSuccess(String result, String url) {
        StringBuilder value = new StringBuilder();
        value.append(result);
        value.append("");
        String value2 = value.toString();
        Log.e("fsdaf", value2);
        VideoDownloadDetailActivity$8$1$2 stData = new VideoDownloadDetailActivity$8$1$2(this);
        VideoDownloadDetailActivity activity = parent.activity;
        VideoDownloadDetailActivity$8$1$3 callback = new VideoDownloadDetailActivity$8$1$3(this, result, stData);
        activity.runOnUiThread(callback);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        VideoDownloadDetailActivity activity = parent.activity;
        VideoDownloadDetailActivity$8$1$1 callback = new VideoDownloadDetailActivity$8$1$1(this);
        activity.runOnUiThread(callback);
    }

    @Override
    public void onException(Exception e) {
        VideoDownloadDetailActivity activity = parent.activity;
        VideoDownloadDetailActivity$8$1$4 exHelper = new VideoDownloadDetailActivity$8$1$4(this, e);
        activity.runOnUiThread(exHelper);
    }
}
