/*
 * A bottom-sheet dialog that shows a five-column grid of episodes and reports the tapped one.
 * onCreateView reads the chosen index from the arguments and takes the episode list from a sticky
 * EventBus TvVideoDetailPlay, removing it after reading. If the list is empty it dismisses;
 * otherwise initUI fills the grid. When the first item's id is -188, initUI builds the grid from
 * DownloadMovieService records, with play URLs on a local HTTP port. onBtnClick moves the
 * selection flag and posts a TvVideoPlayer event, and onStart stretches the sheet and sets its
 * peek height.
 */
package com.zenrevel.tv.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SelectVideoItemAdapter1;
import com.zenrevel.tv.bean.TvVideoDetailPlay;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.event.TvVideoPlayer;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.SpacesItemRightBottomDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectVideoItemFragment1 extends BottomSheetDialogFragment implements SelectVideoItemAdapter1.OnButtonClickListener {
    //bottomsheet底部菜单
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.fl_select_video_item)
    FrameLayout flSelectVideoItem;

    /**
     * Registered on the sheet's behavior in onStart; both handlers are empty, so state changes and
     * sliding cause no action.
     */
    BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };
    private SelectVideoItemAdapter1 adapter;
    private List<VideoDetailPlay> plays = new ArrayList<>();

    /**
     * Directory part of the last file path passed to createLocalHttpUrl, trailing slash included;
     * each downloaded record overwrites it.
     */
    public String filesDir = null;
    /**
     * Index into plays in the online branch, but compared with each record's getJishu() value in
     * the download branch.
     */
    private int selectPos;//选择哪一集
    private View view;
    private BottomSheetBehavior<View> mBottomSheetBehavior;


    /**
     * Fragments need a public no-argument constructor so the system can recreate them; callers
     * should use newInstance so selectPos arrives in the arguments.
     */
    public SelectVideoItemFragment1() {
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectPos = bundle.getInt("selectPos");//某集
            // The sticky event is removed once read, so a later sheet cannot pick up this list;
            // with no event, plays stays the initial empty list and onCreateView dismisses.
            TvVideoDetailPlay tvVideoDetailPlay = EventBus.getDefault().getStickyEvent(TvVideoDetailPlay.class);
            if (tvVideoDetailPlay == null) {
                return;
            }
            plays = tvVideoDetailPlay.getPlays();
            EventBus.getDefault().removeStickyEvent(tvVideoDetailPlay);
        }
    }

    private void initThemeUi() {
        tvName.setTextColor(Color.BLACK);
    }

    private void initUI() {
        //title 名称
        tvName.setText("选集");
        //bottomSheet布局
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemRightBottomDecoration(DisplayUtil.dip2px(getActivity(), 10)));
        // Safe to read index 0 because onCreateView only calls initUI for a non-null, non-empty
        // list.
        if (plays.get(0).getId() != -188) {
            // The play objects come from the sticky event and may carry flags from earlier use, so
            // every flag is cleared before marking selectPos.
            for (int i = 0, size = plays.size(); i < size; i++) {
                plays.get(i).setSelected(0);
            }
            //设置当前选中项样式
            plays.get(selectPos).setSelected(1);
            adapter = new SelectVideoItemAdapter1(getActivity(), plays);
            adapter.lastVideoPlay = plays.get(selectPos);
            adapter.setItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            //下载视频
            DownloadMovieService downloadMovieService = DownloadMovieService.getInstance();
            List<DownloadMoviePlay> moviePlays = downloadMovieService.getDownloadMoviePlays(plays.get(0).getVideoId() + "");
            // Replaces the event's list with one converted entry per download record, so positions
            // reported by onBtnClick index this new list.
            plays = new ArrayList<>();
            int selected = 0;
            int j = 0;
            for (Iterator<DownloadMoviePlay> it = moviePlays.iterator(); it.hasNext(); j++) {
                DownloadMoviePlay moviePlay = it.next();
                VideoDetailPlay videoDetailPlay = new VideoDetailPlay();
                videoDetailPlay.setId(moviePlay.getId());
                videoDetailPlay.setSource(0);
                videoDetailPlay.setEpisode(moviePlay.getEpisode());
                videoDetailPlay.setDownloadUrl(moviePlay.getDownloadUrl());
                // Playback goes through the local HTTP URL rather than the raw file path.
                videoDetailPlay.setPlayUrl(createLocalHttpUrl(moviePlay.getFilePath()));
                videoDetailPlay.setVideoId(moviePlay.getVideoId());
                videoDetailPlay.setTitle(moviePlay.getTitle());
                videoDetailPlay.setSelected(0);
                videoDetailPlay.setDownloadedJi(moviePlay.getJishu());
                plays.add(videoDetailPlay);
                // selected stays 0 if no record matches and ends on the last match if several do;
                // for example, jishu values 1, 3 and 5 with selectPos 3 give selected 1.
                if (moviePlay.getJishu() == selectPos) {
                    selected = j;
                }
            }
            plays.get(selected).setSelected(1);
            adapter = new SelectVideoItemAdapter1(getActivity(), plays);
            adapter.lastVideoPlay = plays.get(selected);
            adapter.setItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }
        initThemeUi();
    }

    public static SelectVideoItemFragment1 newInstance(int selectPos) {
        SelectVideoItemFragment1 fragment = new SelectVideoItemFragment1();
        Bundle args = new Bundle();
        args.putInt("selectPos", selectPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_close)
    public void onClickItemMore() {
        // Allows closing even after the activity has saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_video_item, container, false);
        ButterKnife.bind(this, view);
        handleIntent();
        // Returning before initUI avoids reading plays.get(0) on an empty list.
        if (plays == null || plays.isEmpty()) {
            dismissAllowingStateLoss();
            return view;
        }
        initUI();
        return view;
    }

    public String createLocalHttpUrl(String filePath) {
        Uri uri = Uri.parse(filePath);
        String scheme = uri.getScheme();
        String path;
        if (scheme != null) {
            // 有scheme
            path = uri.getPath();
        } else {
            // 没有scheme
            path = uri.getPath();
        }
        if (path != null) {
            int position = path.lastIndexOf("/");
            filesDir = path.substring(0, position + 1);

            AppUtil.getLocalIpStr(getContext());

            return String.format("http://127.0.0.1:%d%s", 8890, path);
        } else {
            return null;
        }
    }


    @Override
    public void onBtnClick(int position, VideoDetailPlay videoDetailPlay) {
        MyLog.d("TEST----btnclick-item:" + position);
        // Only one item keeps selected=1; lastVideoPlay and notifyDataSetChanged let the adapter
        // redraw the old and new highlight.
        for (int i = 0, size = plays.size(); i < size; i++) {
            plays.get(i).setSelected(0);
        }
        plays.get(position).setSelected(1);
        adapter.lastVideoPlay = videoDetailPlay;
        adapter.notifyDataSetChanged();
        //设置当前播放是第几集
        TvVideoPlayer tvVideoPlayer = new TvVideoPlayer();
        // Listeners receive the grid position, the play itself and its downloaded episode number,
        // which is only set for entries built in the download branch.
        tvVideoPlayer.selectPos = position;
        tvVideoPlayer.play = videoDetailPlay;
        tvVideoPlayer.downloadedJi = videoDetailPlay.getDownloadedJi();
        EventBus.getDefault().post(tvVideoPlayer);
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
            // MATCH_PARENT lets the sheet expand to full height, and the transparent background
            // leaves only the inflated layout's own background visible.
            dialog.findViewById(bottomSheetId).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().findViewById(bottomSheetId).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        final View view = getView();
        //通过post来延迟获取view的高度 这里的作用是计算PeekHeight
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = view.getParent();
                ViewGroup.LayoutParams layoutParams = ((View) parent).getLayoutParams();
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) layoutParams;
                BottomSheetBehavior bsb = (BottomSheetBehavior) lp.getBehavior();
                mBottomSheetBehavior = bsb;
                bsb.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                FragmentActivity activity = getActivity();
                WindowManager windowManager = activity.getWindowManager();
                windowManager.getDefaultDisplay();
                int screenHeight = DisplayUtil.getScreenHeight(getActivity());
                int peekDp = DisplayUtil.dip2px(getActivity(), 200);
                // Peek height is the screen height minus 200 dp; for example, a 1920-pixel screen
                // with 200 dp converted to 600 pixels gives a peek of 1320 pixels.
                int peekHeight = screenHeight - peekDp;
                bsb.setPeekHeight(peekHeight);
            }
        });
    }
}
