/*
 * Player view built on TomatoJzvdStdView that loads a title's addresses while keeping the current
 * screen mode, can play a full-screen ad first, and carries a sleep flag plus a dialog for when
 * that timer ends. Both setUp overloads go through currentScreen, so changing the source while
 * fullscreen stays fullscreen. startAd only arms playback; the video starts once the ad is closed.
 */
package com.zenrevel.tv.player;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenrevel.tv.App;
import com.zenrevel.tv.activity.BaseActivity;
import com.zenrevel.tv.widget.TomatoJzvdStdView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.JZDataSource;

/**
 * 详情页播放器：多清晰度带请求头的地址、片头广告、播完当前集后停止（睡眠）
 */
public class TomatoVideoPlayer extends TomatoJzvdStdView {

    private boolean mySleep;

    public TomatoVideoPlayer(Context context) {
        super(context);
    }

    public TomatoVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TomatoVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * 换地址时保持当前的全屏/普通模式
     */
    @Override
    public void setUp(String url, String title) {
        setUp(url, title, currentScreen());
    }

    public void setUp(List<SwitchVideoModel> models, String title, Map<String, String> headers) {
        // LinkedHashMap keeps the models' order for the quality list; a repeated name keeps its
        // first position but takes the later address.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (SwitchVideoModel model : models) {
            map.put(model.getName(), model.getUrl());
        }
        JZDataSource jzDataSource = new JZDataSource(map, title);
        // Headers are attached once to the data source, not to each quality separately.
        jzDataSource.headerMap.putAll(headers);
        setUp(jzDataSource, currentScreen());
    }

    private int currentScreen() {
        // Any inherited screen value other than fullscreen is reported as normal.
        return screen == SCREEN_FULLSCREEN ? SCREEN_FULLSCREEN : SCREEN_NORMAL;
    }

    /**
     * 先放全屏广告，广告关闭后开始播放
     */
    public void startAd(int type, BaseActivity activity) {
        App.getInstance().showTTad(activity, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // Only this callback starts playback; showing, completing or skipping the ad does
                // nothing here.
                startVideo();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    public View getStartButton() {
        return startButton;
    }

    public void setMySleep(boolean mySleep) {
        this.mySleep = mySleep;
    }

    public boolean isMySleep() {
        return mySleep;
    }

    public boolean isInPlayingState() {
        // A paused video counts as being in the playing state.
        return state == STATE_PLAYING || state == STATE_PAUSE;
    }

    public void showSleepDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("定时关闭时间已到，已暂停播放")
                .setPositiveButton("知道了", null)
                .show();
    }
}
