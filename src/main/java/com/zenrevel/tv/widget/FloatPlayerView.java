/*
 * A small video view for a floating window. It sets up a GSY player with a custom layout, starts
 * playback the first time it is attached to a window, and its close button tears down the float
 * window and releases every GSY player.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.floatUtil.FloatWindow;

/**
 * 悬浮窗里的小播放器，显示后自动播放；关闭按钮关掉悬浮窗并停止播放
 */
public class FloatPlayerView extends FrameLayout {
    private FloatVideoPlayer videoPlayer;
    /**
     * Keeps startPlayLogic to the first attach, so detaching and reattaching does not restart the
     * video.
     */
    private boolean started;

    public FloatPlayerView(Context context, String url) {
        super(context);
        videoPlayer = new FloatVideoPlayer(context);
        // Sets the URL with caching off and an empty title.
        videoPlayer.setUp(url, false, "");
        addView(videoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The close button comes from the custom layout returned by getLayoutId below, so it
        // exists only after the player is constructed.
        videoPlayer.findViewById(R.id.iv_float_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.destroy();
                // Releases all GSY players globally, not just this one.
                GSYVideoManager.releaseAllVideos();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!started) {
            started = true;
            videoPlayer.startPlayLogic();
        }
    }

    public static class FloatVideoPlayer extends StandardGSYVideoPlayer {

        public FloatVideoPlayer(Context context) {
            super(context);
        }

        public FloatVideoPlayer(Context context, Boolean fullFlag) {
            super(context, fullFlag);
        }

        /**
         * Swapping the layout id is all this subclass changes; the view ids the base player
         * expects must be present in it.
         */
        @Override
        public int getLayoutId() {
            return R.layout.layout_float_player;
        }
    }
}
