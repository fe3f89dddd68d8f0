/*
 * Shows the videos returned by FileManager in a vertical list, with a search box that swaps in a
 * second list of name matches. A tap on an item in either list, at most once per TIME_LIMIT
 * window, opens a bottom popup menu built from three FileMenuTab entries. The chosen tab either
 * shows a delete dialog for that video, starts VideoSelectActivity, or records the video in a
 * path-keyed map held by MySaveListUtil and opens its detail screen. While the popup is shown the
 * main list's height is changed, and it is restored on dismiss. An UpdateEvent posted on EventBus
 * reloads the main list.
 */
package com.zenrevel.tv.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.FileMenuAdapter;
import com.zenrevel.tv.adapter.VideoFileListAdapter;
import com.zenrevel.tv.bean.FileMenuTab;
import com.zenrevel.tv.bean.MyVideo;
import com.zenrevel.tv.cutvideo.features.select.VideoSelectActivity;
import com.zenrevel.tv.event.UpdateEvent;
import com.zenrevel.tv.manager.FileManager;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.MySaveListUtil;
import com.zenrevel.tv.widget.AbstractPopupWindow;
import com.zenrevel.tv.widget.DeleteRecycleViewDialog;
import com.zenrevel.tv.widget.MyPopupWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 视频文件类
 */
public class VideoFileFragment extends BaseFragment {
    @BindView(R.id.video_file_rv)
    RecyclerView videoFileRv;

    @BindView(R.id.search_bookmark_iv)
    ImageView searchBookmarkIv;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.search_bookmark_ll)
    LinearLayout searchBookmarkLl;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.back_search_et_tv)
    TextView backSearchEtTv;
    @BindView(R.id.search_for_file_rv)
    RecyclerView searchForFileRv;

    /**
     * Rebuilt by initMenuDataTabs on every showMenu call, so each menu adapter gets a fresh list
     * in the same fixed order.
     */
    private List<FileMenuTab> tabs;
    FileMenuAdapter fileMenuAdapter;
    /**
     * One popup wrapper reused across menus: it is created lazily on the first showMenu call, and
     * dismissed by the menu listener, by the next showMenu and by closeMenuWindow.
     */
    MyPopupWindow fileMenuWindow;

    private MySaveListUtil saveListUtil;

    private VideoFileListAdapter videoFileListAdapter;//视频文件适配器
    /**
     * Backs the main list and is also what the search filters; it is reloaded from FileManager on
     * the back control and on each UpdateEvent.
     */
    private List<MyVideo> videos;
    private static final int VIDEO_REQUESTCODE = 22;

    /**
     * 点击事件间隔
     */
    private static final int TIME_LIMIT = 1000;

    /**
     * 最后一次点击事件的时间
     */
    private long lastClickTime = 0;
    /**
     * Written in the popup's show callback just before the list is resized, and written back in
     * the dismiss callback.
     */
    private int initHeight;//初始高度

    public static VideoFileFragment newInstance() {
        VideoFileFragment fragment = new VideoFileFragment();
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
        View view = inflater.inflate(R.layout.fragment_video_file, container
                , false);
        // Binding must come before initUI, which reads the bound views right away.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        // initUI runs from every onCreateView, so the check keeps a recreated view from
        // registering the same subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        saveListUtil = new MySaveListUtil(getContext());
        videos = FileManager.getInstance(getContext()).getVideos();
        videoFileListAdapter = new VideoFileListAdapter(getActivity(), videos);
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        videoFileRv.setLayoutManager(mLinearLayoutManager1);
        videoFileRv.setAdapter(videoFileListAdapter);
        videoFileListAdapter.setOnItemListener(new VideoFileListAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyVideo myVideo, int position) {
                // The gap must be strictly greater than TIME_LIMIT: taps at 5000 ms and 5800 ms
                // open one menu, and a third tap at 6100 ms (1100 ms after the accepted one) opens
                // another.
                long currentTime = System.currentTimeMillis();
                //针对最近的上一次点击时间加以相应的时间限制
                if ((currentTime - lastClickTime) > TIME_LIMIT) {
                    lastClickTime = currentTime;
                    showMenu(myVideo);
                }
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    initSearchForFileAdapter();
                    return true;
                }
                return false;
            }
        });
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The back control is visible exactly while the search field holds focus.
                if (hasFocus) {
                    backSearchEtTv.setVisibility(View.VISIBLE);
                } else {
                    backSearchEtTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Keeps, in list order, each video whose getName contains the typed text, case-sensitive, so
     * "trip" matches "trip_1.mp4" but not "Trip.mp4". If videos is null or empty the result is an
     * empty list, which still replaces the main list. A new adapter and layout manager are built
     * on every search.
     */
    private void initSearchForFileAdapter() {
        List<MyVideo> searchForFileVideos = new ArrayList<>();
        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).getName().contains(etContent.getText().toString())) {
                    searchForFileVideos.add(videos.get(i));
                }
            }
        }
        // The two lists are shown one at a time; onClickToBackSearchEt swaps them back.
        searchForFileRv.setVisibility(View.VISIBLE);
        videoFileRv.setVisibility(View.GONE);
        VideoFileListAdapter searchForFileListAdapter = new VideoFileListAdapter(getActivity(), searchForFileVideos);
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        searchForFileRv.setLayoutManager(mLinearLayoutManager1);
        searchForFileRv.setAdapter(searchForFileListAdapter);
        searchForFileListAdapter.notifyDataSetChanged();
        // This listener shares lastClickTime with the main list's, so an accepted tap in either
        // list blocks taps in both for TIME_LIMIT.
        searchForFileListAdapter.setOnItemListener(new VideoFileListAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyVideo myVideo, int position) {
                long currentTime = System.currentTimeMillis();
                //针对最近的上一次点击时间加以相应的时间限制
                if ((currentTime - lastClickTime) > TIME_LIMIT) {
                    lastClickTime = currentTime;
                    showMenu(myVideo);
                }
            }
        });
    }

    @OnClick(R.id.et_content)
    public void onClickToSearch() {
        // The field only becomes focusable once tapped; onClickToBackSearchEt turns this off
        // again.
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
    }

    @OnClick(R.id.back_search_et_tv)
    public void onClickToBackSearchEt() {
        // Resets the search state: empties the field, makes it unfocusable until tapped again,
        // hides the back control and keyboard, and shows the main list again. The list is reloaded
        // from FileManager so changes made during the search appear.
        etContent.setText("");
        etContent.setFocusable(false);
        etContent.setFocusableInTouchMode(false);
        backSearchEtTv.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        videoFileRv.setVisibility(View.VISIBLE);
        searchForFileRv.setVisibility(View.GONE);
        videos = FileManager.getInstance(getContext()).getVideos();
        videoFileListAdapter.setItems(videos);

    }

    /**
     * 显示菜单
     *
     * @param myVideo
     */
    private void showMenu(MyVideo myVideo) {
        // Tabs are rebuilt before the adapter below is created from them.
        initMenuDataTabs();
        // An open menu is dismissed before re-inflating, so at most one is shown; the dismiss
        // callback restores the list height first.
        if (fileMenuWindow != null) {
            fileMenuWindow.pwindow.dismiss();
        }
        if (fileMenuWindow == null) {
            fileMenuWindow = new MyPopupWindow(getActivity());
        }
        // The popup spans the full screen width and a third of its height, e.g. 1080 by 640 on a
        // 1080 by 1920 screen.
        fileMenuWindow.inflaterLayoutBottomFileFragMune(R.layout.window_file_menu
                , R.id.layout_root
                , DisplayUtil.getScreenWidth(getActivity())
                , DisplayUtil.getScreenHeight(getActivity()) / 3
                , 0, new MyPopupWindow.CallbackListener() {
                    @Override
                    public void callback() {
                        // The current height is saved before it is overwritten, because the
                        // dismiss callback restores exactly this saved value. The new height is
                        // the popup height plus 150 dp converted to pixels by DisplayUtil.
                        initHeight = videoFileRv.getLayoutParams().height;
                        videoFileRv.getLayoutParams().height = fileMenuWindow.pwindow.getHeight() + DisplayUtil.dip2px(getActivity(), 150.0F);
                    }
                }
                , new AbstractPopupWindow.DismissCallbackListener() {
                    @Override
                    public void dismissCallback() {
                        videoFileRv.getLayoutParams().height = initHeight;
                    }
                });
        RecyclerView recycleView = (RecyclerView) fileMenuWindow.view.findViewById(R.id.recycleView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(mLinearLayoutManager);
        fileMenuAdapter = new FileMenuAdapter(getActivity(), tabs, 0);
        fileMenuAdapter.setItemClickListener(new FileMenuAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(FileMenuTab fileMenuTab, int position) {
                // The listener captures the myVideo of this showMenu call, so the action applies
                // to the item that opened the menu. The window is dismissed after any tap, even
                // one with a null tab.
                if (fileMenuTab != null) {
                    onClickForFileMenuTab(fileMenuTab, position, myVideo);
                }
                if (fileMenuWindow != null) {
                    fileMenuWindow.pwindow.dismiss();
                }
            }
        });
        recycleView.setAdapter(fileMenuAdapter);
    }

    /**
     * Dispatches on the tab's name string, so these literals must match the labels in
     * initMenuDataTabs. Any name that matches neither the delete label nor the edit label,
     * including the first tab, falls to the record-and-open branch.
     */
    private void onClickForFileMenuTab(FileMenuTab fileMenuTab, int position, MyVideo myVideo) {
        if (fileMenuTab.getName().equals("删除")) {
            List<MyVideo> myVideos = new ArrayList<>();
            myVideos.add(myVideo);
            // The dialog gets a one-element list holding only the chosen video.
            DeleteRecycleViewDialog deleteRecycleViewDialog = new DeleteRecycleViewDialog(getActivity(), myVideos);
            deleteRecycleViewDialog.show();
        } else if (fileMenuTab.getName().equals("编辑视频")) {
            Intent intent = new Intent(getActivity(), VideoSelectActivity.class);
            // The activity starts through the host activity with request code 11, so the result
            // goes to that activity's onActivityResult rather than to this fragment.
            getActivity().startActivityForResult(intent, 11);
        } else {
            // An empty stored map is replaced by a new one; otherwise the stored map is loaded and
            // extended. Entries are keyed by path, so choosing the same video twice replaces its
            // value, and LinkedHashMap keeps that key in its original position.
            if (saveListUtil.getHashMapData(MyVideo.class).size() <= 0) {
                LinkedHashMap<String, MyVideo> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put(myVideo.getPath(), myVideo);
                saveListUtil.putHashMapData(linkedHashMap);
                Log.e("fjsiaofsa", "dddd");
            } else {
                LinkedHashMap<String, MyVideo> linkedHashMap = saveListUtil.getHashMapData(MyVideo.class);
                linkedHashMap.put(myVideo.getPath(), myVideo);
                saveListUtil.putHashMapData(linkedHashMap);
                Log.e("fjsiaofsa", "" + linkedHashMap.toString());
            }
            // The detail screen opens only after the map has been written back.
            IntentManager.start2VideoDetailActivity(getActivity(), myVideo.getPath(), myVideo.getName());
        }
    }

    private void initMenuDataTabs() {
        tabs = new ArrayList<>();
        // Insertion order sets the menu positions 0 to 2, matching each tab's id.
        tabs.add(new FileMenuTab(0, "打开该文件", R.drawable.icon_open_file));
        tabs.add(new FileMenuTab(1, "编辑视频", R.drawable.icon_edit_file));
        tabs.add(new FileMenuTab(2, "删除", R.drawable.icon_delete_file));
    }

    /**
     * EventBus calls this method, by its name, on the main thread for each posted UpdateEvent.
     * Only the main list's adapter is refreshed; a search result list already on screen keeps its
     * old contents.
     */
    public void onEventMainThread(UpdateEvent event) {
        videos = FileManager.getInstance(getContext()).getVideos();
        videoFileListAdapter.setItems(videos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Lets the host close the menu; any exception thrown while dismissing is printed instead of
     * propagating.
     */
    public void closeMenuWindow() {
        try {
            if (fileMenuWindow != null) {
                fileMenuWindow.pwindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
