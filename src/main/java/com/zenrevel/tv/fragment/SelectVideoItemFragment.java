/*
 * Shows a bottom-sheet dialog that lists playable video items in a five-column grid so the user
 * can pick one. Arguments packed by newInstance are read in onCreateView before the grid is built.
 * The item at selectPos is marked selected and scrolled into view. onStart stretches the sheet to
 * full height and, after layout, attaches a callback that turns any drag into expansion. Picking
 * an item posts a VideoPlayEvent1 with the item and its position on the default EventBus and
 * dismisses the sheet; the close icon only dismisses.
 */
package com.zenrevel.tv.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SelectVideoItemAdapterPortrait;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.event.VideoPlayEvent1;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.SpacesItemRightBottomDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoItemFragment extends BottomSheetDialogFragment implements SelectVideoItemAdapterPortrait.OnButtonClickListener {

    @BindView(R.id.fl_select_video_item)
    FrameLayout flSelectVideoItem;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    /**
     * Index into plays of the preselected item; a negative value means none is marked, otherwise
     * it must be below plays.size().
     */
    private int selectPos;
    private List<VideoDetailPlay> plays;
    private SelectVideoItemAdapterPortrait adapter;
    private String title;
    private View view;

    /**
     * The list goes into the arguments Bundle as a Serializable, so it is restored along with the
     * fragment when the framework recreates it.
     */
    public static SelectVideoItemFragment newInstance(int selectPos, ArrayList<VideoDetailPlay> plays, String title) {
        SelectVideoItemFragment fragment = new SelectVideoItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectPos", selectPos);
        bundle.putSerializable("plays", plays);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.d("TEST---SelectVideoItemFragment oncreate");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Runs once the dialog exists, so its window attributes can take the enter and exit
        // animation style.
        layoutParams.windowAnimations = R.style.bottomDialogStyle;//给bottomDialog设置动画
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_video_item, container, false);
        ButterKnife.bind(this, view);
        // Must run before initUI, which reads plays, title and selectPos; without arguments plays
        // stays null.
        handleIntent();
        initUI();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int bottomSheetId = R.id.design_bottom_sheet;
            // design_bottom_sheet is the material library's container around this layout;
            // MATCH_PARENT lets the sheet grow to full screen height, and the transparent
            // background leaves only the layout's own background visible.
            dialog.findViewById(bottomSheetId).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            View bottomSheet = dialog.getWindow().findViewById(bottomSheetId);
            bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final View view = getView();
        // Deferred until after layout, when the parent view carries CoordinatorLayout params
        // holding the BottomSheetBehavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
                CoordinatorLayout.Behavior behavior = (CoordinatorLayout.Behavior) (params.getBehavior());
                mBottomSheetBehavior = (BottomSheetBehavior) behavior;
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                mBottomSheetBehavior.setHideable(false);//禁止下滑隐藏
                WindowManager w = getActivity().getWindowManager();
                w.getDefaultDisplay();
                int screenHeight = DisplayUtil.getScreenHeight(getActivity());
                float defaultPeeKHeight = 200f;
                int peek = DisplayUtil.dip2px(getActivity(), defaultPeeKHeight);
                // The peek height is screen height minus the converted 200f; for example, a 1920
                // px screen and a 600 px conversion give 1320 px.
                mBottomSheetBehavior.setPeekHeight(screenHeight - peek);
            }
        });
    }

    /**
     * Stays null until the posted runnable in onStart runs; the callback is attached only then, so
     * the callback always sees it set.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    // 拖动时直接展开
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            MyLog.d("TEST------newState:" + newState);
            // A drag never moves the sheet toward collapsed; it snaps to expanded, and with
            // hideable off the sheet cannot be swiped away either.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };



    private void handleIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectPos = bundle.getInt("selectPos");
            plays = (List<VideoDetailPlay>) bundle.getSerializable("plays");
            title = bundle.getString("title");
        }

    }

    private void initUI() {
        tvName.setText(title);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemRightBottomDecoration(DisplayUtil.dip2px(getActivity(),10f)));
        // Clears the flag on every item so that only the one at selectPos ends up as 1, whatever
        // flags the items arrived with.
        for (int i = 0; i < plays.size(); i++) {
            plays.get(i).setSelected(0);
        }
        if (selectPos >= 0) {
            plays.get(selectPos).setSelected(1);
            adapter = new SelectVideoItemAdapterPortrait(getActivity(), plays);
            // Only this branch gives the adapter a starting lastVideoPlay; with no preselection it
            // stays unset.
            adapter.lastVideoPlay = plays.get(selectPos);
            adapter.setItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // Brings the preselected item into view when it lies beyond the first visible rows.
            recyclerView.scrollToPosition(selectPos);
            tvName.setTextColor(getResources().getColor(R.color.black_323232));
        } else {
            adapter = new SelectVideoItemAdapterPortrait(getActivity(), plays);
            adapter.setItemClickListener(this);
            recyclerView.setAdapter(adapter);
            tvName.setTextColor(getResources().getColor(R.color.black_323232));
        }


    }

    @Override
    public void onBtnClick(int position, VideoDetailPlay videoDetailPlay) {
        MyLog.d("TEST----btnclick-item:"+position);
        EventBus eventBus = EventBus.getDefault();
        VideoPlayEvent1 event = new VideoPlayEvent1();
        event.play = videoDetailPlay;
        event.selectPos = position;
        eventBus.post(event);
        // Allowing state loss avoids the exception a plain dismiss throws if the host has already
        // saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.iv_close)
    public void onClickItemMore() {
        dismissAllowingStateLoss();
    }

}
