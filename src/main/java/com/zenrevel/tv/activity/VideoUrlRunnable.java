/*
 * Handles a parsed list of video URLs for the detail screen. It closes the loading dialog, picks a
 * playable URL from items labelled SD, HD, SHD or FHD, and sets up the current player with it,
 * passing request headers when the first item carries them. On success it records the movie info
 * and then either starts playback directly or starts an ad, depending on the shared App.freeAd
 * counter. On an empty list, no matching item or any exception, it shows a failure toast, resets
 * that counter to 3 and calls feedBack().
 */
package com.zenrevel.tv.activity;

import android.text.TextUtils;

import cn.jzvd.JZDataSource;

import com.danikula.videocache.HttpUrlSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrevel.tv.App;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.player.SwitchVideoModel;
import com.zenrevel.tv.util.MyLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the parsed result and the enclosing callback; run() reaches the activity, player and title
 * only through outer.
 */
class VideoUrlRunnable implements Runnable {

    final ParsedVideoUrlList data;
    final VideoDetailActivity$15$1$2 outer;
    VideoUrlRunnable(VideoDetailActivity$15$1$2 outer,ParsedVideoUrlList data){
        this.outer=outer;
        this.data=data;
    }


    @Override
    public void run() {
        // Called before the try so the loading dialog closes on every path, including failures and
        // exceptions.
        outer.parent.parent.activity.dismissLoadingDialog();
        try {

            // A null result, a null item list or an empty list goes straight to the failure branch
            // at the end.
            if (data != null && data.getItems() != null && data.getItems().size() > 0) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // Stays empty if no item matches SD, HD, SHD or FHD, and the failure path then
                // runs instead of setUp().
                String realPlayUrl = "";
                // every matching item overwrites the same key, so the last match wins
                for (ParsedVideoUrlList.VideoPlayItem item : data.getItems()) {
                    if (!TextUtils.isEmpty(item.getMediaUrl())) {
                        // An item matches when any of its three label fields equals the tier. All
                        // four tiers store under the same FHD key and set realPlayUrl, so with
                        // items HD then SD the SD URL is played and the map holds one entry.
                        if (TextUtils.equals("SD", item.getMediaResolution()) || TextUtils.equals("SD", item.getResolution()) || TextUtils.equals("SD", item.getMediaName())) {
                            map.put("FHD", item.getMediaUrl());
                            realPlayUrl = item.getMediaUrl();
                        } else if (TextUtils.equals("HD", item.getMediaResolution()) || TextUtils.equals("HD", item.getResolution()) || TextUtils.equals("HD", item.getMediaName())) {
                            map.put("FHD", item.getMediaUrl());
                            realPlayUrl = item.getMediaUrl();
                        } else if (TextUtils.equals("SHD", item.getMediaResolution()) || TextUtils.equals("SHD", item.getResolution()) || TextUtils.equals("SHD", item.getMediaName())) {
                            map.put("FHD", item.getMediaUrl());
                            realPlayUrl = item.getMediaUrl();
                        } else if (TextUtils.equals("FHD", item.getMediaResolution()) || TextUtils.equals("FHD", item.getResolution()) || TextUtils.equals("FHD", item.getMediaName())) {
                            map.put("FHD", item.getMediaUrl());
                            realPlayUrl = item.getMediaUrl();
                        }
                    }
                }


                MyLog.d("TEST----hahahahh" + map.size());
                MyLog.d("TEST----realPlayUrl:" + realPlayUrl + ";source:" + outer.parent.parent.activity.source);
                if (TextUtils.isEmpty(realPlayUrl)) {
                    outer.parent.parent.activity.showToast("获取视频失败");
                    // Resetting to 3 lets the next three successful loads start playback without
                    // an ad.
                    App.freeAd = 3;
                    outer.parent.parent.activity.feedBack();
                    return;
                }

                // Headers are read only from the first item, even when realPlayUrl came from a
                // later one. Its headers object is turned into a string and parsed by Gson as a
                // JSON string map.
                if (data.getItems().get(0)!=null&&data.getItems().get(0).getHeaders()!=null) {
                    outer.parent.parent.activity.headers = new Gson().fromJson(data.getItems().get(0).getHeaders().toString(), new TypeToken<Map<String, String>>() {}.getType());
                    MyLog.d("TEST----headers 0:"+outer.parent.parent.activity.headers);
                    // If parsing yields null, the player is set up without headers, just as when
                    // the first item has none.
                    if (outer.parent.parent.activity.headers == null) {
                        outer.parent.parent.activity.videoPlayer.getCurrentPlayer().setUp(realPlayUrl, outer.parent.parent.title);
                    } else {

                        App.getProxy(outer.parent.parent.activity).getProxyUrl(realPlayUrl);
                        new HttpUrlSource(realPlayUrl);

                        JZDataSource jzDataSource = new JZDataSource(map, outer.parent.parent.title);
                        //设置循环播放
                        jzDataSource.looping = true;
                        //设置初始播放地址
                        jzDataSource.currentUrlIndex = 0;

                        jzDataSource.headerMap.putAll(outer.parent.parent.activity.headers);

                        MyLog.d("TEST----headers 1:"+outer.parent.parent.activity.headers);
                        // The player receives a single-entry quality list holding realPlayUrl,
                        // together with the parsed header map.
                        SwitchVideoModel switchVideoModel = new SwitchVideoModel("高清", realPlayUrl);

                        List<SwitchVideoModel> switchVideoModelList = new ArrayList<>();
                        switchVideoModelList.add(switchVideoModel);
                        outer.parent.parent.activity.videoPlayer.getCurrentPlayer().setUp(switchVideoModelList, outer.parent.parent.title,outer.parent.parent.activity.headers);
                    }
                }else {
                    outer.parent.parent.activity.videoPlayer.getCurrentPlayer().setUp(realPlayUrl, outer.parent.parent.title);
                }

                // Reached after every set-up branch, so the stored movie info matches the URL just
                // loaded.
                outer.parent.parent.activity.setCurrentMovieInfo(realPlayUrl, outer.parent.parent.title);
                // Trace: after a failure sets the counter to 3, three successful loads decrement
                // it to 2, 1 and 0 and start playback by clicking the start button. The fourth
                // finds 0 and starts the ad instead.
                if (App.freeAd > 0) {
                    App.freeAd--;

                    //播放视频
                    outer.parent.parent.activity.videoPlayer.getCurrentPlayer().getStartButton().performClick();
                    return;
                }
                outer.parent.parent.activity.videoPlayer.getCurrentPlayer().startAd(1,outer.parent.parent.activity);
            } else {
                outer.parent.parent.activity.showToast("获取视频失败");
                App.freeAd = 3;
                outer.parent.parent.activity.feedBack();
            }
        } catch (Exception e) {
            // Any exception, such as a JSON parse error on the headers, ends in the same failure
            // handling as an empty list.
            e.printStackTrace();
            outer.parent.parent.activity.showToast("获取视频失败");
            App.freeAd = 3;
            outer.parent.parent.activity.feedBack();
        }
    }
}
