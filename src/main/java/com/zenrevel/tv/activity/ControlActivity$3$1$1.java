/*
 * Handles the Flutter method-channel reply that carries a video URL list as JSON. success parses
 * the reply with the outer object's Gson and picks one media URL by resolution. It then passes
 * that URL, with the first item's headers JSON, to the control activity's startPushVideo. A null
 * list or an empty item list ends in a failure toast instead. The type token in
 * ControlActivity$3$1$1$1 supplies the map type for the headers check.
 */
package com.zenrevel.tv.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.ToastManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

class ControlActivity$3$1$1 implements MethodChannel.Result {

    ControlActivity$3$1$1(ControlActivity$3$1 parent) {
        this.parent = parent;
    }

    final ControlActivity$3$1 parent;

    @Override
    public void success(Object data) {
        // The reply's toString() is parsed, so its string form must be the JSON of a
        // ParsedVideoUrlList.
        ParsedVideoUrlList list = parent.outer.gson.fromJson(data.toString(), ParsedVideoUrlList.class);
        if (list != null) {
            try {
                List<ParsedVideoUrlList.VideoPlayItem> items = list.getItems();
                // A null or empty item list skips selection and falls through to the failure toast
                // at the end.
                if (items != null && list.getItems().size() > 0) {
                    String url = "";
                    String sdUrl = "";
                    String shdUrl = "";
                    // The scan stops at the first HD item; SD and SHD urls are kept while it goes on.
                    for (ParsedVideoUrlList.VideoPlayItem item : list.getItems()) {
                        // Items with no media URL are skipped whatever their resolution, so an HD
                        // item with an empty URL does not stop the scan.
                        if (TextUtils.isEmpty(item.getMediaUrl())) {
                            continue;
                        }
                        if (TextUtils.equals("SD", item.getResolution())) {
                            sdUrl = item.getMediaUrl();
                        }
                        if (TextUtils.equals("HD", item.getResolution())) {
                            url = item.getMediaUrl();
                            break;
                        }
                        if (TextUtils.equals("SHD", item.getResolution())) {
                            shdUrl = item.getMediaUrl();
                        }
                    }
                    // The fallback order is HD, then SHD, then SD. If no item matches, url stays
                    // empty.
                    if (TextUtils.isEmpty(url)) {
                        url = TextUtils.isEmpty(shdUrl) ? sdUrl : shdUrl;
                    }
                    // Headers always come from the first item, even when the chosen URL belongs to
                    // another one: for [SD a, HD b], b is played with a's headers.
                    if (list.getItems().get(0) != null) {
                        JsonObject headers = list.getItems().get(0).getHeaders();
                        if (headers != null) {
                            // The parsed map is only logged and null-checked; startPushVideo
                            // receives the raw headers JSON string, not the map.
                            Map map = new Gson().fromJson(list.getItems().get(0).getHeaders().toString(), new ControlActivity$3$1$1$1(this).getType());
                            MyLog.d("TEST----headers 0:" + map);
                            if (map != null) {
                                parent.outer.controlActivity.startPushVideo(url, list.getItems().get(0).getHeaders().toString());
                                return;
                            }
                        }
                    }
                    // Reached when the first item is null, has no headers, or its headers parse to
                    // null; the push then goes out without headers, and url may still be empty.
                    parent.outer.controlActivity.startPushVideo(url, null);
                    return;
                }
            } catch (Exception e) {
                // Any exception during selection or the push returns here without showing the
                // failure toast.
                e.printStackTrace();
                return;
            }
        }
        try {
            ToastManager.showToast("获取视频数据失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Channel errors and missing handlers lead to neither playback nor a toast.
     */
    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    @Override
    public void notImplemented() {
    }

}
