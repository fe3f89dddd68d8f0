/*
 * Sends the API result string, with the outer URL, timestamp and installed APK path, to the
 * Flutter side over a method channel, then turns the channel's reply into a playback URL. The
 * Object-typed callbacks cast their argument to String and forward it to the String overloads. The
 * reply is parsed as ParsedVideoUrlList, and one item's media URL, routed through a local-IP proxy
 * on port 8890, goes to controlActivity.startPushVideo with the first item's headers JSON when
 * present. The outer SignResult supplies gson, activity, controlActivity, methodChannelPlugin, url
 * and timestamp.
 */
package com.zenrevel.tv.activity;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenrevel.tv.App;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.ToastManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Adapts the Object-typed callbacks of ApiResultCallBack to String overloads and uses the
 * enclosing ControlActivity.SignResult for gson, the activity and the method channel.
 */
class VideoUrlCallback extends ApiResultCallBack {
    /**
     * Set only by the constructor and read on each success for its parser, activities, channel and
     * request fields.
     */
    final ControlActivity.SignResult outer;

    VideoUrlCallback(ControlActivity.SignResult outer) {
        this.outer = outer;
    }

    @Override
    protected void onFail(int code, String msg, Object response) {
        // A non-String response throws ClassCastException here, while null passes through to the
        // overload.
        String detail = (String) response;
        onFail(code, msg, detail);
    }

    /**
     * The body is empty, so failures cause no visible reaction unless a subclass overrides this.
     */
    protected void onFail(int code, String msg, String response) {
    }

    @Override
    protected void onException(Throwable e) {
        e.printStackTrace();
    }

    @Override
    protected void onSuccess(Object result, String rawResponse) {
        String response = (String) result;
        onSuccess(response, rawResponse);
    }

    protected void onSuccess(String response, String rawResponse) {
        Log.e("fsdaf", response + "");

        // The channel calls this handler when Flutter answers; error and notImplemented do
        // nothing, so then no video starts and no toast shows.
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object o) {
                // The parse runs before the try, so a null or malformed reply throws out of
                // success instead of reaching the catch below.
                ParsedVideoUrlList bean = outer.gson.fromJson(o.toString(), ParsedVideoUrlList.class);
                try {

                    if (bean != null && (bean.getItems() != null && bean.getItems().size() > 0)) {
                        String realUrl = "";
                        String sdUrl = "";
                        String shdUrl = "";
                        // The loop stops at the first item whose resolution is HD; SD and SHD
                        // urls are kept while the scan goes on.
                        for (ParsedVideoUrlList.VideoPlayItem videoPlayItem : bean.getItems()) {
                            // Items without a media URL are skipped, so they cannot replace a URL
                            // already kept.
                            if (TextUtils.isEmpty(videoPlayItem.getMediaUrl())) {
                                continue;
                            }
                            String mediaUrl = videoPlayItem.getMediaUrl();
                            int isNg = videoPlayItem.getMediaUrl().indexOf("m3u8/ng");
                            mediaUrl.substring(isNg + 7);
                            if (TextUtils.equals("SD", videoPlayItem.getResolution())) {
                                // With local IP L this gives
                                // "L:8890/mdzzng?localip=L:8890&url=<mediaUrl>&host=<baseHost>",
                                // with the media URL appended as is.
                                sdUrl = AppUtil.getLocalIpStr(App.getContext()) + ":8890/mdzzng" + "?localip=" + AppUtil.getLocalIpStr(App.getContext()) + ":8890&url=" + videoPlayItem.getMediaUrl() + "&host=" + videoPlayItem.getBaseHost();
                                continue;
                            } else if (TextUtils.equals("HD", videoPlayItem.getResolution())) {
                                realUrl = AppUtil.getLocalIpStr(App.getContext()) + ":8890/mdzzng" + "?localip=" + AppUtil.getLocalIpStr(App.getContext()) + ":8890&url=" + videoPlayItem.getMediaUrl() + "&host=" + videoPlayItem.getBaseHost();
                                break;
                            } else if (TextUtils.equals("SHD", videoPlayItem.getResolution())) {
                                shdUrl = AppUtil.getLocalIpStr(App.getContext()) + ":8890/mdzzng" + "?localip=" + AppUtil.getLocalIpStr(App.getContext()) + ":8890&url=" + videoPlayItem.getMediaUrl() + "&host=" + videoPlayItem.getBaseHost();
                                continue;
                            }
                        }
                        // without an HD url, use the SHD url, else the SD url
                        if (TextUtils.isEmpty(realUrl)) {
                            if (TextUtils.isEmpty(shdUrl)) {
                                realUrl = sdUrl;
                            } else {
                                realUrl = shdUrl;
                            }
                        }
                        final String url = realUrl;

                        // Headers always come from the first item, even when the chosen URL came
                        // from a later one.
                        if (bean.getItems().get(0) != null) {
                            JsonObject headersObj = bean.getItems().get(0).getHeaders();
                            if (headersObj != null) {
                                Gson gson = new Gson();
                                // The map only confirms that the headers JSON parses; the raw JSON
                                // string is what gets pushed.
                                Map<String, Object> headers = gson.fromJson(bean.getItems().get(0).getHeaders().toString(), new TypeToken<Map<String, Object>>() {
                                }.getType());
                                MyLog.d("TEST----headers 0:" + headers);
                                if (headers != null) {
                                    outer.controlActivity.startPushVideo(url, bean.getItems().get(0).getHeaders().toString());
                                    return;
                                }
                            }
                        }
                        // Reached when the first item is null, has no headers, or its headers
                        // parse to null.
                        outer.controlActivity.startPushVideo(url, null);
                        return;
                    }
                    // Shown when the reply parses to null or has no items.
                    ToastManager.showToast("获取视频数据失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String s, String s1, Object o) {

            }

            @Override
            public void notImplemented() {

            }
        };

        Runnable r  = new Runnable() {
            @Override
            public void run() {
                String url = null;
                try {
                    // The payload joins six pipe-separated fields after the URL: timestamp, a
                    // fixed version, the APK path, two fixed tokens and the response. If the
                    // package lookup fails, url stays null and the call below still goes out with
                    // a null argument.
                    url = outer.url + "|" + outer.timestamp + "|1.1.3|" + outer.activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|sdfgdsf|sdfhdfg|" + response;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                outer.methodChannelPlugin.invokeMethod("url", url, result);
            }
        };
        // Posted to the UI thread because Flutter method channel calls must be made on the
        // platform main thread.
        outer.activity.runOnUiThread(r);
    }
}
