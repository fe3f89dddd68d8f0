/*
 * Shows a bottom sheet where the user picks how many videos download at the same time, from 1 to
 * 3. When the view is created, the stored count is read from AppInfoSPManager and passed to the
 * list adapter as the preselected row. Tapping a row calls back onBtnClick, which saves the new
 * count, applies it to Aria's download config, posts a RefreshDownloadCountEvent on EventBus and
 * closes the sheet. onStart stretches the sheet to full height and, once the sheet is laid out,
 * attaches a callback that returns any drag to the collapsed state, with a peek height of 250 dp.
 */
package com.zenrevel.tv.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.config.DownloadConfig;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SelectVideoDownloadCountAdapter;
import com.zenrevel.tv.event.RefreshDownloadCountEvent;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.MyLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择同时下载视频的数量
 */
public class SelectVideoDownloadCountFragment extends BottomSheetDialogFragment implements SelectVideoDownloadCountAdapter.OnButtonClickListener {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    /**
     * Starts at 3 but is replaced in initUI by the stored count before the adapter reads it.
     */
    private int maxTaskNum = 3;

    private SelectVideoDownloadCountAdapter adapter;
    /**
     * Set only inside the runnable posted from onStart; the state callback that uses it is
     * registered in that same runnable, after this field is assigned.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;

    public SelectVideoDownloadCountFragment() {
    }

    public static SelectVideoDownloadCountFragment newInstance() {
        SelectVideoDownloadCountFragment fragment = new SelectVideoDownloadCountFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private View view;
    private int selectPos =2;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId2 = R.layout.fragment_select_video_download_count;
        view = inflater.inflate(layoutId2, container, false);

        // Binding must come before initUI, which uses recyclerView.
        ButterKnife.bind(this, view);
        handleIntent();

        initUI();


        return view;
    }

    private void initUI() {
        maxTaskNum = AppInfoSPManager.getInstance().getDownloadTaskNum();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<String> list = new ArrayList<>();
        // Builds three rows labelled "1个", "2个" and "3个", so row index i-1 matches a count of i.
        for (int i = 1; i <= 3; i += 1) {
            list.add(i + "个");
        }
        // Converts the stored count to a zero-based row, so a stored count of 2 preselects row 1.
        adapter = new SelectVideoDownloadCountAdapter(getActivity(),maxTaskNum-1, list);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // Setting the material sheet container to MATCH_PARENT lets the sheet fill the screen
        // height instead of wrapping its content.
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        final View sheet = getView();
        // Deferred until after layout, when the fragment view has been attached to the sheet
        // container whose CoordinatorLayout params hold the BottomSheetBehavior.
        sheet.post(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = sheet.getParent();
                // 行为挂在父布局（BottomSheet 容器）上
                ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
                CoordinatorLayout.LayoutParams behavior = ((CoordinatorLayout.LayoutParams) params);
                Object behaviorTemp = behavior.getBehavior();

                mBottomSheetBehavior = (BottomSheetBehavior<View>) behaviorTemp;

                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);

                WindowManager manager = (WindowManager) getActivity().getWindowManager();
                manager.getDefaultDisplay();
                // The 250 is in dp and is converted to pixels by DisplayUtil.dip2px for
                // setPeekHeight.
                int height = 250;
                mBottomSheetBehavior.setPeekHeight(DisplayUtil.dip2px(getActivity(), height));
            }
        });
    }

    /**
     * 底部菜单控制器回调函数，控制底部菜单的滑动/滚动
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any drag the user starts is forced back to collapsed, so the sheet stays at its peek
            // height rather than following the finger.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wired to the R.id.dismiss view by the binding class.
     */
    @OnClick({R.id.dismiss})
    public void onClickDismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onBtnClick(int pos) {
        // pos is the zero-based row, so pos 0 gives 1 task and pos 2 gives 3 tasks.
        int maxTaskNum = pos+1;
        MyLog.d("TEST----selectPos:"+pos);
        // Persisting the count means the next time the sheet opens, the adapter preselects this
        // row.
        AppInfoSPManager.getInstance().setDownloadTaskNum(maxTaskNum);
        // Applies the limit to Aria's download config as well, so the downloader uses the new
        // count as well as the stored setting.
        DownloadConfig downloadConfig = Aria.get(getActivity()).getDownloadConfig();
        downloadConfig.setMaxTaskNum(maxTaskNum);
        EventBus.getDefault().post(new RefreshDownloadCountEvent());
        // Avoids the exception a plain dismiss throws if the host has already saved its state.
        dismissAllowingStateLoss();
    }
}
