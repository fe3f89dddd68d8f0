/*
 * Extends the MyJzvdStd video player view with its own layout, extra controls (share, select,
 * speed, ratio, next, lock, 15-second skip buttons) and its own touch gestures. Clicks on these
 * controls are forwarded to one OnShareClickListener, and screen changes, playback start,
 * completion and errors are reported to it as well. The lock icon's selected state is the main
 * shared switch: while it is set, onTouch and setAllControlsVisiblity only show or hide the lock
 * icon. The chosen speed index is kept in slot 0 of jzDataSource.objects, so setSpeedVisible reads
 * back what setSpeed stored. init must run before any other method, since every method uses the
 * views it looks up.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZUtils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.util.MyLog;

import java.util.Timer;

public class TomatoJzvdStdView extends MyJzvdStd {
    public ImageView shareButton,tvButton,startBottom,tvTV,ivLock,ivNext,ivFastRewind,ivFastForward;
    public TextView tvSelect,tvSpeed,tvRatio;

    /**
     * Index into getSpeedFromIndex's table; the default of 2 maps to 1.0x, and setSpeedVisible
     * treats that index as "no speed chosen".
     */
    int currentSpeedIndex = 2;//current speed index
    /**
     * Index into getRatioFromIndex's table, passed to the listener when the ratio label is
     * clicked.
     */
    int currentRatioIndex = 0; // Current ratio index

    private FrameLayout frameLayout;
    private LinearLayout layoutBatteryTime,llBottomControl;
    private OnShareClickListener onShareClickListener;
    /**
     * When false, showWifiDialog skips the mobile-data tip and starts playback directly.
     */
    private boolean isShowWifiDialog = true;
    /**
     * Time of the last single tap on the surface; 0 means no tap is waiting for a second one.
     */
    private long lastClickTime = 0;

    /**
     * Double-tap window in milliseconds: two taps on the surface less than 300 ms apart toggle
     * play and pause.
     */
    private long INTERVAL = 300;//Define the time interval

    public TomatoJzvdStdView(Context context) {
        super(context);
    }

    public TomatoJzvdStdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_with_share_button;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        shareButton = findViewById(R.id.share);
        startBottom = findViewById(R.id.start_bottom);
        tvTV = findViewById(R.id.tv);
        ivLock=findViewById(R.id.iv_lock);
        ivNext = findViewById(R.id.next);
        tvSelect = findViewById(R.id.tv_select);
        llBottomControl = findViewById(R.id.ll_bottom_control);
        tvSpeed = findViewById(R.id.tv_speed);
        ivFastRewind = findViewById(R.id.iv_video_fast_rewind);
        ivFastForward = findViewById(R.id.iv_video_fast_forward);
        frameLayout = findViewById(R.id.field_ui_resume_layout);
        tvRatio = findViewById(R.id.tv_ratio);
        backButton.setOnClickListener(this);
        ivLock.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        tvTV.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        ivFastRewind.setOnClickListener(this);
        ivFastForward.setOnClickListener(this);
        layoutBatteryTime = findViewById(R.id.layout_battery_time);
        tvRatio.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            if (onShareClickListener != null) {
                onShareClickListener.onBack(backPress());
            }
            return;
        }
        super.onClick(v);
        if (id == R.id.share) {

            if (onShareClickListener != null) {
                onShareClickListener.onShareClick(screen);
            }

        } else if (id == R.id.tv_select) {
            if (onShareClickListener != null) {
                onShareClickListener.onSelectPlayClick();
            }
        } else if (id == R.id.tv_speed) {
            if (onShareClickListener != null) {
                onShareClickListener.onSpeedClick(currentSpeedIndex);
            }
        } else if (id == R.id.tv) {
            if (onShareClickListener != null) {
                onShareClickListener.onScreenTv();
            }
        } else if (id == R.id.next) {
            if (onShareClickListener != null) {
                onShareClickListener.onNextMovie();
            }
        } else if(id == R.id.tv_ratio)
        {
            if(onShareClickListener != null)
            {
                onShareClickListener.onRatioClick(currentRatioIndex);
            }
        }else if (id == R.id.iv_lock) {
            // A selected lock icon means the controls are locked. Unlocking clears the flag before
            // onClickUiToggle, and locking calls onClickUiToggle before setting it, so in both
            // cases the toggle reaches the full setAllControlsVisiblity path rather than the
            // lock-only path.
            if (v.isSelected()) {
                v.setSelected(false);
                // Controls are shown again only if the bottom bar is hidden, so unlocking never
                // hides controls that are already visible.
                if (bottomContainer.getVisibility() != View.VISIBLE) {
                    onClickUiToggle();
                    startDismissControlViewTimer();
                }
            } else {
                // Locking first hides the controls if they are showing, so the screen is left with
                // only the lock icon.
                if (bottomContainer.getVisibility() != View.INVISIBLE) {
                    onClickUiToggle();
                    startDismissControlViewTimer();
                }
                v.setSelected(true);
            }
        } else if (id == R.id.iv_video_fast_forward) {
            // Skips forward 15 s, clamped to the end. For example, at 100000 ms with a 110000 ms
            // duration, 110000 is not greater than 115000, so the seek goes to 110000.
            long deltaTime = 15 * 1000;
            long position = getCurrentPositionWhenPlaying();
            long duration = getDuration();
            if (duration > position + deltaTime) {
                mediaInterface.seekTo(position + deltaTime);
            } else {
                mediaInterface.seekTo(duration);
            }


        } else if (id == R.id.iv_video_fast_rewind) {
            // Skips back 15 s, clamped to the start. For example, at 10000 ms, 10000 - 15000 is
            // not above 0, so the seek goes to 0.
            long deltaTime = 15 * 1000;
            long position = getCurrentPositionWhenPlaying();
            if (position - deltaTime > 0) {
                mediaInterface.seekTo(position - deltaTime);
            } else {
                mediaInterface.seekTo(0);
            }
        }
    }

    public void setShowWifiDialog(boolean showWifiDialog) {
        isShowWifiDialog = showWifiDialog;
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();

    }

    @Override
    public void dissmissControlView() {
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(GONE);
                ivLock.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                // The thin bottom progress bar is hidden on every screen except the tiny one.
                if (screen != SCREEN_TINY) {
                    bottomProgressBar.setVisibility(GONE);
                }
            });
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                           int posterImg, int bottomPro, int retryLayout, int bottomCon2, int longImg) {
        // When the lock icon is selected, only the lock icon follows topCon, and every other
        // control keeps its visibility.
        if (!ivLock.isSelected()) {
            super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro,
                    posterImg, bottomPro, retryLayout, bottomCon2, longImg);
            backButton.setVisibility(topCon);
            titleTextView.setVisibility(topCon);
            tvTV.setVisibility(topCon);
            ivLock.setVisibility(topCon);
            return;
        }
        ivLock.setVisibility(topCon);
    }

    @Override
    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2500);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (!ivLock.isSelected()) {
            if (id == R.id.surface_container) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        long currentTime = System.currentTimeMillis();
                        long lastTime = lastClickTime;
                        // The timestamp is recorded before the check, so the first tap of a pair
                        // still toggles the controls through the code below.
                        lastClickTime = currentTime;
                        // a second tap within INTERVAL toggles play and pause
                        if (currentTime - lastTime < INTERVAL) {
                            // Resetting to 0 stops a third quick tap from counting as another
                            // double tap.
                            lastClickTime = 0;
                            if (state == STATE_PLAYING) {
                                mediaInterface.pause();
                                onStatePause();
                            } else if (state == STATE_PAUSE) {
                                mediaInterface.start();
                                onStatePlaying();
                            }
                            // Returning here skips the gesture handling below, so this ACTION_UP
                            // does not dismiss dialogs or restart the progress timer.
                            return false;
                        }
                        startDismissControlViewTimer();
                        if (mChangePosition) {
                            long duration = getDuration();
                            // Percent of the duration. For example, a target of 30000 ms in a
                            // 120000 ms video gives 25; a zero duration is divided as 1 to avoid
                            // dividing by zero.
                            int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                            MyLog.d("TEST");
                            bottomProgressBar.setProgress(progress);
                        }
                        // A plain tap toggles the controls, while the end of a seek or volume
                        // swipe does not. The flags still hold the values from the current
                        // gesture, because they are only cleared on the next ACTION_DOWN.
                        if (!mChangePosition && !mChangeVolume) {
                            onClickUiToggle();
                        }
                        break;
                }
            } else if (id == R.id.bottom_seek_progress) {
                switch (event.getAction()) {
                    // The controls stay up while the seek bar is being dragged and start their
                    // countdown again when it is released.
                    case MotionEvent.ACTION_DOWN:
                        cancelDismissControlViewTimer();
                        break;
                    case MotionEvent.ACTION_UP:
                        startDismissControlViewTimer();
                        break;
                }
            }
            float x = event.getX();
            float y = event.getY();
            if (id == R.id.surface_container) {
                long duration;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("JZVD", "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ");
                        mTouchingProgressBar = true;
                        mDownX = x;
                        mDownY = y;
                        // Clearing all three flags on press means each swipe picks its mode afresh
                        // on its first large move.
                        mChangeVolume = false;
                        mChangePosition = false;
                        mChangeBrightness = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("JZVD", "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ");
                        float deltaX = x - mDownX;
                        float deltaY = y - mDownY;
                        float absDeltaX = Math.abs(deltaX);
                        float absDeltaY = Math.abs(deltaY);
                        if (screen == SCREEN_FULLSCREEN) {
                            // A mode is chosen only in fullscreen and only once per swipe. It
                            // starts when either axis passes 80 px, and horizontal movement wins
                            // when both do. In the error state a horizontal swipe starts nothing,
                            // and the flags stay clear, so later moves check again.
                            if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                                if (absDeltaX > 80 || absDeltaY > 80) {
                                    cancelProgressTimer();
                                    if (absDeltaX >= 80) {
                                        if (state != STATE_ERROR) {
                                            mChangePosition = true;
                                            mGestureDownPosition = getCurrentPositionWhenPlaying();
                                        }
                                    } else {
                                        // A vertical swipe on the left half of the screen changes
                                        // brightness; on the right half it changes volume.
                                        if (mDownX < mScreenWidth * 0.5f) {//左侧改变亮度
                                            mChangeBrightness = true;
                                            WindowManager.LayoutParams lp = JZUtils.getWindow(getContext()).getAttributes();
                                            // A negative window brightness means the window
                                            // follows the system setting, so the start value is
                                            // read from system settings (0–255). Otherwise the
                                            // window's 0–1 value is scaled to the same 0–255
                                            // range.
                                            if (lp.screenBrightness < 0) {
                                                try {
                                                    mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                                    Log.i("JZVD", "current system brightness: " + mGestureDownBrightness);
                                                } catch (Settings.SettingNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                mGestureDownBrightness = lp.screenBrightness * 255;
                                                Log.i("JZVD", "current activity brightness: " + mGestureDownBrightness);
                                            }
                                        } else {//右侧改变声音
                                            mChangeVolume = true;
                                            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                        }
                                    }
                                }
                            }
                        }
                        if (mChangePosition) {
                            duration = getDuration();
                            // the seek step grows with the swipe distance
                            if (deltaX >= 0) {
                                if (deltaX >= 1000) {
                                    mSeekTimePosition = mGestureDownPosition + 60000;
                                } else if (deltaX >= 500) {
                                    mSeekTimePosition = mGestureDownPosition + 30000;
                                } else {
                                    mSeekTimePosition = mGestureDownPosition + 20000;
                                }
                            } else {
                                if (deltaX <= -1000) {
                                    mSeekTimePosition = mGestureDownPosition - 60000;
                                } else if (deltaX <= -500) {
                                    mSeekTimePosition = mGestureDownPosition - 30000;
                                } else {
                                    mSeekTimePosition = mGestureDownPosition - 20000;
                                }
                            }
                            // Clamps the target to the range 0 to duration before it is shown or
                            // used for a seek.
                            if (mSeekTimePosition > duration) {
                                mSeekTimePosition = duration;
                            }
                            if (mSeekTimePosition < 0) {
                                mSeekTimePosition = 0;
                            }
                            String seekTime = JZUtils.stringForTime(mSeekTimePosition);
                            String totalTime = JZUtils.stringForTime(duration);
                            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
                        }
                        if (mChangeVolume) {
                            // Screen y grows downward, so the sign is flipped to make an upward
                            // swipe raise the volume. A swipe over one third of the screen height
                            // covers the full volume range. For example, with a maximum of 15 and
                            // a height of 1080, a 360 px upward swipe adds 15 * 360 * 3 / 1080 =
                            // 15.
                            deltaY = -deltaY;
                            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            int deltaV = (int) (max * deltaY * 3 / mScreenHeight);
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
                            int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight);
                            showVolumeDialog(-deltaY, volumePercent);
                        }
                        if (mChangeBrightness) {
                            deltaY = -deltaY;
                            // Uses the same one-third-of-height scale, on 0–255. For example, a
                            // 180 px upward swipe on a 1080 px screen adds (int) 127.5 = 127. The
                            // result is kept between 0.01 and 1 before it is written to the
                            // window.
                            int deltaV = (int) (255 * deltaY * 3 / mScreenHeight);
                            WindowManager.LayoutParams params = JZUtils.getWindow(getContext()).getAttributes();
                            if (((mGestureDownBrightness + deltaV) / 255) >= 1) {//这和声音有区别，必须自己过滤一下负值
                                params.screenBrightness = 1;
                            } else if (((mGestureDownBrightness + deltaV) / 255) <= 0) {
                                params.screenBrightness = 0.01f;
                            } else {
                                params.screenBrightness = (mGestureDownBrightness + deltaV) / 255;
                            }
                            JZUtils.getWindow(getContext()).setAttributes(params);
                            int brightnessPercent = (int) (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / mScreenHeight);
                            showBrightnessDialog(brightnessPercent);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("JZVD", "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ");
                        // The release closes all three gesture dialogs, applies any pending seek
                        // and restarts the progress timer that was cancelled when the gesture
                        // began.
                        mTouchingProgressBar = false;
                        dismissProgressDialog();
                        dismissVolumeDialog();
                        dismissBrightnessDialog();
                        if (mChangePosition) {
                            mediaInterface.seekTo(mSeekTimePosition);
                            duration = getDuration();
                            int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                            progressBar.setProgress(progress);
                        }

                        startProgressTimer();
                        break;
                }
            }
            return false;
        }else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // While locked, each tap shows or hides only the lock icon and restarts the
                    // dismiss countdown.
                    if(ivLock.getVisibility()==VISIBLE){
                        ivLock.setVisibility(INVISIBLE);
                        startDismissControlViewTimer();
                    }else {
                        ivLock.setVisibility(VISIBLE);
                        startDismissControlViewTimer();
                    }
                    break;
            }

        }
        return false;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        ivLock.setSelected(false);
        shareButton.setVisibility(GONE);
        tvTV.setVisibility(INVISIBLE);
        startButton.setVisibility(VISIBLE);
        llBottomControl.setVisibility(GONE);
        layoutBatteryTime.setVisibility(INVISIBLE);
        ivLock.setVisibility(GONE);
        tvSelect.setVisibility(GONE);
        tvSpeed.setVisibility(GONE);
        ivNext.setVisibility(GONE);
        MyLog.d("TEST-----setScreenNormal");

        if (onShareClickListener != null) {
            onShareClickListener.onScreenChangge(SCREEN_NORMAL);
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        tvTV.setVisibility(VISIBLE);
        ivLock.setVisibility(VISIBLE);
        startButton.setVisibility(GONE);
        llBottomControl.setVisibility(VISIBLE);
        layoutBatteryTime.setVisibility(INVISIBLE);
        tvSelect.setVisibility(VISIBLE);
        ivNext.setVisibility(VISIBLE);
        setSpeedVisible();
        MyLog.d("TEST-----setScreenFullscreen");

        if (onShareClickListener != null) {
            onShareClickListener.onScreenChangge(SCREEN_FULLSCREEN);
        }
    }

    public void setShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        MyLog.d("TEST-----changeUiToPreparing");
    }

    @Override
    public void changeUiToPlayingShow() {
        // The select and speed controls appear only in fullscreen. Screens other than normal and
        // fullscreen leave them as they are.
        super.changeUiToPlayingShow();
        MyLog.d("TEST-----changeUiToPlayingShow:" + topContainer.getVisibility() + ";text:" + titleTextView.getText().toString() + ";visible:" + titleTextView.getVisibility());
        switch (screen) {
            case SCREEN_NORMAL:
                tvSelect.setVisibility(GONE);
                tvSpeed.setVisibility(GONE);
                break;
            case SCREEN_FULLSCREEN:
                tvSelect.setVisibility(VISIBLE);
                setSpeedVisible();
                break;
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        MyLog.d("TEST-----changeUiToPauseShow");
    }

    @Override
    public void changeUiToPlayingClear() {
        // The listener's startPlay is called every time the playing controls are cleared, not only
        // when playback first starts.
        super.changeUiToPlayingClear();
        MyLog.d("TEST-----changeUiToPlayingClear");
        switch (screen) {
            case SCREEN_NORMAL:
                tvSelect.setVisibility(GONE);
                tvSpeed.setVisibility(GONE);
                break;
        }

        if (onShareClickListener != null) {
            onShareClickListener.startPlay();
        }
    }

    @Override
    public void changeUiToPauseClear() {
        // Shows the select and speed controls on any screen when the paused controls are cleared.
        super.changeUiToPauseClear();
        tvSelect.setVisibility(VISIBLE);
        setSpeedVisible();
        MyLog.d("TEST-----changeUiToPauseClear");
    }

    /**
     * Keeps the label in line with the speed index stored in slot 0 of jzDataSource.objects. If
     * there is no array yet, it creates one holding index 2 (1.0x). Index 2 gets the default
     * label; any other index is shown as its speed, for example 4 gives "1.5X".
     */
    private void setSpeedVisible() {
        tvSpeed.setVisibility(VISIBLE);
        Object[] objects = jzDataSource.objects;
        int currentIndex = 2;
        if (objects == null) {
            objects = new Object[1];
            objects[0] = currentIndex;
            jzDataSource.objects = objects;
            currentSpeedIndex = currentIndex;
        } else {
            currentSpeedIndex = (int) jzDataSource.objects[0];
        }
        if (currentSpeedIndex == currentIndex) {
            tvSpeed.setText("倍速");
        } else {
            tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
        }
    }

    @Override
    public void onCompletion() {
        // After the parent's completion handling, the listener is asked for the next item.
        super.onCompletion();
        gobakFullscreenTime = 0; // leaving fullscreen here must not drop the next episode's setUp

        if (onShareClickListener != null) {
            onShareClickListener.onNextMovie();
        }
    }

    @Override
    public void onError(int what, int extra) {
        // The listener is told about every playback error after the parent has updated its state.
        super.onError(what, extra);
        MyLog.d("TEST------mediaplayer不支持这种播放格式");
        if (onShareClickListener != null) {
            onShareClickListener.onSourceError();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);

    }


    @Override
    public void changeUiToError() {
        // Error and completion both hide the select and speed controls, whatever the screen.
        super.changeUiToError();
        tvSelect.setVisibility(GONE);
        tvSpeed.setVisibility(GONE);
        MyLog.d("TEST-----changeUiToError");
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        tvSelect.setVisibility(GONE);
        tvSpeed.setVisibility(GONE);
        MyLog.d("TEST-----changeUiToComplete");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void updateStartImage() {
        int imageRes1 = R.drawable.tomato_commen_button_auto_play_selector;
        int imageRes2 = R.drawable.tomato_commen_button_auto_pause_selector;
        int imageRes3 = R.drawable.tomato_commen_button_auto_replay_selector;
        // Only the normal and fullscreen screens are handled, so other screens leave the images
        // unchanged. In each final else branch only the images change, not visibility.
        if (screen == SCREEN_NORMAL) {
            if (this.state == STATE_PLAYING) {
                this.startButton.setVisibility(View.VISIBLE);
                this.startButton.setImageResource(imageRes1);
                this.startBottom.setImageResource(imageRes1);
                this.replayTextView.setVisibility(View.GONE);
            } else if (this.state == STATE_ERROR) {
                this.startButton.setVisibility(View.INVISIBLE);
                this.replayTextView.setVisibility(View.GONE);
            } else if (this.state == STATE_AUTO_COMPLETE) {
                this.startButton.setVisibility(View.VISIBLE);
                this.startButton.setImageResource(imageRes3);
                this.startBottom.setImageResource(imageRes3);
                this.replayTextView.setVisibility(View.VISIBLE);
            } else {
                this.startButton.setImageResource(imageRes2);
                this.startBottom.setImageResource(imageRes2);
                this.replayTextView.setVisibility(View.GONE);
            }
        } else if (screen == SCREEN_FULLSCREEN) {
            if (this.state == STATE_PLAYING) {
                this.startButton.setVisibility(View.GONE);
                this.startButton.setImageResource(imageRes1);
                this.startBottom.setVisibility(View.VISIBLE);
                this.startBottom.setImageResource(imageRes1);
                this.replayTextView.setVisibility(View.GONE);
            } else if (this.state == STATE_ERROR) {
                this.startButton.setVisibility(View.GONE);
                this.startBottom.setVisibility(View.GONE);
                this.replayTextView.setVisibility(View.GONE);
            } else if (this.state == STATE_AUTO_COMPLETE) {
                this.startButton.setVisibility(View.GONE);
                this.startButton.setImageResource(imageRes3);
                this.startBottom.setVisibility(View.VISIBLE);
                this.startBottom.setImageResource(imageRes3);
                this.replayTextView.setVisibility(View.VISIBLE);
            } else {
                this.startButton.setImageResource(imageRes2);
                this.startBottom.setImageResource(imageRes2);
                this.replayTextView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Maps indices 0–4 to the labels shown on the ratio control.
     */
    private String getRatioFromIndex(int currentRatioIndex) {
        String ratio = "";
        switch (currentRatioIndex) {
            case 0:
                ratio = "自适应";
                break;
            case 1:
                ratio = "拉伸";
                break;
            case 2:
                ratio = "铺满";
                break;
            case 3:
                ratio = "16:9";
                break;
            case 4:
                ratio = "4:3";
                break;
        }
        return ratio;
    }

    /**
     * Maps indices 0–6 to speeds from 0.5x to 2.0x in steps of 0.25. Any other index gives 0.
     */
    private float getSpeedFromIndex(int currentSpeedIndex) {
        float speed = 0;
        switch (currentSpeedIndex) {
            case 0:
                speed = 0.5f;
                break;
            case 1:
                speed = 0.75f;
                break;
            case 2:
                speed = 1.0f;
                break;
            case 3:
                speed = 1.25f;
                break;
            case 4:
                speed = 1.5f;
                break;
            case 5:
                speed = 1.75f;
                break;
            case 6:
                speed = 2.0f;
                break;
        }
        return speed;
    }

    /**
     * Applies the speed to the media player, updates the label and stores the index in slot 0 of
     * jzDataSource.objects, where setSpeedVisible reads it later. For example, index 3 sets 1.25f
     * and shows "1.25X".
     */
    public void setSpeed(int currentSpeedIndex) {
        this.currentSpeedIndex = currentSpeedIndex;
        float speed = getSpeedFromIndex(currentSpeedIndex);
        mediaInterface.setSpeed(speed);
        tvSpeed.setText(speed + "X");

        Object[] objects = jzDataSource.objects;
        objects[0] = currentSpeedIndex;
    }

    /**
     * Only updates the label and the stored index; the video's scaling is not changed here.
     */
    public void setRatio(int currentRatioIndex) {
        String ratio = getRatioFromIndex(currentRatioIndex);
        this.currentRatioIndex = currentRatioIndex;
        tvRatio.setText(ratio);
    }

    /**
     * Callbacks to the hosting screen for clicks, screen changes, playback start, errors, back
     * presses and the end of a video. The speed and ratio callbacks receive the current index.
     */
    public interface OnShareClickListener {
        void onSelectPlayClick();

        void onSpeedClick(int currentIndex);

        void onShareClick(int screen);

        void onScreenTv();

        void onScreenChangge(int screen);

        void onNextMovie();

        void startPlay();

        void onSourceError();

        void onBack(boolean backEvent);

        void onRatioClick(int currentRatioIndex);
    }

    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    }

    @Override
    public void showWifiDialog() {
        if (isShowWifiDialog) {
            super.showWifiDialog();
        } else {
            WIFI_TIP_DIALOG_SHOWED = true;
            if (state == STATE_PAUSE) {
                startButton.performClick();
            } else {
                startVideo();
            }
        }
    }



}
