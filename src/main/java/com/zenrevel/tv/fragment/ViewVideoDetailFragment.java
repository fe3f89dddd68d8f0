/*
 * Shows a bottom-sheet dialog with a video's title, cast, year/area/category line and
 * introduction. newInstance stores the VideoDetail and a height in the arguments; onCreateView
 * inflates and binds the layout, reads those arguments and fills the text views. onStart then
 * stretches the sheet to full height with a transparent background and, once laid out, sets its
 * peek height to the screen height minus the stored height. Clicking iv_close dismisses the
 * dialog.
 */
package com.zenrevel.tv.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.util.DisplayUtil;

public class ViewVideoDetailFragment extends BottomSheetDialogFragment {
    private VideoDetail data;
    @BindView(R.id.fl_view_video_detail_background)
    FrameLayout flViewVideoDetailBackground;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.layout_scroll)
    NestedScrollView layoutScroll;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Height from the arguments, subtracted from the screen height to get the peek height; it
     * stays 0 when no arguments were given.
     */
    private int myHeight;
    @BindView(R.id.tv_actor)
    TextView tvActor;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_playcount)
    TextView tvPlaycount;
    @BindView(R.id.tv_score)
    TextView tvScore;
    private View view;
    /**
     * Registered on the sheet behavior in onStart; both methods do nothing, so state changes and
     * slides have no extra effect here.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
        public void onStateChanged(View bottomSheet, int newState) {
        }

        @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The data travels as a Serializable under "data" and the height as an int under "height";
     * handleIntent reads back the same keys.
     */
    public static ViewVideoDetailFragment newInstance(VideoDetail data, int height) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        arguments.putInt("height", height);
        ViewVideoDetailFragment fragment = new ViewVideoDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Applies the bottomDialogStyle animations to the dialog window; getDialog is assumed
        // non-null at this point.
        layoutParams.windowAnimations = R.style.bottomDialogStyle;
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // A height of -1 is MATCH_PARENT, so the sheet container fills the window, and
            // ColorDrawable(0) makes its background fully transparent so only the layout's own
            // background shows.
            dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = -1;
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(0));
        }
        final View view = getView();
        // Deferred with post so the view is attached; its parent is then the sheet container,
        // whose CoordinatorLayout params hold the BottomSheetBehavior the casts below rely on.
        view.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                View parent = (View) view.getParent();
                ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                ViewVideoDetailFragment.this.mBottomSheetBehavior = (BottomSheetBehavior) behavior;
                ViewVideoDetailFragment.this.mBottomSheetBehavior.setBottomSheetCallback(ViewVideoDetailFragment.this.mBottomSheetBehaviorCallback);
                WindowManager wm = ViewVideoDetailFragment.this.getActivity().getWindowManager();
                wm.getDefaultDisplay();
                int screenHeight = DisplayUtil.getScreenHeight(ViewVideoDetailFragment.this.getActivity());
                int peekHeight = ViewVideoDetailFragment.this.myHeight;
                // For example, a 1920 px screen and a stored height of 600 give a peek height of
                // 1320 px; with a height of 0 the sheet peeks at the full screen height.
                int h2 = screenHeight - peekHeight;
                ViewVideoDetailFragment.this.mBottomSheetBehavior.setPeekHeight(h2);
            }
        });
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_view_video_detail;
        this.view = inflater.inflate(layoutId, container, false);
        // Binding must come before initUI, which writes to the bound views, and handleIntent must
        // come before initUI so data is already set.
        ButterKnife.bind(this, this.view);
        handleIntent();
        initUI();
        return this.view;
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    private void initThemeUi() {
        // -16777216 is 0xFF000000, opaque black.
        this.tvName.setTextColor(-16777216);
        this.tvJianjie.setTextColor(-16777216);
    }

    private void initUI() {
        // Without data the views keep whatever the layout sets.
        if (this.data != null) {
            this.tvName.setText(this.data.getTitle());
            this.tvActor.setText("主演：" + this.data.getActor());
            this.tvScore.setText("9.0分");
            // Joins year, area and category with "/", skipping empty parts
            String area = this.data.getYear();
            boolean isEmpty = TextUtils.isEmpty(area);
            if (!isEmpty) {
                if (!TextUtils.isEmpty(this.data.getArea())) {
                    String area2 = area + "/" + this.data.getArea();
                    area = area2;
                }
            } else {
                area = this.data.getArea();
            }
            // Traced: year "2020", area "", category "Drama" gives "2020", then "2020/Drama"; if
            // year and area are both empty the result is the category value as returned.
            boolean isEmpty2 = TextUtils.isEmpty(area);
            if (!isEmpty2) {
                if (!TextUtils.isEmpty(this.data.getCategory())) {
                    String area3 = area + "/" + this.data.getCategory();
                    area = area3;
                }
            } else {
                area = this.data.getCategory();
            }
            this.tvOther.setText(area);
            this.tvPlaycount.setText("14万次播放");
            // Two ideographic spaces indent the first line of the introduction.
            this.tvDesc.setText("　　" + this.data.getIntroduction());
            initThemeUi();
        }
    }

    private void handleIntent() {
        Bundle intent = getArguments();
        if (intent != null) {
            // If the arguments lack these keys, data is null and myHeight is 0.
            this.data = (VideoDetail) intent.getSerializable("data");
            this.myHeight = intent.getInt("height");
        }
    }

    /**
     * dismissAllowingStateLoss does not throw when the fragment state has already been saved,
     * unlike dismiss.
     */
    @OnClick({R.id.iv_close})
    public void onClickItemMore() {
        dismissAllowingStateLoss();
    }
}
