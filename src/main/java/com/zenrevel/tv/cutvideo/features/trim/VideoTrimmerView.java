/*
 * Lets the user pick a start point and a length on two seek bars under a VideoView preview, then
 * cuts that range with ffmpeg into the works directory. Both bars share one change listener that
 * refreshes the labels, and the start bar also moves the preview. initVideo sets the bar limits
 * and loads the preview. setOnTrimVideoListener must be called before any button is pressed, since
 * the cancel button and the ffmpeg callbacks call the listener without a null check.
 */
package com.zenrevel.tv.cutvideo.features.trim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.cutvideo.interfaces.IVideoTrimmerView;
import com.zenrevel.tv.cutvideo.interfaces.VideoTrimListener;
import com.zenrevel.tv.cutvideo.utils.FFmpegUtil;
import com.zenrevel.tv.cutvideo.utils.StorageUtil;
import com.zenrevel.tv.cutvideo.utils.ToastUtil;
import com.zenrevel.tv.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

/**
 * 剪辑: a preview, the start point and the length (at most 15 s), 取消 and 完成. The cut is
 * re-encoded, so it starts on the chosen frame.
 */
public class VideoTrimmerView extends LinearLayout implements IVideoTrimmerView {
    /**
     * Cap for the length bar in milliseconds; a video shorter than 15 s caps the bar at its own
     * duration instead.
     */
    public static final long MAX_CUT_DURATION = 15000L;

    private VideoView videoView;
    private SeekBar startSeekBar;
    private SeekBar lengthSeekBar;
    private TextView startTv;
    private TextView lengthTv;
    private VideoTrimListener mListener;
    private String mVideoPath;
    private long mDuration;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        videoView = findViewById(R.id.video_view);
        startSeekBar = findViewById(R.id.start_seek_bar);
        lengthSeekBar = findViewById(R.id.length_seek_bar);
        startTv = findViewById(R.id.start_tv);
        lengthTv = findViewById(R.id.length_tv);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so the setProgress calls in initVideo also pass through
                // here.
                showRange();
                if (seekBar == startSeekBar) {
                    // Progress is in milliseconds, the unit VideoView.seekTo takes, so the preview
                    // jumps to the chosen start.
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startSeekBar.setOnSeekBarChangeListener(listener);
        lengthSeekBar.setOnSeekBarChangeListener(listener);
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        // Cancel goes straight to the host, which finishes without a result.
        findViewById(R.id.cancel_tv).setOnClickListener(v -> mListener.onCancel());
        findViewById(R.id.finish_tv).setOnClickListener(v -> onSaveClicked());
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        mListener = listener;
    }

    /**
     * durationMs is the video's length as the media store gives it.
     */
    public void initVideo(String videoPath, long durationMs) {
        mVideoPath = videoPath;
        mDuration = durationMs;
        // Both bars count milliseconds; the int cast holds values up to Integer.MAX_VALUE ms,
        // about 24.8 days.
        startSeekBar.setMax((int) durationMs);
        // A 9 s video gets a max of 9000, and a 60 s video gets 15000.
        lengthSeekBar.setMax((int) Math.min(durationMs, MAX_CUT_DURATION));
        startSeekBar.setProgress(0);
        // The bars begin by offering the longest allowed cut from time zero.
        lengthSeekBar.setProgress(lengthSeekBar.getMax());
        // Called explicitly because setProgress may fire no change when the value is already
        // equal.
        showRange();
        videoView.setVideoPath(videoPath);
    }

    private long getCutLength() {
        // Keeps the cut inside the video. For a 20 s video with the start at 12000 and the length
        // bar at 15000, the result is min(15000, 8000) = 8000 ms.
        return Math.min(lengthSeekBar.getProgress(), mDuration - startSeekBar.getProgress());
    }

    private void showRange() {
        // Integer division drops the milliseconds, so a start of 12345 ms is passed on as 12
        // seconds.
        startTv.setText("开始 " + TimeUtils.convertSecondsToTime(startSeekBar.getProgress() / 1000));
        // Shows one decimal in seconds: 8000 ms appears as 8.0.
        lengthTv.setText(String.format(Locale.US, "时长 %.1f 秒", getCutLength() / 1000f));
    }

    private void onSaveClicked() {
        long length = getCutLength();
        // The length is zero when the start bar sits at the very end or the length bar is at 0.
        if (length <= 0) {
            ToastUtil.show(getContext(), "请选择剪辑时长");
            return;
        }
        videoView.pause();
        // Output goes into the works directory, named by the local time to the second; -y lets
        // ffmpeg overwrite a file that already has that name.
        final String outPath = StorageUtil.getCacheDir() + "/cutVideo_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date()) + ".mp4";
        // -ss and -t come before -i, which makes them input options, so ffmpeg seeks the input and
        // reads only that span. A start of 12000 and a length of 8000 become "12.000" and "8.000".
        String[] cmd = {"-y", "-ss", seconds(startSeekBar.getProgress()), "-t", seconds(length), "-i", mVideoPath,
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", outPath};
        FFmpegUtil.execute(getContext(), cmd, outPath, new ExecuteBinaryResponseHandler() {
            @Override
            public void onStart() {
                mListener.onStartTrim();
            }

            @Override
            public void onSuccess(String message) {
                // Reports the outPath captured when the command was built.
                mListener.onFinishTrim(outPath);
            }

            @Override
            public void onFailure(String message) {
                // FFmpegUtil has already deleted the partial output before this runs.
                ToastUtil.show(getContext(), "剪辑失败");
                mListener.onCancel();
            }
        });
    }

    private static String seconds(long ms) {
        // Uses the US locale so the decimal point is always a dot; 1500 ms becomes "1.500".
        return String.format(Locale.US, "%.3f", ms / 1000f);
    }

    @Override
    public void onDestroy() {
        // VideoTrimmerActivity calls this from its own onDestroy.
        videoView.stopPlayback();
    }
}
