/*
 * Hosts the app's home screen, where three tab labels switch a shared container between a video
 * file list, a video folder list and a viewing history list. onClick and onResume both pass a tab
 * constant first to onFragmentChangeSelected, which swaps fragments through the activity's
 * fragment manager. They then pass it to selectTextView, which highlights the matching label. The
 * tab fragments are created lazily, added once and afterwards only hidden or shown, and
 * baseFragment tracks the visible one. The remaining public methods forward back-navigation and
 * menu-closing requests to whichever tab fragments already exist.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;

/**
 * APP主页
 */
public class MainIndexFragment extends BaseFragment {

    /**
     * Tab ids shared by onFragmentChangeSelected and selectTextView; any other value changes
     * nothing in either method.
     */
    private static final int TAB_VIDEO_FILE     = 1;
    private static final int TAB_VIDEO_FOLDER   = 2;
    private static final int TAB_VIDEO_HISTORY  = 3;

    @BindView(R.id.video_file_tv)
    TextView videoFileTv;
    @BindView(R.id.video_folder_tv)
    TextView videoFolderTv;
    @BindView(R.id.video_history_tv)
    TextView videoHistoryTv;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Tab fragment currently shown in the container. It stays null until the first switch, and
     * that null is what triggers removal of tab fragments left in the activity's manager.
     */
    private BaseFragment baseFragment;

    // 视频文件列表
    private VideoFileFragment videoFileFragment;
    // 视频目录列表
    private VideoFolderFragment videoFolderFragment;
    // 视频浏览历史
    private VideoHistoryFragment videoHistoryFragment;

    public MainIndexFragment() {
        // Required empty public constructor
    }

    public static MainIndexFragment newInstance() {
        MainIndexFragment fragment = new MainIndexFragment();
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
        View view = inflater.inflate(R.layout.fragment_main_index, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复、重新打开APP时，默认展示本地视频文件列表
        onFragmentChangeSelected(TAB_VIDEO_FILE);
        selectTextView(TAB_VIDEO_FILE);
    }

    /**
     * 切换至不同Tab
     * @param menu 目标Tab
     */
    public void onFragmentChangeSelected(int menu) {
        // This is the activity's fragment manager, not a child manager. The removals queued below
        // and the tab change are committed together in this one transaction.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (baseFragment == null) {
            // Tab fragments restored by the activity's manager are not tracked here, so remove them.
            for (Fragment f : getActivity().getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoFileFragment || f instanceof VideoFolderFragment
                        || f instanceof VideoHistoryFragment) {
                    ft.remove(f);
                }
            }
        }
        // Example: the first onResume adds the file fragment and makes it baseFragment. Tapping
        // the folder tab then hides it and adds the folder fragment. Tapping the file tab again
        // takes the isAdded branch, which hides the folder fragment and shows the file one.
        switch (menu) {
            // 视频文件列表
            case TAB_VIDEO_FILE: {
                if (videoFileFragment == null) {
                    videoFileFragment = new VideoFileFragment();
                }
                // Once added, a tab fragment is only hidden or shown and never re-added, so its
                // view and state persist across switches.
                if (videoFileFragment.isAdded()) {
                    ft.hide(baseFragment).show(videoFileFragment).commit();
                } else {
                    // With nothing shown yet there is no fragment to hide, so the new one is added
                    // on its own.
                    if (baseFragment == null) {
                        baseFragment = videoFileFragment;
                        ft.add(R.id.fragment_container, baseFragment).commit();
                    } else {
                        ft.hide(baseFragment).add(R.id.fragment_container, videoFileFragment).commit();
                    }
                }
                // Recorded as the visible tab so the next switch knows which fragment to hide.
                baseFragment = videoFileFragment;
                break;
            }
            // 视频目录列表
            case TAB_VIDEO_FOLDER: {
                if (videoFolderFragment == null) {
                    videoFolderFragment = new VideoFolderFragment();
                }
                if (videoFolderFragment.isAdded()) {
                    ft.hide(baseFragment).show(videoFolderFragment).commit();
                } else {
                    if (baseFragment == null) {
                        baseFragment = videoFolderFragment;
                        ft.add(R.id.fragment_container, baseFragment).commit();
                    } else {
                        ft.hide(baseFragment).add(R.id.fragment_container, videoFolderFragment).commit();
                    }
                }
                baseFragment = videoFolderFragment;
                break;
            }
            // 视频浏览历史
            case TAB_VIDEO_HISTORY: {
                if (videoHistoryFragment == null) {
                    videoHistoryFragment = new VideoHistoryFragment();
                }
                if (videoHistoryFragment.isAdded()) {
                    ft.hide(baseFragment).show(videoHistoryFragment).commit();
                } else {
                    if (baseFragment == null) {
                        baseFragment = videoHistoryFragment;
                        ft.add(R.id.fragment_container, baseFragment).commit();
                    } else {
                        ft.hide(baseFragment).add(R.id.fragment_container, videoHistoryFragment).commit();
                    }
                }
                baseFragment = videoHistoryFragment;
                break;
            }
        }
    }

    @OnClick({R.id.video_file_tv, R.id.video_folder_tv, R.id.video_history_tv})
    public void onClick(View view) {
        // Each label swaps the fragment first and then updates the highlight, in the same order
        // onResume uses.
        switch (view.getId()) {
            case R.id.video_file_tv: // 视频文件列表
                onFragmentChangeSelected(TAB_VIDEO_FILE);
                selectTextView(TAB_VIDEO_FILE);
                break;
            case R.id.video_folder_tv: // 视频目录列表
                onFragmentChangeSelected(TAB_VIDEO_FOLDER);
                selectTextView(TAB_VIDEO_FOLDER);
                break;
            case R.id.video_history_tv: // 视频浏览历史
                onFragmentChangeSelected(TAB_VIDEO_HISTORY);
                selectTextView(TAB_VIDEO_HISTORY);
                break;
        }
    }

    /**
     * 选中当前操作的模块
     * @param menu 选中菜单
     */
    private void selectTextView(int menu) {
        // Exactly one label is marked selected for each known tab, so the selected state can style
        // the active tab.
        switch (menu) {
            case TAB_VIDEO_FILE: // 视频文件列表
                videoFileTv.setSelected(true);
                videoFolderTv.setSelected(false);
                videoHistoryTv.setSelected(false);
                break;
            case TAB_VIDEO_FOLDER: // 视频目录列表
                videoFileTv.setSelected(false);
                videoFolderTv.setSelected(true);
                videoHistoryTv.setSelected(false);
                break;
            case TAB_VIDEO_HISTORY: // 视频浏览历史
                videoFileTv.setSelected(false);
                videoFolderTv.setSelected(false);
                videoHistoryTv.setSelected(true);
                break;
        }
    }

    /**
     * 返回上一层目录
     */
    public void returnVideoHisFrag() {
        // The null check covers a tab the user has never opened, whose fragment has not been
        // created yet.
        if (videoFolderFragment != null) {
            videoFolderFragment.backToFolder();
        }
    }

    /**
     * 关闭视频列表操作菜单
     */
    public void closeVideoFileFragmentMenu() {
        if (videoFileFragment != null) {
            // Does nothing until the file tab has been opened at least once.
            videoFileFragment.closeMenuWindow();
        }
    }

    public void closeVideoHistoryFragment() {
        if (videoHistoryFragment != null) {
            videoHistoryFragment.closeMenuWindow();
        }
    }
}
