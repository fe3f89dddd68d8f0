/*
 * Lists videos from FileManager as folders; a tap hides that list and fills a second one with the
 * videos whose getAbsolutePath equals the tapped video's. Tapping one of those opens its detail
 * screen through IntentManager. Only one list is visible at a time. backToFolder, called from
 * outside, brings back the folder list with freshly loaded videos. The view bindings are released
 * in onDestroyView.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.VideoFileListAdapter;
import com.zenrevel.tv.adapter.VideoFolderListAdapter;
import com.zenrevel.tv.bean.MyVideo;
import com.zenrevel.tv.manager.FileManager;
import com.zenrevel.tv.util.IntentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频文件夹
 */
public class VideoFolderFragment extends BaseFragment {

    @BindView(R.id.video_folder_rv)
    RecyclerView videoFolderRv;
    @BindView(R.id.video_file_rv)
    RecyclerView videoFileRv;

    private VideoFolderListAdapter videoFolderListAdapter;//视频文件夹列表适配器
    /**
     * Loaded in initUI and reloaded in backToFolder; initFileAdapter filters from it.
     */
    private List<MyVideo> videos;//视频数据
    /**
     * Kept so onDestroyView can release the bindings.
     */
    private Unbinder unbinder;

    public static VideoFolderFragment newInstance() {
        VideoFolderFragment fragment = new VideoFolderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_folder, container, false);
        // Binding must precede initUI, which uses both lists at once.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding sets both list fields to null, which is why backToFolder checks them.
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initUI() {
        videos = FileManager.getInstance(getContext()).getVideos();
        // The folder list is built with flag 1, and the file list in initFileAdapter with flag 0,
        // from the same adapter class.
        videoFolderListAdapter = new VideoFolderListAdapter(getActivity(), videos, 1);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        videoFolderRv.setLayoutManager(mLinearLayoutManager);
        videoFolderRv.setAdapter(videoFolderListAdapter);
        videoFolderListAdapter.setOnItemListener(new VideoFileListAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyVideo myVideo, int position) {
                // Tapping a folder swaps the folder list for a file list that holds the videos
                // of the clicked video's folder.
                videoFolderRv.setVisibility(View.GONE);
                videoFileRv.setVisibility(View.VISIBLE);
                initFileAdapter(myVideo, position);
            }
        });
    }

    /**
     * Scans the field this.videos, which the local list shadows, and keeps in order each video
     * whose getAbsolutePath equals the clicked one's, so the clicked video is always included. A
     * new adapter replaces the previous one on every tap.
     */
    private void initFileAdapter(MyVideo myVideo, int position) {
        List<MyVideo> videos = new ArrayList<>();
        for (MyVideo video : this.videos) {
            if (video.getAbsolutePath().equals(myVideo.getAbsolutePath())) {
                videos.add(video);
            }
        }
        VideoFolderListAdapter videoFileListAdapter = new VideoFolderListAdapter(getActivity(), videos, 0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        videoFileRv.setLayoutManager(mLinearLayoutManager);
        videoFileRv.setAdapter(videoFileListAdapter);
        videoFileListAdapter.setOnItemListener(new VideoFileListAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyVideo myVideo, int position) {
                // The detail screen opens at once, with no tap throttle.
                IntentManager.start2VideoDetailActivity(getActivity(), myVideo.getPath(), myVideo.getName());
            }
        });
    }

    /**
     * 返回文件夹列表
     */
    public void backToFolder() {
        // Returns without change when the views are unbound, as after onDestroyView, or when
        // initUI has not run yet.
        if (videoFolderRv == null || videoFileRv == null || videoFolderListAdapter == null) {
            return;
        }
        videoFolderRv.setVisibility(View.VISIBLE);
        videoFileRv.setVisibility(View.GONE);
        // The reload makes the folder list reflect changes made while the file list was shown.
        videos = FileManager.getInstance(getContext()).getVideos();
        videoFolderListAdapter.setItems(videos);
    }
}
