package com.zenrevel.tv.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenrevel.tv.activity.DownloadService;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.ToastManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

/**
 * Handles the reply of the Flutter "url" call, a JSON list of play items, and starts
 * DownloadService with the chosen url.
 */
class DownloadingFragment$5$1$1 implements MethodChannel.Result {
    final DownloadingFragment$5$1 parent;

    DownloadingFragment$5$1$1(DownloadingFragment$5$1 callBack) {
        this.parent = callBack;
    }

    public void success(Object o) {
        ParsedVideoUrlList parsedVideoUrlList = (ParsedVideoUrlList)this.parent.parent.gson.fromJson(o.toString(), ParsedVideoUrlList.class);

        try {
            if (parsedVideoUrlList != null && parsedVideoUrlList.getItems() != null && parsedVideoUrlList.getItems().size() > 0) {
                List<ParsedVideoUrlList.VideoPlayItem> items = parsedVideoUrlList.getItems();
                MyLog.d("TEST----hahahahh");
                // Stays empty if no item has both a url and one of the four labels.
                String realUrl = "";

                // Use the first item that has a url and a known resolution
                for (ParsedVideoUrlList.VideoPlayItem videoPlayItem : items) {
                    if (TextUtils.isEmpty(videoPlayItem.getMediaUrl())) {
                        continue;
                    }

                    // Every label check breaks, so an earlier SD item still beats a later FHD one;
                    // the FHD, SHD, HD, SD order only ranks labels within a single item.
                    if (TextUtils.equals("FHD", videoPlayItem.getMediaResolution()) || TextUtils.equals("FHD", videoPlayItem.getResolution()) || TextUtils.equals("FHD", videoPlayItem.getMediaName())) {
                        realUrl = videoPlayItem.getMediaUrl();
                        break;
                    }

                    if (TextUtils.equals("SHD", videoPlayItem.getMediaResolution()) || TextUtils.equals("SHD", videoPlayItem.getResolution()) || TextUtils.equals("SHD", videoPlayItem.getMediaName())) {
                        realUrl = videoPlayItem.getMediaUrl();
                        break;
                    }

                    if (TextUtils.equals("HD", videoPlayItem.getMediaResolution()) || TextUtils.equals("HD", videoPlayItem.getResolution()) || TextUtils.equals("HD", videoPlayItem.getMediaName())) {
                        realUrl = videoPlayItem.getMediaUrl();
                        break;
                    }

                    if (TextUtils.equals("SD", videoPlayItem.getMediaResolution()) || TextUtils.equals("SD", videoPlayItem.getResolution()) || TextUtils.equals("SD", videoPlayItem.getMediaName())) {
                        realUrl = videoPlayItem.getMediaUrl();
                        break;
                    }
                }

                MyLog.d("TEST----realPlayUrl:" + realUrl + ";source:" + this.parent.parent.source);
                if (TextUtils.isEmpty(realUrl)) {
                    ToastManager.showToast("获取视频失败");
                    return;
                }
                ParsedVideoUrlList.VideoPlayItem firstItem = (ParsedVideoUrlList.VideoPlayItem)parsedVideoUrlList.getItems().get(0);

                if (firstItem != null) {
                    // Headers always come from the first item, even when realUrl was taken from a
                    // later one.
                    JsonObject headers = ((ParsedVideoUrlList.VideoPlayItem)parsedVideoUrlList.getItems().get(0)).getHeaders();
                    if (headers != null) {
                        Map<String, String> headerMap = new Gson().fromJson(((ParsedVideoUrlList.VideoPlayItem)parsedVideoUrlList.getItems().get(0)).getHeaders().toString(), new DownloadingFragment$5$1$1$1(this).getType());
                        MyLog.d("TEST----headers 0:" + headerMap);
                        // With parsable headers the service also gets them as raw JSON text under
                        // "headers"; otherwise the intent below goes out without that extra.
                        if (headerMap != null) {
                            this.parent.parent.movie.setDownloadUrl(realUrl);
                            Intent intent = new Intent(this.parent.parent.fragment.getContext(), DownloadService.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("taskId", this.parent.parent.movie.getTaskId());
                            intent.putExtra("newurl", realUrl);
                            intent.putExtra("source", this.parent.parent.movie.getSource());
                            intent.putExtra("headers", ((ParsedVideoUrlList.VideoPlayItem)parsedVideoUrlList.getItems().get(0)).getHeaders().toString());
                            this.parent.parent.fragment.getContext().startService(intent);
                            return;
                        }
                    }
                }

                this.parent.parent.movie.setDownloadUrl(realUrl);
                Intent intent = new Intent(this.parent.parent.fragment.getContext(), DownloadService.class);
                intent.putExtra("type", 1);
                intent.putExtra("taskId", this.parent.parent.movie.getTaskId());
                intent.putExtra("newurl", realUrl);
                intent.putExtra("source", this.parent.parent.movie.getSource());
                this.parent.parent.fragment.getContext().startService(intent);
                return;
            }

            // Reached only when the reply parsed to no items.
            ToastManager.showToast("获取视频失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void error(String errorCode, String errorMessage, Object errorDetails) {
        ToastManager.showToast("获取视频失败");
    }

    public void notImplemented() {
    }
}
