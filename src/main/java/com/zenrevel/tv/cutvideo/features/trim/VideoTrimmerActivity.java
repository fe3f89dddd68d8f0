/*
 * Hosts VideoTrimmerView and hands it the path and duration from the launching Intent. It also
 * serves as the view's listener: it shows a loading dialog while ffmpeg runs, and on success it
 * returns RESULT_CUT with the output path before finishing.
 */
package com.zenrevel.tv.cutvideo.features.trim;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zenrevel.tv.R;
import com.zenrevel.tv.activity.BaseActivity;
import com.zenrevel.tv.cutvideo.interfaces.VideoTrimListener;
import com.zenrevel.tv.databinding.ActivityVideoTrimBinding;

/**
 * 剪辑视频. On success the result is 2001 with "cut1_video_path", the new work.
 */
public class VideoTrimmerActivity extends BaseActivity implements VideoTrimListener {
    public static final String VIDEO_PATH_KEY = "video_path";
    public static final String VIDEO_DURATION_KEY = "video_duration";
    public static final int RESULT_CUT = 2001;

    private ActivityVideoTrimBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_trim);
        // Set before the view is used, because the view's buttons call the listener without a null
        // check.
        mBinding.trimmerView.setOnTrimVideoListener(this);
        // A missing duration extra becomes 0, which sets both seek bars to max 0, so saving only
        // shows the choose-a-length toast.
        mBinding.trimmerView.initVideo(getIntent().getStringExtra(VIDEO_PATH_KEY), getIntent().getLongExtra(VIDEO_DURATION_KEY, 0));
    }

    @Override
    public void onStartTrim() {
        showLoadingDialog("剪辑中...");
    }

    @Override
    public void onFinishTrim(String path) {
        dismissLoadingDialog();
        setResult(RESULT_CUT, new Intent().putExtra("cut1_video_path", path));
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the preview player so playback does not outlive the activity.
        mBinding.trimmerView.onDestroy();
    }
}
