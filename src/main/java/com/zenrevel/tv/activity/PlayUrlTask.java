/*
 * Turns a parsed list of playable media items into a play URL on the device's local address and
 * hands it to the activity's video player, or reports failure. It first dismisses the loading
 * dialog, then scans the items for a known quality label and builds the URL from the media URL and
 * base host of the last matching item. Headers from the first item, when present and parseable, go
 * to the player along with the URL. A successful load then either starts playback directly while
 * App.freeAd is positive, or starts an ad. An empty result, no matching quality, or any exception
 * shows a failure toast, resets App.freeAd to 3 and calls feedBack.
 */
package com.zenrevel.tv.activity;

import android.text.TextUtils;
import android.util.Log;

import cn.jzvd.JZDataSource;

import com.danikula.videocache.HttpUrlSource;
import com.google.gson.Gson;
import com.zenrevel.tv.App;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.player.SwitchVideoModel;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.MyLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PlayUrlTask implements Runnable {

    /**
     * Gives run access to the activity and the title through holder.outer.parent; both are read
     * when the task runs, not when it is built.
     */
    final VideoDetailActivity$14$1$2 holder;

    /**
     * May be null; run treats null data, null items or an empty item list as a failure.
     */
    final ParsedVideoUrlList data;

    PlayUrlTask(final VideoDetailActivity$14$1$2 holder, final ParsedVideoUrlList data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void run() {
        final VideoDetailActivity activity = holder.outer.parent.activity;
        final String title = holder.outer.parent.title;
        // Dismissed before any check, so the dialog closes on success and on every failure path.
        activity.dismissLoadingDialog();
        try {
            if (data != null && data.getItems() != null && data.getItems().size() > 0) {
                List<ParsedVideoUrlList.VideoPlayItem> resultArrays = data.getItems();
                LinkedHashMap<String, String> videoUrls = new LinkedHashMap<>();
                // Stays "" when no item carries a known quality label, and the failure path then
                // runs instead of setUp().
                String realPlayUrl = "";
                // Each matching item overwrites nRealUrl, realPlayUrl and the single "FHD" map
                // entry, so the last item with a recognized label decides. For example, with an SD
                // item followed by an HD item, the URL comes from the HD item.
                for (ParsedVideoUrlList.VideoPlayItem video : resultArrays) {
                    String url = video.getMediaUrl();
                    // The media URL is searched only after the emptiness check.
                    if (!TextUtils.isEmpty(video.getMediaUrl())) {
                        int index = video.getMediaUrl().indexOf("m3u8/ng");
                        url.substring(index + 7);
                        // Every quality is stored under the same "FHD" key; only the first matching quality counts per item
                        if (TextUtils.equals("SD", video.getMediaResolution()) || TextUtils.equals("SD", video.getResolution()) || TextUtils.equals("SD", video.getMediaName())) {
                            videoUrls.put("FHD", video.getMediaUrl());
                            activity.nRealUrl = video.getBaseHost();
                            Log.e("sfdadf2", AppUtil.getLocalIpStr(activity) + ":8890/mdzzng?url=" + video.getBaseHost() + "&localip="
                                    + AppUtil.getLocalIpStr(activity));
                            // With local IP L, media URL M and host H, this gives
                            // "L:8890/mdzzng?localip=L:8890&url=M&host=H"; the other three
                            // branches build the same form.
                            realPlayUrl = AppUtil.getLocalIpStr(activity) + ":8890/mdzzng?localip=" + AppUtil.getLocalIpStr(activity) + ":8890&url=" + video.getMediaUrl() + "&host=" + video.getBaseHost();
                        } else if (TextUtils.equals("HD", video.getMediaResolution()) || TextUtils.equals("HD", video.getResolution()) || TextUtils.equals("HD", video.getMediaName())) {
                            videoUrls.put("FHD", video.getMediaUrl());
                            activity.nRealUrl = video.getBaseHost();
                            Log.e("sfdadf3", AppUtil.getLocalIpStr(activity) + ":8890/mdzzng?url=" + video.getBaseHost() + "&localip="
                                    + AppUtil.getLocalIpStr(activity));
                            realPlayUrl = AppUtil.getLocalIpStr(activity) + ":8890/mdzzng?localip=" + AppUtil.getLocalIpStr(activity) + ":8890&url=" + video.getMediaUrl() + "&host=" + video.getBaseHost();
                        } else if (TextUtils.equals("SHD", video.getMediaResolution()) || TextUtils.equals("SHD", video.getResolution()) || TextUtils.equals("SHD", video.getMediaName())) {
                            videoUrls.put("FHD", video.getMediaUrl());
                            activity.nRealUrl = video.getBaseHost();
                            Log.e("sfdadf4", AppUtil.getLocalIpStr(activity) + ":8890/mdzzng?url=" + video.getBaseHost() + "&localip="
                                    + AppUtil.getLocalIpStr(activity));
                            realPlayUrl = AppUtil.getLocalIpStr(activity) + ":8890/mdzzng?localip=" + AppUtil.getLocalIpStr(activity) + ":8890&url=" + video.getMediaUrl() + "&host=" + video.getBaseHost();
                        } else if (TextUtils.equals("FHD", video.getMediaResolution()) || TextUtils.equals("FHD", video.getResolution()) || TextUtils.equals("FHD", video.getMediaName())) {
                            videoUrls.put("FHD", video.getMediaUrl());
                            activity.nRealUrl = video.getBaseHost();
                            Log.e("sfdadf5", AppUtil.getLocalIpStr(activity) + ":8890/mdzzng?url=" + video.getBaseHost() + "&localip="
                                    + AppUtil.getLocalIpStr(activity));
                            realPlayUrl = AppUtil.getLocalIpStr(activity) + ":8890/mdzzng?localip=" + AppUtil.getLocalIpStr(activity) + ":8890&url=" + video.getMediaUrl() + "&host=" + video.getBaseHost();
                        }
                    }
                }
                MyLog.d("TEST----hahahahh" + videoUrls.size());
                MyLog.d("TEST----realPlayUrl:" + realPlayUrl + ";source:" + activity.source);
                if (TextUtils.isEmpty(realPlayUrl)) {
                    activity.showToast("获取视频失败");
                    App.freeAd = 3;
                    activity.feedBack();
                    return;
                }
                // Only the first item's headers are consulted, even when a later item supplied
                // realPlayUrl.
                if (data.getItems().get(0) != null && (data.getItems().get(0).getHeaders() != null)) {

                    // The headers object's toString output is parsed as JSON into the map type
                    // given by VideoDetailActivity$14$1$2$1$1. Malformed text throws a Gson
                    // runtime exception, which the catch below turns into the failure path.
                    activity.headers = new Gson().fromJson(data.getItems().get(0).getHeaders().toString(),
                            new VideoDetailActivity$14$1$2$1$1(this).getType());
                    MyLog.d("TEST----headers 0:" + activity.headers);
                    // If parsing yields null, playback is set up with the URL alone, as in the
                    // branch without headers.
                    if (activity.headers != null) {
                        App.getProxy(activity).getProxyUrl(realPlayUrl);

                        new HttpUrlSource(realPlayUrl);
                        JZDataSource jz = new JZDataSource(videoUrls, title);
                        jz.looping = true;
                        jz.currentUrlIndex = 0;
                        jz.headerMap.putAll(activity.headers);
                        MyLog.d("TEST----headers 1:" + activity.headers);
                        // The player receives a one-entry list with realPlayUrl labelled "高清",
                        // plus the parsed headers.
                        SwitchVideoModel sModel = new SwitchVideoModel("高清", realPlayUrl);
                        List<SwitchVideoModel> sList = new ArrayList<>();
                        sList.add(sModel);
                        activity.videoPlayer.getCurrentPlayer().setUp(sList, title, activity.headers);
                    } else {
                        activity.videoPlayer.getCurrentPlayer().setUp(realPlayUrl, title);
                    }
                } else {
                    activity.videoPlayer.getCurrentPlayer().setUp(realPlayUrl, title);
                }
                // Runs after any of the three setUp branches, so the activity always records the
                // URL that was actually loaded.
                activity.setCurrentMovieInfo(realPlayUrl, title);
                // App.freeAd counts loads that start without an ad. After a failure it is 3, so
                // the next three successful loads auto-start (3 to 2 to 1 to 0), and the fourth
                // calls startAd(1, activity).
                if (App.freeAd > 0) {
                    // 不管了获取到就播放
                    App.freeAd--;
                    activity.videoPlayer.getCurrentPlayer().getStartButton().performClick();
                    return;
                }
                activity.videoPlayer.getCurrentPlayer().startAd(1, activity);
                return;
            }
            activity.showToast("获取视频失败");
            App.freeAd = 3;
            activity.feedBack();
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("获取视频失败");
            App.freeAd = 3;
            activity.feedBack();
        }
    }
}
