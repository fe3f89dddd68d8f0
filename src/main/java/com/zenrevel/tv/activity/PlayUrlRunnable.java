/*
 * Plays one video from a parsed list of playable items through the owning activity's video player,
 * reached along with the title through callback.callback.parent. The loading dialog is dismissed
 * first, then one url is chosen from the items. If item 0 carries headers that parse into a string
 * map, the player gets a one-entry quality list plus those headers; otherwise it gets the bare
 * url. Playback starts by clicking the player's start button, and a null or empty list, or no
 * usable url, shows a failure toast instead.
 */
package com.zenrevel.tv.activity;

import android.text.TextUtils;

import cn.jzvd.JZDataSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenrevel.tv.App;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.player.SwitchVideoModel;
import com.zenrevel.tv.util.MyLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PlayUrlRunnable implements Runnable {
    /**
     * Link to the activity and title; every UI call in run goes through callback.callback.parent.
     */
    final VideoDownloadDetailActivity.UrlResult callback;
    /**
     * Result to play; may be null or hold a null or empty item list, which all end in the failure
     * toast.
     */
    final ParsedVideoUrlList data;

    PlayUrlRunnable(VideoDownloadDetailActivity.UrlResult callback, ParsedVideoUrlList data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // Done before any check, so the dialog closes on every path, including the exception path.
        this.callback.callback.parent.activity.dismissLoadingDialog();
        ParsedVideoUrlList parsedVideoUrlList;
        try {
            parsedVideoUrlList = this.data;
            if (parsedVideoUrlList != null) {
                List<ParsedVideoUrlList.VideoPlayItem> items = this.data.getItems();
                if (items != null) {
                    int size = this.data.getItems().size();
                    if (size > 0) {
                        // Stays empty when no item has both a url and one of the four tags. Setup
                        // and playback are then skipped and a failure toast is shown.
                        String playUrl = "";
                        MyLog.d("TEST----hahahahh");
                        // The first item with a media url and any known quality tag is played.
                        for (ParsedVideoUrlList.VideoPlayItem item : this.data.getItems()) {
                            if (!TextUtils.isEmpty(item.getMediaUrl())) {
                                if (TextUtils.equals("FHD", item.getMediaResolution()) || TextUtils.equals("FHD", item.getResolution()) || TextUtils.equals("FHD", item.getMediaName())) {
                                    playUrl = item.getMediaUrl();
                                    break;
                                } else if (TextUtils.equals("SHD", item.getMediaResolution()) || TextUtils.equals("SHD", item.getResolution()) || TextUtils.equals("SHD", item.getMediaName())) {
                                    playUrl = item.getMediaUrl();
                                    break;
                                } else if (TextUtils.equals("HD", item.getMediaResolution()) || TextUtils.equals("HD", item.getResolution()) || TextUtils.equals("HD", item.getMediaName())) {
                                    playUrl = item.getMediaUrl();
                                    break;
                                } else if (TextUtils.equals("SD", item.getMediaResolution()) || TextUtils.equals("SD", item.getResolution()) || TextUtils.equals("SD", item.getMediaName())) {
                                    playUrl = item.getMediaUrl();
                                    break;
                                }
                            }
                        }
                        MyLog.d("TEST----realPlayUrl:" + playUrl + ";source:" + this.callback.callback.parent.activity.source);
                        if (TextUtils.isEmpty(playUrl)) {
                            this.callback.callback.parent.activity.showToast("获取视频失败");
                            return;
                        }
                        // Index 0 is valid here because size > 0. Headers always come from item 0,
                        // even when a later item supplied playUrl.
                        if (this.data.getItems().get(0) != null) {
                            JsonObject headers = this.data.getItems().get(0).getHeaders();
                            if (headers != null) {
                                // The JsonObject is turned back into text and parsed as a string
                                // map. A value that is a nested object or array makes Gson throw,
                                // and the catch below then ends run without a toast or playback.
                                Map<String, String> headerMap = new Gson().fromJson(this.data.getItems().get(0).getHeaders().toString(), new TypeToken<Map<String, String>>() {
                                }.getType());
                                MyLog.d("TEST----headers 0:" + headerMap);
                                if (headerMap != null) {
                                    LinkedHashMap<String, String> playList = new LinkedHashMap<>();
                                    App.getProxy(this.callback.callback.parent.activity).getProxyUrl(playUrl);
                                    playList.put("高清", playUrl);
                                    JZDataSource jz = new JZDataSource(playList, this.callback.callback.parent.title);
                                    jz.looping = true;
                                    jz.currentUrlIndex = 0;
                                    jz.headerMap.putAll(headerMap);
                                    MyLog.d("TEST----headers 1:" + headerMap);
                                    SwitchVideoModel switchVideoModel = new SwitchVideoModel("高清", playUrl);
                                    List<SwitchVideoModel> smList = new ArrayList<>();
                                    smList.add(switchVideoModel);
                                    // The player must be set up before the start button is
                                    // clicked, or the click has no source to play.
                                    this.callback.callback.parent.activity.videoplayer.getCurrentPlayer().setUp(smList, this.callback.callback.parent.title, headerMap);
                                    this.callback.callback.parent.activity.setCurrentMovieInfo(playUrl, this.callback.callback.parent.title);
                                    // Simulating a tap on the start button starts playback the
                                    // same way a user would.
                                    this.callback.callback.parent.activity.videoplayer.getCurrentPlayer().getStartButton().performClick();
                                    return;
                                }
                            }
                        }
                        // Fallback when item 0 is null, has no headers, or its headers parse to
                        // null: the url is played with no extra request headers.
                        this.callback.callback.parent.activity.videoplayer.getCurrentPlayer().setUp(playUrl, this.callback.callback.parent.title);
                        this.callback.callback.parent.activity.setCurrentMovieInfo(playUrl, this.callback.callback.parent.title);
                        this.callback.callback.parent.activity.videoplayer.getCurrentPlayer().getStartButton().performClick();
                        return;
                    }
                }
            }
            // Reached when data is null, its item list is null, or the list is empty.
            this.callback.callback.parent.activity.showToast("获取视频失败");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
