// Stand-in for GSYVideoPlayer (not served by any registry): the player view. It inflates the
// subclass's layout, finds the stock views by name (surface_container, start, title, back,
// fullscreen, current, progress, total; all but surface_container optional), shows the set-up
// title and plays the set-up URL with the android.media.MediaPlayer that GSYVideoManager holds.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.Locale;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    /**
     * Only four play states exist here: completion lands on pause and an error falls back to
     * normal, where the library keeps separate complete and error states.
     */
    private static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSE = 5;

    protected Context mContext;
    protected TextureView mTextureView;
    protected String mUrl;
    protected String mTitle;
    /**
     * Stored and handed to the fullscreen copy only; nothing is cached here, while the library can
     * cache the video as it plays.
     */
    protected boolean mCache;
    protected File mCachePath;
    protected boolean mHadPlay;
    protected int mRotate;
    protected float mSpeed = 1.0f;
    protected boolean mIfCurrentIsFullscreen;
    /**
     * Stored only; no touch gestures are handled here, unlike the library, which uses this flag to
     * enable them.
     */
    protected boolean mIsTouchWiget;
    /**
     * Stored only and never called, whereas the library reports play events to this callback.
     */
    protected VideoAllCallBack mVideoAllCallBack;

    protected ViewGroup mTextureViewContainer;
    protected View mStartButton;
    protected View mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;

    /**
     * Always an android.media.MediaPlayer, whatever core PlayerFactory names; the library plays
     * through the chosen core instead.
     */
    private MediaPlayer mMediaPlayer;
    private int mState = STATE_NORMAL;
    private boolean mPauseBeforeBackground;
    private Surface mSurface;
    private int mVideoWidth, mVideoHeight;
    private GSYBaseVideoPlayer mFullPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = player();
            if (player != null && mState == STATE_PLAYING) {
                showProgress(player.getCurrentPosition(), player.getDuration());
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = find("surface_container");
        mStartButton = find("start");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mTitleTextView = find("title");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mProgressBar = find("progress");
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                onSurfaceAvailable(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                onSurfaceSizeChanged(mSurface, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        mTextureViewContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWindowFullscreen(mContext, false, false);
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    MediaPlayer player = player();
                    if (player != null && mState != STATE_PREPARING) {
                        player.seekTo((int) ((long) seekBar.getProgress() * player.getDuration() / seekBar.getMax()));
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        return (T) findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    /** The MediaPlayer of this view while GSYVideoManager still holds it, else null. */
    private MediaPlayer player() {
        MediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (player == null || player != mMediaPlayer) {
            mMediaPlayer = null;
            setState(STATE_NORMAL);
            return null;
        }
        return player;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return true;
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            Toast.makeText(mContext, "播放地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        GSYVideoManager.instance().setPlayer(player);
        mMediaPlayer = player;
        setState(STATE_PREPARING);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (player() != null) {
                    mHadPlay = true;
                    showProgress(0, mp.getDuration());
                    start(mp);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                mVideoWidth = width;
                mVideoHeight = height;
                changeTextureViewShowType();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (player() != null) {
                    showProgress(mp.getDuration(), mp.getDuration());
                    setState(STATE_PAUSE);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onPlayError();
                return true;
            }
        });
        try {
            player.setDataSource(mUrl);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            onPlayError();
        }
    }

    private void onPlayError() {
        if (player() != null) {
            GSYVideoManager.releaseAllVideos();
            player();
            Toast.makeText(mContext, "播放出错", Toast.LENGTH_SHORT).show();
        }
    }

    private void start(MediaPlayer player) {
        player.start();
        setState(STATE_PLAYING);
        applySpeed(player);
        mHandler.post(mProgressTask);
    }

    private void clickStartIcon() {
        MediaPlayer player = player();
        if (player == null) {
            startPlayLogic();
        } else if (mState == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSE);
        } else if (mState == STATE_PAUSE) {
            start(player);
        }
    }

    private void setState(int state) {
        mState = state;
        if (state != STATE_PLAYING) {
            mHandler.removeCallbacks(mProgressTask);
        }
        if (mStartButton != null) {
            // selected = the pause icon while playing
            mStartButton.setSelected(state == STATE_PLAYING);
        }
    }

    private void showProgress(int position, int duration) {
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(formatTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(duration));
        }
        if (mProgressBar != null && duration > 0) {
            mProgressBar.setProgress((int) ((long) position * mProgressBar.getMax() / duration));
        }
    }

    private static String formatTime(int ms) {
        int s = Math.max(ms, 0) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void onVideoPause() {
        MediaPlayer player = player();
        if (player != null && mState == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSE);
            mPauseBeforeBackground = true;
        }
    }

    public void onVideoResume() {
        MediaPlayer player = player();
        if (player != null && mPauseBeforeBackground) {
            start(player);
        }
        mPauseBeforeBackground = false;
    }

    public void onSurfaceAvailable(Surface surface) {
        MediaPlayer player = player();
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        MediaPlayer player = player();
        if (player != null && mState == STATE_PLAYING) {
            applySpeed(player);
        }
    }

    /**
     * The soundTouch flag is ignored, unlike the library, which passes it on to the player core.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed);
    }

    public float getSpeed() {
        return mSpeed;
    }

    private void applySpeed(MediaPlayer player) {
        // Below API 23 the speed is dropped silently and playback stays at 1x, unlike the
        // library's IJK core.
        if (Build.VERSION.SDK_INT >= 23) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
    }

    /** Sizes the picture in surface_container by GSYVideoType's show type and the video's shape. */
    protected void changeTextureViewShowType() {
        // Runs only when the video size changes, so a later change of container size or show type
        // leaves the picture as it is until the next one; the library re-measures on layout.
        int type = GSYVideoType.getShowType();
        int w = mTextureViewContainer.getWidth(), h = mTextureViewContainer.getHeight();
        float ratio = type == GSYVideoType.SCREEN_TYPE_16_9 ? 16f / 9 : type == GSYVideoType.SCREEN_TYPE_4_3 ? 4f / 3
                : mVideoHeight > 0 ? (float) mVideoWidth / mVideoHeight : 0;
        ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
        if (type == GSYVideoType.SCREEN_MATCH_FULL || ratio == 0 || w == 0 || h == 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else if ((w > h * ratio) != (type == GSYVideoType.SCREEN_TYPE_FULL)) {
            // fit the height (SCREEN_TYPE_FULL: fill the width and crop)
            lp.height = h;
            lp.width = (int) (h * ratio);
        } else {
            lp.width = w;
            lp.height = (int) (w / ratio);
        }
        mTextureView.setLayoutParams(lp);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return (GSYVideoPlayer) (mFullPlayer != null ? mFullPlayer : this);
    }

    /** Shows a copy of this player (made with its (Context, Boolean) constructor) over the whole activity. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here; the library uses them to hide the action and
        // status bars.
        final ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        final GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setUp(mUrl, mCache, mCachePath, mTitle);
        copyPlayState(this, full);
        root.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (full.mFullscreenButton != null) {
            full.mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resolveNormalVideoShow(full, root, (GSYVideoPlayer) full);
                }
            });
        }
        mFullPlayer = full;
        return full;
    }

    /** Leaves full screen: removes the copy and takes its play state back. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        mFullPlayer = null;
        if (gsyVideoPlayer != null) {
            copyPlayState(gsyVideoPlayer, this);
            if (mSurface != null && player() != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        }
    }

    private static void copyPlayState(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mMediaPlayer = from.mMediaPlayer;
        to.mHadPlay = from.mHadPlay;
        to.mSpeed = from.mSpeed;
        to.mVideoWidth = from.mVideoWidth;
        to.mVideoHeight = from.mVideoHeight;
        to.setState(from.mState);
        from.mHandler.removeCallbacks(from.mProgressTask);
        if (to.mState == STATE_PLAYING) {
            to.mHandler.post(to.mProgressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mProgressTask);
    }
}
