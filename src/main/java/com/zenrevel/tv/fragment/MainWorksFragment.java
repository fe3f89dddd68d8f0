/*
 * Shows the user's cut videos in a vertical list and offers a bottom popup menu for each one.
 * initUI runs from onCreateView after view binding. It registers with EventBus, loads the videos
 * from FileManager for the cache directory, wires a throttled item click and shows an ad in rlAd.
 * A click builds a fresh two-tab menu in showMenu, and the chosen tab either opens a delete dialog
 * or starts the video detail screen. Every onEventMainThread handler reloads the same list into
 * the adapter, so any of those events refreshes what is shown.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.FileMenuAdapter;
import com.zenrevel.tv.adapter.MyVideoFileListAdapter;
import com.zenrevel.tv.bean.FileMenuTab;
import com.zenrevel.tv.bean.MyCutVideo;
import com.zenrevel.tv.cutvideo.utils.StorageUtil;
import com.zenrevel.tv.event.ReverseOrderEvent;
import com.zenrevel.tv.event.SelectCutUpdateEvent;
import com.zenrevel.tv.event.UpdateWorksDelEvent;
import com.zenrevel.tv.event.WorksForHorizontalEvent;
import com.zenrevel.tv.event.WorksForVerticaEvent;
import com.zenrevel.tv.manager.FileManager;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.AbstractPopupWindow;
import com.zenrevel.tv.widget.DeleteMyCutVideoDialog;
import com.zenrevel.tv.widget.MyPopupWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainWorksFragment extends BaseFragment {
    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;
    @BindView(R.id.ll_back)
    RelativeLayout llBack;
    @BindView(R.id.my_video_file_rv)
    RecyclerView myVideoFileRv;

    /**
     * Replaced rather than changed in place on each reload; the adapter receives the new list
     * through setItems.
     */
    private List<MyCutVideo> videos;
    private MyVideoFileListAdapter myVideoFileListAdapter;
    MyPopupWindow fileMenuWindow;
    FileMenuAdapter fileMenuAdapter;

    private List<FileMenuTab> tabs;

    /**
     * The list's height, saved when the menu opens and put back when the menu is dismissed.
     */
    private int initHeight;

    /**
     * Time of the last accepted item click, in milliseconds; rejected clicks do not move it.
     */
    private long lastClickTime = 0L;

    public static MainWorksFragment newInstance() {
        MainWorksFragment fragment = new MainWorksFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_works, container, false);
        // Binding must happen before initUI, which uses myVideoFileRv and rlAd.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initUI() {
        // The guard keeps a repeated initUI, such as after the view is recreated, from registering
        // this subscriber twice, which this EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        videos = FileManager.getInstance(App.getContext()).getCutVideos(StorageUtil.getCacheDir());
        myVideoFileListAdapter = new MyVideoFileListAdapter(getActivity(), videos);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        myVideoFileRv.setLayoutManager(mLayoutManager);
        myVideoFileRv.setAdapter(myVideoFileListAdapter);
        myVideoFileListAdapter.setOnItemListener(new MyVideoFileListAdapter.OnItemListener() {
            @Override
            public void onItemClick(final MyCutVideo myCutVideo, int position) {
                long currentTime = System.currentTimeMillis();
                // Clicks within one second of the last accepted one are dropped. Example: after a
                // click accepted at 5000 ms, a click at 5600 (600 ms later) is ignored and one at
                // 6100 (1100 ms later) opens the menu.
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime;
                    showMenu(myCutVideo);
                }

            }
        });

        showCpAd();
    }

    private void showCpAd() {
        App.getInstance().showCPad(getActivity(), rlAd);
    }

    private void showMenu(final MyCutVideo myCutVideo) {
        // Tabs are rebuilt on each call, so the adapter below always gets a new two-item list.
        initMenuDataTabs();
        // Any menu still showing is closed before the same window object is reused for the new
        // menu.
        if (fileMenuWindow != null) {
            fileMenuWindow.pwindow.dismiss();
        }
        if (fileMenuWindow == null) {
            fileMenuWindow = new MyPopupWindow(getActivity());
        }

        // The menu spans the full screen width and a third of the screen height, for example 640
        // px on a 1920 px tall screen.
        fileMenuWindow.inflaterLayoutBottomFileFragMune(R.layout.window_file_menu, R.id.layout_root, DisplayUtil.getScreenWidth(getActivity()), DisplayUtil.getScreenHeight(getActivity()) / 3, 0,
                new MyPopupWindow.CallbackListener() {
                    @Override
                    public void callback() {
                        // The height is saved before it is changed so that dismissCallback can
                        // restore it. With a 640 px popup and 150 dp converting to 300 px, the
                        // list's height becomes 940.
                        initHeight = myVideoFileRv.getLayoutParams().height;
                        myVideoFileRv.getLayoutParams().height = fileMenuWindow.pwindow.getHeight() + DisplayUtil.dip2px(getActivity(), 150.0F);
                    }
                }, new AbstractPopupWindow.DismissCallbackListener() {
                    @Override
                    public void dismissCallback() {
                        myVideoFileRv.getLayoutParams().height = initHeight;
                    }
                });


        // The menu list lives inside the view the popup just inflated, so it can only be looked up
        // after that call.
        RecyclerView selectMenuRc = (RecyclerView) fileMenuWindow.view.findViewById(R.id.recycleView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        selectMenuRc.setLayoutManager(mLayoutManager);
        fileMenuAdapter = new FileMenuAdapter(getActivity(), tabs, 0);
        fileMenuAdapter.setItemClickListener(new FileMenuAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(FileMenuTab fileMenuTabs, int position) {
                // A null tab skips the action, but the menu is dismissed in either case.
                if (fileMenuTabs != null) {
                    onClickForFileMenuTab(fileMenuTabs, position, myCutVideo);
                }
                if (fileMenuWindow != null)
                    fileMenuWindow.pwindow.dismiss();
            }
        });
        selectMenuRc.setAdapter(fileMenuAdapter);
    }

    private void onClickForFileMenuTab(FileMenuTab fileMenuTabs, int position, MyCutVideo myCutVideo) {
        // Only the exact delete label added in initMenuDataTabs deletes; every other tab,
        // including the first, opens the video detail screen.
        if (fileMenuTabs.getName().equals("删除")) {
            // The delete dialog takes a list, so the single video is wrapped in one.
            List<MyCutVideo> myCutVideos = new ArrayList<>();
            myCutVideos.add(myCutVideo);
            new DeleteMyCutVideoDialog(getActivity(), myCutVideos).show();

        } else {
            IntentManager.start2VideoDetailActivity(getActivity(), myCutVideo.getPath(), myCutVideo.getName());
        }
    }

    private void initMenuDataTabs() {
        tabs = new ArrayList<>();
        tabs.add(new FileMenuTab(0, "打开该文件", R.drawable.icon_open_file));
        tabs.add(new FileMenuTab(1, "删除", R.drawable.icon_delete_file));
    }

    /**
     * The list is reloaded from storage instead of one item being removed, so it shows whatever
     * FileManager now finds.
     */
    public void onEventMainThread(UpdateWorksDelEvent event) {
        videos = FileManager.getInstance(App.getContext()).getCutVideos(StorageUtil.getCacheDir());
        myVideoFileListAdapter.setItems(videos);
    }

    /**
     * Public so the host can close the menu; any exception from dismissing is printed and not
     * passed on.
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

    /**
     * Same reload as the delete event; the handler reads nothing from the event.
     */
    public void onEventMainThread(WorksForVerticaEvent event) {
        videos = FileManager.getInstance(App.getContext()).getCutVideos(StorageUtil.getCacheDir());
        myVideoFileListAdapter.setItems(videos);
    }

    public void onEventMainThread(WorksForHorizontalEvent event) {
        videos = FileManager.getInstance(App.getContext()).getCutVideos(StorageUtil.getCacheDir());
        myVideoFileListAdapter.setItems(videos);
    }

    public void onEventMainThread(ReverseOrderEvent event) {
        videos = FileManager.getInstance(App.getContext()).getCutVideos(StorageUtil.getCacheDir());
        myVideoFileListAdapter.setItems(videos);
    }

    public void onEventMainThread(SelectCutUpdateEvent event) {
        videos = FileManager.getInstance(App.getContext()).getCutVideos(StorageUtil.getCacheDir());
        myVideoFileListAdapter.setItems(videos);
    }
}
