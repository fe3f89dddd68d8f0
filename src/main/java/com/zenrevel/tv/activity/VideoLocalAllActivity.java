/*
 * Shows the device's videos in a three-column grid and hands the tapped one back to the calling
 * screen. onCreate creates the adapter with an empty list, wires the tap handler and starts
 * loadLocalVideos, which fills the adapter later from a background thread. A tap sets result 11
 * with two paths and closes the screen. The quit views close it without setting a result.
 */
package com.zenrevel.tv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.LocalVideoAdapter;
import com.zenrevel.tv.bean.LocalVideoBean;
import com.zenrevel.tv.bean.MyVideo;
import com.zenrevel.tv.manager.FileManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频: returns result 11 with "video_path" and "poster_path" to the caller, which runs the edit.
 */
public class VideoLocalAllActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.quit_iv)
    ImageView quitIv;
    @BindView(R.id.quit_tv)
    TextView quitTv;

    /**
     * Created empty in onCreate and filled once loadLocalVideos posts its list back to the main
     * thread.
     */
    private LocalVideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_local_all);
        ButterKnife.bind(this);
        adapter = new LocalVideoAdapter(new ArrayList<>());
        // getItem(position) reads the list that setList last installed, so taps before loading
        // finishes have no rows to hit.
        adapter.setOnItemClickListener((a, view, position) -> {
            LocalVideoBean bean = adapter.getItem(position);
            // The bean is built with a null thumbPath, so getThumbPath falls back to the video
            // path and both extras carry the same file path.
            setResult(11, new Intent().putExtra("video_path", bean.getPath()).putExtra("poster_path", bean.getThumbPath()));
            finish();
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        // Runs only after the adapter is attached, so the list it posts back replaces the empty
        // one already shown.
        loadLocalVideos(this, adapter);
    }

    /**
     * Reads the device's videos off the main thread and shows them in adapter.
     */
    public static void loadLocalVideos(final Activity activity, final LocalVideoAdapter adapter) {
        // Reading the video list happens off the main thread, and the result is posted back
        // through runOnUiThread.
        new Thread(() -> {
            final List<LocalVideoBean> list = new ArrayList<>();
            for (MyVideo v : FileManager.getInstance(activity).getVideos()) {
                // Only the path, name and duration are copied into each bean, and the thumbnail is
                // always passed as null.
                list.add(new LocalVideoBean(v.getPath(), v.getName(), v.getDuration(), null));
            }
            // The adapter is changed on the main thread, as RecyclerView requires; a finished list
            // replaces the old one in one step.
            activity.runOnUiThread(() -> adapter.setList(list));
        }).start();
    }

    /**
     * Neither quit view calls setResult, so the caller receives Android's default RESULT_CANCELED
     * and no extras.
     */
    @OnClick({R.id.quit_iv, R.id.quit_tv})
    public void onClick(View v) {
        finish();
    }
}
