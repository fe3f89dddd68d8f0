/*
 * Shows the saved video history as a list and offers a bottom popup menu on each item to open,
 * edit or delete that video. The list is reloaded from MySaveListUtil on every onResume. A
 * HisUpdateEvent received through EventBus removes one path from both the stored map and the shown
 * list. The popup window object is kept in fileMenuWindow and reused across clicks, while the menu
 * tabs and their adapter are rebuilt each time the menu opens. EventBus registration and the
 * creation of saveListUtil happen in onCreateView, so both exist before onResume or an event
 * handler uses them.
 */
package com.zenrevel.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.FileMenuAdapter;
import com.zenrevel.tv.adapter.VideoFileListAdapter;
import com.zenrevel.tv.bean.FileMenuTab;
import com.zenrevel.tv.bean.MyVideo;
import com.zenrevel.tv.cutvideo.features.select.VideoSelectActivity;
import com.zenrevel.tv.event.HisUpdateEvent;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.MySaveListUtil;
import com.zenrevel.tv.widget.AbstractPopupWindow;
import com.zenrevel.tv.widget.DeleteHisRvDialog;
import com.zenrevel.tv.widget.MyPopupWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoHistoryFragment extends BaseFragment {
    @BindView(R.id.rv_recycleview)
    RecyclerView rvRecycleview;
    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;

    private VideoFileListAdapter videoFileListAdapter;
    List<MyVideo> videoBeans;
    MySaveListUtil saveListUtil;
    /**
     * Time in milliseconds of the last accepted item click; it starts at 0, so the first click
     * always passes the one-second check.
     */
    private long lastClickTime = 0;
    private List<FileMenuTab> tabs;
    MyPopupWindow fileMenuWindow;
    FileMenuAdapter fileMenuAdapter;
    /**
     * Height of the list saved when the menu opens and put back when the menu is dismissed.
     */
    private int initHeight;

    /**
     * The arguments bundle is empty, so no parameters reach the fragment this way.
     */
    public static VideoHistoryFragment newInstance() {
        VideoHistoryFragment fragment = new VideoHistoryFragment();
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
        View view = inflater.inflate(R.layout.fragment_video_history, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        // The check prevents a second register call when the view is created again for the same
        // fragment instance, which EventBus would refuse with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        saveListUtil = new MySaveListUtil(getContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        initHistory();
    }

    /**
     * Copies the stored entries into a new list in the map's iteration order, then installs a
     * fresh vertical layout manager and adapter, so each resume shows the currently stored
     * history.
     */
    private void initHistory() {
        LinkedHashMap<String, MyVideo> linkedHashMap = saveListUtil.getHashMapData(
                MyVideo.class);
        videoBeans = new ArrayList<>();
        for (Map.Entry<String, MyVideo> entry1 : linkedHashMap.entrySet()) {
            String key2 = entry1.getKey();
            MyVideo bean2 = entry1.getValue();
            videoBeans.add(bean2);

        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecycleview.setLayoutManager(manager);
        videoFileListAdapter = new VideoFileListAdapter(getActivity(), videoBeans);
        rvRecycleview.setAdapter(videoFileListAdapter);
        rvRecycleview.setVisibility(View.VISIBLE);
        videoFileListAdapter.setOnItemListener(new VideoFileListAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyVideo videoBean, int position) {
                long curTime = System.currentTimeMillis();
                // Clicks one second or less after the last accepted click are dropped. If the last
                // accepted click was at 4000 ms, a click at 4800 gives 800 and is ignored. A click
                // at 5200 gives 1200, opens the menu and becomes the new lastClickTime.
                if(curTime - lastClickTime > 1000){
                    lastClickTime = curTime;
                    showMenu(videoBean);
                }

            }
        });


    }
    /**
     * Builds and shows the menu for one video; the window object is created only once and is
     * dismissed and re-inflated on later calls.
     */
    private void showMenu(MyVideo myVideo) {
        initMenuDataTabs();
        if (fileMenuWindow != null){
            fileMenuWindow.pwindow.dismiss();
        }
        if (fileMenuWindow == null){
            fileMenuWindow = new MyPopupWindow(getActivity());
        }
        // The window spans the full screen width and one third of the screen height, so a 1920
        // pixel tall screen gives a 640 pixel window.
        fileMenuWindow.inflaterLayoutBottomFileFragMune(R.layout.window_file_menu, R.id.layout_root, DisplayUtil.getScreenWidth(getActivity()),
                DisplayUtil.getScreenHeight(getActivity()) / 3, 0, new MyPopupWindow.CallbackListener() {
                    @Override
                    public void callback() {
                        // The height is saved before the overwrite below so that dismissCallback
                        // can restore the list to its earlier height.
                        initHeight = rvRecycleview.getLayoutParams().height;
                        // The list height becomes the popup height plus 150 dp converted to
                        // pixels.
                        rvRecycleview.getLayoutParams().height = fileMenuWindow.pwindow.getHeight() + DisplayUtil.dip2px(getActivity(), 150);
                    }
                }, new AbstractPopupWindow.DismissCallbackListener() {
                    @Override
                    public void dismissCallback() {
                        rvRecycleview.getLayoutParams().height = initHeight;
                    }
                });

        //在menu里的recycleview上显示菜单
        RecyclerView recycleView = fileMenuWindow.view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        fileMenuAdapter = new FileMenuAdapter(getActivity(), tabs, 0);
        //菜单的条目点击事件监听
        fileMenuAdapter.setItemClickListener(new FileMenuAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(FileMenuTab tab, int menuPosition) {
                if (tab != null) {

                    onClickForFileMenuTab(tab, menuPosition, myVideo);
                }
                // The window is dismissed after every menu click, whether or not a tab was passed.
                if(fileMenuWindow != null){
                    fileMenuWindow.pwindow.dismiss();
                }
            }
        });
        recycleView.setAdapter(fileMenuAdapter);
    }
    private void onClickForFileMenuTab(FileMenuTab tab, int menuPosition, MyVideo myVideo) {
        // Tabs are matched by their text, so these strings must stay equal to those in
        // initMenuDataTabs. Any name other than delete and edit, including the open tab, falls
        // through to playing the video.
        if (tab.getName().equals("删除")){

            //视频列表删除或是选择删除
            List<MyVideo> videoBeans = new ArrayList<>();
            videoBeans.add(myVideo);
            // The dialog receives a one-item list that holds only the chosen video.
            DeleteHisRvDialog deleteHisRvDialog = new DeleteHisRvDialog(getActivity(), videoBeans);
            deleteHisRvDialog.show();
        }else if(tab.getName().equals("编辑该视频")){
            //跳转到裁剪界面
            Intent intent = new Intent(getActivity(), VideoSelectActivity.class);
            // The edit screen is opened without passing the chosen video. Started by the activity
            // with request 11, as the file list does, so the result reaches MainActivity.
            getActivity().startActivityForResult(intent, 11);

        }else {
            //播放跳转到DetailActivity
            IntentManager.start2VideoDetailActivity(getActivity(), myVideo.getPath(), myVideo.getName());

        }
    }
    /**
     * Position 0 opens the file, 1 edits the video and 2 deletes it; the list is rebuilt each time
     * the menu opens.
     */
    private void initMenuDataTabs() {
        tabs = new ArrayList<>();
        tabs.add(new FileMenuTab(0, "打开该文件", R.drawable.icon_open_file));
        tabs.add(new FileMenuTab(1, "编辑该视频", R.drawable.icon_edit_file));
        tabs.add(new FileMenuTab(2, "删除", R.drawable.icon_delete_file));
    }

    /**
     * EventBus calls this on the main thread because of its method name. It reloads the stored
     * history and drops every entry whose path equals the event's path. It then writes the
     * remaining entries back as a new map keyed by path and hands the list to the existing
     * adapter.
     */
    public void onEventMainThread(HisUpdateEvent event) {
        LinkedHashMap<String, MyVideo> linkedHashMap = saveListUtil.getHashMapData(
                MyVideo.class);
        videoBeans = new ArrayList<>();
        for (Map.Entry<String, MyVideo> entry1 : linkedHashMap.entrySet()) {
            String key2 = entry1.getKey();
            MyVideo bean2 = entry1.getValue();
            videoBeans.add(bean2);
        }
        LinkedHashMap<String, MyVideo> linkedHashMap1 = new LinkedHashMap<>();
        // With stored paths [a, b, a] and event path a, index 0 is removed and i falls back so b
        // is checked at index 0 and kept. The second a is then removed, leaving [b].
        for (int i=0; i < videoBeans.size();i++){
            if (videoBeans.get(i).getPath().equals(event.getPath())){
                videoBeans.remove(i);
                // 删除后下一项移到当前下标，需重新检查
                i--;
            }else {
                linkedHashMap1.put(videoBeans.get(i).getPath(),videoBeans.get(i));
            }
        }
        saveListUtil.putHashMapData(linkedHashMap1);
        videoFileListAdapter.setItems(videoBeans);
    }
    /**
     * Lets other code close the menu; any exception thrown by dismiss is caught and printed.
     */
    public void closeMenuWindow(){
        try {
            if (fileMenuWindow != null) {
                fileMenuWindow.pwindow.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
