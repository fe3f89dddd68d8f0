/*
 * Plays a local video file named in the intent after a full-screen ad. onCreate reads the extras,
 * wires the player's back and fullscreen buttons, and starts playback only when the ad closes;
 * pause and resume follow the activity's lifecycle. Leaving via back releases every player, while
 * onDestroy releases them only when no floating window exists.
 */
package com.zenrevel.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.MyVideoPlayer;
import com.zenrevel.tv.widget.floatUtil.FloatWindow;

public class MyVideoPlayerActivity extends BaseActivity {

    @BindView(R.id.detail_player)
    MyVideoPlayer detailPlayer;
    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;
    //设置播放URL
    private String myUrl;
    //设置封面
    private String myThumb;

    private String myName;

    //实现旋转
    private OrientationUtils orientationUtils;
    //是否播放
    private boolean isPlay;
    //是否暂停
    private boolean isPause;
    private int mType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        // Must run before the ad listener can fire, since onAdClose reads myUrl and myName.
        handleIntent();
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, detailPlayer);

        // The fullscreen button toggles orientation through OrientationUtils, and onBackPressed
        // reuses it by simulating a click.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        detailPlayer.setIsTouchWiget(true);
        //关闭按钮点击事件
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //投放广告，关闭后开始播放
        App.getInstance().showTTad(MyVideoPlayerActivity.this,
                new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        detailPlayer.setUp("file://" + myUrl, false, myName);
                        detailPlayer.startPlayLogic();
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Missing string extras come back null; an absent type defaults to 0.
        myUrl = intent.getStringExtra("url");
        myThumb = intent.getStringExtra("thumb");
        myName = intent.getStringExtra("name");
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onVideoResume so the video is paused whenever the screen leaves the
        // foreground.
        detailPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A floating window opened from this screen goes on playing after it finishes.
        if (FloatWindow.get() == null) {
            detailPlayer.setVideoAllCallBack(null);
            GSYVideoManager.releaseAllVideos();
        }
        // orientationUtils is set in onCreate, so this only matters if onCreate stopped before
        // that point.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    @Override
    public void onBackPressed() {
        //横屏时先返回正常状态
        if (orientationUtils.getScreenType() == 0) {
            // With screen type 0 this press only toggles orientation through the fullscreen button
            // and the activity stays; a later press with another type releases playback and
            // leaves.
            detailPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        detailPlayer.setVideoAllCallBack(null);
        // Unlike onDestroy, this path releases playback even while a floating window exists.
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

}
