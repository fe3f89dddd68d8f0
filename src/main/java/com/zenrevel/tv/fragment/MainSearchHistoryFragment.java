/*
 * Shows the saved search keywords as clickable tags above a tabbed pager that holds one page per
 * title. Keywords come from AppInfoSPManager as a single comma-separated string, and an empty
 * string hides the history header and the tag area. Tapping a tag posts a SelectKeyWordEvent on
 * the default EventBus, and the clear icon wipes the stored keywords. initUI runs once the views
 * are bound, and updataHistory repeats the same work later. mFragments and mTitles are shared with
 * MyPagerAdapter, which reads both by the same page index.
 */
package com.zenrevel.tv.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.viewholder.SearchTitleItemViewBinder;
import com.zenrevel.tv.bean.SearchHistoryHotBean;
import com.zenrevel.tv.event.SelectKeyWordEvent;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.TomatoViewPager;
import com.zenrevel.tv.widget.multitype.Items;
import com.zenrevel.tv.widget.multitype.MultiTypeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录和热搜
 */
public class MainSearchHistoryFragment extends BaseFragment implements SearchTitleItemViewBinder.OnDelClickListener {

    @BindView(R.id.layout_tab)
    SlidingTabLayout layoutTab;
    @BindView(R.id.vp)
    TomatoViewPager viewPager;
    @BindView(R.id.layout_history_title)
    RelativeLayout layoutHistoryTitle;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.layout_tag)
    TagFlowLayout layoutTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_main_search_history_background)
    LinearLayout llMainSearchHistoryBackground;

    /**
     * Not read anywhere in this class.
     */
    private static final int SPAN_COUNT = 1;

    /**
     * Source list for onDelClick; while it is null, onDelClick does nothing.
     */
    private List<SearchHistoryHotBean> beans;

    public MainSearchHistoryFragment() {
        // Required empty public constructor
    }

    public static MainSearchHistoryFragment newInstance() {
        MainSearchHistoryFragment fragment = new MainSearchHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Entries that onDelClick removes from beans whenever they are non-null.
     */
    private SearchHistoryHotBean bean1;
    private SearchHistoryHotBean bean2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(0x7f0b0084, container, false);
        ButterKnife.bind(this, view);


        // This must come after ButterKnife.bind, because initUI reads the bound views straight
        // away.
        initUI();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Holds one page per entry of mTitles, so index i here pairs with title i in MyPagerAdapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * A copy of App.titles taken when the fragment is constructed, so later changes to that list
     * do not add or remove tabs.
     */
    private final String[] mTitles = App.titles.toArray(new String[0]);

    private MyPagerAdapter mAdapter;

    private void initUI() {
        final String keywords = AppInfoSPManager.getInstance().getSearchKeywords();
        MyLog.d("keywords:" + keywords);
        if (!TextUtils.isEmpty(keywords)) {
            layoutHistoryTitle.setVisibility(View.VISIBLE);
            layoutTag.setVisibility(View.VISIBLE);
            // String.split drops trailing empty pieces, so "a,b," gives two tags, "a" and "b". An
            // empty piece in the middle, as in "a,,b", still becomes a blank tag.
            final String[] keywordsArray = keywords.split(",");
            layoutTag.setAdapter(new TagAdapter(keywordsArray) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView textView = (TextView) getLayoutInflater().inflate(0x7f0b00c1, layoutTag, false);

                    textView.setText((String) o);

                    return textView;
                }
            });
            layoutTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Looks up the clicked tag by position in the same array the adapter was built
                    // from, so the posted keyword matches the tag's text.
                    String keywords = keywordsArray[position];
                    EventBus.getDefault().post(new SelectKeyWordEvent(keywords));
                    return false;
                }
            });
        } else {
            layoutHistoryTitle.setVisibility(View.GONE);
            layoutTag.setVisibility(View.GONE);
        }

        // Only the number of titles matters here. Every page is a fresh MainSearchTypeFragment
        // with no per-title arguments.
        for (String title : mTitles) {
            mFragments.add(MainSearchTypeFragment.newInstance());
        }
        // Pages go to this fragment's child FragmentManager rather than the activity's manager.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);

        // Runs last, after the tags and pager have been set up.
        initThemeUi();
    }

    /**
     * Rereads the saved keywords and rebuilds the tag list, using the same empty and non-empty
     * handling as initUI. It then rebuilds one page per title and sets a new pager adapter.
     */
    public void updataHistory() {
        final String keywords = AppInfoSPManager.getInstance().getSearchKeywords();
        MyLog.d("keywords:" + keywords);
        if (!TextUtils.isEmpty(keywords)) {
            layoutHistoryTitle.setVisibility(View.VISIBLE);
            layoutTag.setVisibility(View.VISIBLE);
            final String[] keywordsArray = keywords.split(",");
            layoutTag.setAdapter(new TagAdapter(keywordsArray) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView textView = (TextView) getLayoutInflater().inflate(0x7f0b00c1, layoutTag, false);

                    textView.setText((String) o);

                    return textView;
                }
            });
            layoutTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String keywords = keywordsArray[position];
                    EventBus.getDefault().post(new SelectKeyWordEvent(keywords));
                    return false;
                }
            });
        } else {
            layoutHistoryTitle.setVisibility(View.GONE);
            layoutTag.setVisibility(View.GONE);
        }

        // Without this clear, each call would append a second set of pages, and getCount would no
        // longer match the length of mTitles.
        mFragments.clear();
        for (String title : mTitles) {
            mFragments.add(MainSearchTypeFragment.newInstance());
        }

        // A new adapter makes the pager reload its pages from the rebuilt list instead of keeping
        // the previous adapter's state.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
    }

    /**
     * Sets the delete icon's drawable and the background colour of the history area from
     * resources.
     */
    private void initThemeUi() {
        int background = R.color.base_button_bg;
        int bar = 0x7f070133;
        Drawable drawable = getResources().getDrawable(bar);
        ivDel.setImageDrawable(drawable);

        int color = getResources().getColor(background);
        llMainSearchHistoryBackground.setBackgroundColor(color);

    }

    /**
     * Hides both views at once, so the history disappears without waiting for the keywords to be
     * reread. The tag adapter itself is left as it is.
     */
    @OnClick(R.id.iv_del)
    public void onClickClear() {
        AppInfoSPManager.getInstance().setSearchKeywords("");
        layoutTag.setVisibility(View.GONE);
        layoutHistoryTitle.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the two tracked beans from beans and then refills items from what is left. The clear
     * and addAll keep items equal to beans before the adapter redraws.
     */
    @Override
    public void onDelClick() {
        if (beans == null) {
            return;
        }
        if (bean1 != null) {
            beans.remove(bean1);
        }
        if (bean2 != null) {
            beans.remove(bean2);
        }
        items.clear();
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }


    /**
     * Pages come from mFragments and titles from mTitles at the same position. Both hold one entry
     * per title, so every position below getCount has a title.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one, so the pager shows the
            // fragments built in initUI or updataHistory.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
