package com.zenrevel.tv.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.httprequest.HttpAPI;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

class VideoDownloadDetailActivity$8 implements MethodChannel.Result {
    final VideoDownloadDetailActivity activity;
    final long timestamp;
    final Gson gson;
    final String title;
    final String url;

    VideoDownloadDetailActivity$8(VideoDownloadDetailActivity activity, long timestamp, Gson gson, String title, String url) {
        this.activity = activity;
        this.timestamp = timestamp;
        this.gson = gson;
        this.title = title;
        this.url = url;
    }

    @Override
    public void success(Object result) {
        // result has the form "body|signature"
        String[] value6 = String.valueOf(result).split("\\|");
        Log.e("signasd", value6[1]);
        Log.e("postbody", value6[0]);
        String value2 = value6[1];
        String value1 = value6[0];
        Map<String, String> map = new HashMap<>();
        map.put("body", value1);
        HttpAPI api = HttpAPI.getInstance();
        StringBuilder StringBuilder2 = new StringBuilder();
        StringBuilder2.append(value2);
        StringBuilder2.append("");
        String value3 = StringBuilder2.toString();
        StringBuilder StringBuilder = new StringBuilder();
        StringBuilder.append(timestamp);
        StringBuilder.append("");
        String value4 = StringBuilder.toString();
        VideoDownloadDetailActivity$8$1 callback = new VideoDownloadDetailActivity$8$1(this);
        api.playVideoPost("?ver=1.1.3&platform=android&appkey=YOUR_APP_KEY", map, ParsedVideoUrlList.class, value3, value4, callback);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {

    }

    @Override
    public void notImplemented() {

    }
}
