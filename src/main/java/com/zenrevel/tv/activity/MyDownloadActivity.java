/*
 * Shows downloads as a two-tab pager with a sliding tab strip, one page for items still
 * downloading and one for finished ones. The header's right button toggles an edit mode that shows
 * the bottom delete bar, where select-all and delete buttons act on the current list. The activity
 * keeps no list data. It broadcasts edit mode, select-all and delete requests as EventBus events,
 * and the page fragments are expected to act on them. Switching pages always drops edit mode.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MovieFavorListAdapter;
import com.zenrevel.tv.bean.MovieFavor;
import com.zenrevel.tv.event.DelSelectlEvent;
import com.zenrevel.tv.event.EditModeEvent;
import com.zenrevel.tv.event.SelectAllEvent;
import com.zenrevel.tv.fragment.DownloadedFragment;
import com.zenrevel.tv.fragment.DownloadingFragment;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.SlidingTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyDownloadActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.layout_del)
    LinearLayout layoutDel;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_mydownload_bottom)
    LinearLayout llMydownloadBottom;
    @BindView(R.id.rl_mydownload_top)
    RelativeLayout rlMydownloadTop;
    /**
     * Tab order follows this array, and initData picks each page's fragment by matching these
     * titles, so renaming the first title changes which fragment is built.
     */
    private final String[] mTitles = {
            "正在缓存", "已缓存"
    };
    /**
     * Filled once in initData in the same order as mTitles, so index i here and title i describe
     * the same page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * Flipped on each select-all tap and sent as the SelectAllEvent payload.
     */
    private boolean isSelectAll = false;
    /**
     * Kept in step with the right header label and the delete bar's visibility, and changed only
     * by onClickRight and by page selection.
     */
    private boolean isEdit = false;
    private MovieFavorListAdapter adapter;
    private String videoId;
    private ArrayList<MovieFavor> movies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        handleIntent();
        // Binding must happen after setContentView and before initUI and initData, because both
        // dereference the bound views.
        ButterKnife.bind(this);
        initUI();
        initData();

    }


    private void handleIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when there are no extras or no such key.
            videoId = bundle.getString("videoId");
        }
    }

    private void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            // Index 0 matches the first title and gets a DownloadingFragment, and index 1 falls
            // through to DownloadedFragment.
            if (TextUtils.equals(mTitles[i], "正在缓存")) {
                mFragments.add(DownloadingFragment.newInstance());
            } else {
                mFragments.add(DownloadedFragment.newInstance());
            }
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The strip is attached after the adapter is set so it can read page titles from it.
        layoutTab.setViewPager(vp);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("TEST----1111ss:").append(i);
                String msg = stringBuilder.toString();
                MyLog.d(msg);
                // switching pages leaves edit mode
                tvRight.setText("编辑");
                layoutDel.setVisibility(View.GONE);
                isEdit = false;
                // Sending false lets the page fragments leave edit mode as well as the header and
                // delete bar.
                EventBus.getDefault().post(new EditModeEvent(false));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        layoutTab.setCurrentTab(0);
        initThemeUi();
    }

    private void initThemeUi() {
    }

    /**
     * Hands out the pre-built fragments instead of creating new ones, so getCount is the size of
     * mFragments, which is two.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position is below mTitles.length, because the count comes from mFragments, which
            // has one entry per title.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    private void initUI() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.selector_cancel);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    }

    @OnClick(R.id.tv_all)
    public void onClickAll() {
        // Toggling from false makes the first tap send SelectAllEvent(true) and swap the label,
        // and a second tap sends false.
        isSelectAll = !isSelectAll;
        EventBus.getDefault().post(new SelectAllEvent(isSelectAll));
        if (isSelectAll) {
            tvAll.setText("取消全选");
        } else {
            tvAll.setText("全选");
        }
    }

    @OnClick(R.id.tv_del)
    public void onClickDel() {
        // The event carries no data, so each receiver decides which of its own selected items to
        // delete.
        DelSelectlEvent event = new DelSelectlEvent();
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.tv_right)
    public void onClickRight() {
        // Both branches post the new isEdit value after updating the label and the delete bar.
        if (isEdit) {
            tvRight.setText("编辑");
            layoutDel.setVisibility(View.GONE);
            isEdit = false;
            EventBus.getDefault().post(new EditModeEvent(isEdit));

        } else {
            tvRight.setText("取消");
            layoutDel.setVisibility(View.VISIBLE);
            isEdit = true;
            EventBus.getDefault().post(new EditModeEvent(isEdit));
        }
    }

    @Override
    protected void onResume() {
        MyLog.d("TEST---mydownloan onresume");
        super.onResume();
    }
}
