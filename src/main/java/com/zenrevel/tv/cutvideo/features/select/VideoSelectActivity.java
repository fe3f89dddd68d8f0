/*
 * Shows the local videos in a three-column grid. Tapping one opens VideoTrimmerActivity with that
 * clip's path and duration. When the trimmer returns RESULT_CUT, this activity sets the same code
 * and data as its own result and finishes. Any other result leaves the grid open, so the user can
 * pick another clip.
 */
package com.zenrevel.tv.cutvideo.features.select;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrevel.tv.R;
import com.zenrevel.tv.activity.BaseActivity;
import com.zenrevel.tv.activity.VideoLocalAllActivity;
import com.zenrevel.tv.adapter.LocalVideoAdapter;
import com.zenrevel.tv.bean.LocalVideoBean;
import com.zenrevel.tv.cutvideo.features.trim.VideoTrimmerActivity;
import com.zenrevel.tv.databinding.ActivityVideoSelectBinding;

import java.util.ArrayList;

/**
 * 选择要剪辑的视频, then the trimmer. Its result (2001 + "cut1_video_path") is passed on to the caller.
 */
public class VideoSelectActivity extends BaseActivity {
    /**
     * Matches the trimmer's reply in onActivityResult.
     */
    private static final int REQUEST_TRIM = 1;

    private ActivityVideoSelectBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_select);
        // The adapter starts empty; loadLocalVideos fills it once it has collected the device's
        // videos.
        final LocalVideoAdapter adapter = new LocalVideoAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> {
            LocalVideoBean bean = adapter.getItem(position);
            Intent intent = new Intent(this, VideoTrimmerActivity.class)
                    .putExtra(VideoTrimmerActivity.VIDEO_PATH_KEY, bean.getPath())
                    .putExtra(VideoTrimmerActivity.VIDEO_DURATION_KEY, bean.getDuration());
            // The result arrives in onActivityResult under REQUEST_TRIM.
            startActivityForResult(intent, REQUEST_TRIM);
        });
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recycler.setAdapter(adapter);
        mBinding.quitTv.setOnClickListener(v -> finish());
        // Uses the same loader as the full local-video list, so both screens show the same set.
        VideoLocalAllActivity.loadLocalVideos(this, adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed trim finishes the trimmer without setting a result, so no
        // RESULT_CUT arrives and the user stays on the grid.
        if (requestCode == REQUEST_TRIM && resultCode == VideoTrimmerActivity.RESULT_CUT) {
            // Passes the trimmer's Intent on unchanged, so the caller reads cut1_video_path from
            // it directly.
            setResult(resultCode, data);
            finish();
        }
    }
}
