/*
 * Hosts a two-page search screen where page 0 shows search history and page 1 shows results, with
 * one button whose label follows the shown page. A keyword arrives from the text field (enter key
 * or button) or from a SelectKeyWordEvent on the default EventBus. Each of these paths stores the
 * keyword in the comma-joined history kept by AppInfoSPManager, refreshes the history page and
 * passes the keyword to the results page. The fields fragment and resultFragment are shared by all
 * three paths and are set up in initUI.
 */
package com.zenrevel.tv.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.zenrevel.tv.event.SelectKeyWordEvent;
import com.zenrevel.tv.fragment.BaseFragment;
import com.zenrevel.tv.fragment.MainSearchHistoryFragment;
import com.zenrevel.tv.fragment.MainSearchResultFragment;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.MyViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements the pager listener itself so that onPageSelected can keep btnSearch's label matched
 * to the page on screen.
 */
public class SearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.iv_search_search)
    ImageView ivSearchSearch;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_search_background)
    LinearLayout llSearchBackground;
    @BindView(R.id.viewpager)
    MyViewPager viewPager;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;

    /**
     * Pages in adapter order: index 0 is the history fragment and index 1 the result fragment; the
     * casts in instantiateItem rely on this order.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * History page; updataHistory is called on it after every change to the stored keyword string.
     */
    MainSearchHistoryFragment fragment;
    private MainSearchResultFragment resultFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it,
        // and binding must come before initUI, which uses those views.
        setContentView(R.layout.activity_search);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives
        // SelectKeyWordEvent posts.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initUI();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initUI() {

        // Built with an empty argument Bundle and added first to fragments, so it becomes page 0.
        fragment = new MainSearchHistoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_NULL, the action id sent for a plain enter key rather than an IME
                // action button, starts a search; other ids do nothing.
                switch (i) {
                    case EditorInfo.IME_NULL:

                        String keyword = etContent.getText().toString();
                        if (TextUtils.isEmpty(keyword)) {
                            showToast("请输入内容");
                        } else {
                            // History grows by appending. For example, stored "" with keyword
                            // "tea" saves "tea", and stored "tea" with keyword "rice" saves
                            // "tea,rice".
                            String keywords = AppInfoSPManager.getInstance().getSearchKeywords();
                            MyLog.d("TEST--keywords:" + keywords);
                            if (TextUtils.isEmpty(keywords)) {//首次
                                AppInfoSPManager.getInstance().setSearchKeywords(keyword);
                                fragment.updataHistory();
                            } else {//非首次
                                // History is one comma-joined string, split into entries here, so
                                // a keyword is skipped only when it equals a stored entry.
                                // For example, "ab" is still appended when "abc" is stored.
                                boolean contains = Arrays.asList(keywords.split(",")).contains(keyword);
                                if (!contains) {
                                    StringBuffer buffer = new StringBuffer(keywords);
                                    keywords = buffer.append(",").append(keyword).toString();
                                    AppInfoSPManager.getInstance().setSearchKeywords(keywords);
                                    fragment.updataHistory();
                                }

                            }
                            // Shows the results page, then hands the keyword to the result
                            // fragment.
                            viewPager.setCurrentItem(1);
                            resultFragment.setKeyword(keyword);

                            btnSearch.setText("取消");

                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the widget's default handling
                // still runs.
                return false;
            }
        });

        fragments = new ArrayList<>();
        fragments.add(fragment);

        resultFragment = MainSearchResultFragment.newInstance();
        fragments.add(resultFragment);

        FragmentManager fm = getSupportFragmentManager();
        // getItem hands out the instances built above, and instantiateItem keeps the fields fragment
        // and resultFragment pointed at the objects the pager shows, including restored ones.
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // Position 0 is the history page and any other position the results page, matching
                // the order of fragments.
                if (position == 0) {
                    fragment = (MainSearchHistoryFragment) item;
                } else {
                    resultFragment = (MainSearchResultFragment) item;
                }
                return item;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
        // A limit equal to the page count (2) keeps both fragments created whichever page is
        // shown, so updataHistory and setKeyword reach live instances.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // Also fires on user swipes, so the label follows the page however it changes.
        viewPager.setOnPageChangeListener(this);
        // Page 0 is shown first, so the label starts as the search action.
        btnSearch.setText("确定");

        initThemeUi();

    }

    /**
     * Colors the search bar from the base_button_bg resource and gives the input fixed hint and
     * text colors.
     */
    private void initThemeUi() {
        Resources resources = getResources();
        int colorPrimary = resources.getColor(R.color.base_button_bg);
        llSearchBackground.setBackgroundColor(colorPrimary);
        etContent.setHintTextColor(Color.parseColor("#888796"));
        etContent.setTextColor(Color.BLACK);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Page 0 gets the search label and page 1 the cancel label; no other index exists with two
     * pages.
     */
    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            btnSearch.setText("确定");
        } else if (i == 1) {
            btnSearch.setText("取消");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The button works as a toggle: on page 0 it runs the same empty check and history save as the
     * enter key, and on page 1 it returns to history.
     */
    @OnClick(R.id.btn_search)
    public void onClickSearchMovie() {
        if (viewPager.getCurrentItem() == 0) {
            String keyword = etContent.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入内容");
            } else {
                String keywords = AppInfoSPManager.getInstance().getSearchKeywords();
                MyLog.d("TEST--keywords:" + keywords);
                if (TextUtils.isEmpty(keywords)) {//首次
                    AppInfoSPManager.getInstance().setSearchKeywords(keyword);
                    fragment.updataHistory();
                } else {//非首次
                    // Same exact-entry test and append as in the editor action, so both input
                    // paths produce the same stored string.
                    boolean contains = Arrays.asList(keywords.split(",")).contains(keyword);
                    if (!contains) {
                        StringBuffer buffer = new StringBuffer(keywords);
                        keywords = buffer.append(",").append(keyword).toString();
                        AppInfoSPManager.getInstance().setSearchKeywords(keywords);
                        fragment.updataHistory();
                    }

                }
                viewPager.setCurrentItem(1);
                resultFragment.setKeyword(keyword);

                btnSearch.setText("取消");
            }
        } else {
            // Going back to history leaves etContent's text as it was.
            viewPager.setCurrentItem(0);
            btnSearch.setText("确定");
        }
    }

    /**
     * EventBus calls this on the main thread for each SelectKeyWordEvent, and null or empty
     * keywords are ignored. The keyword is copied into etContent so the field shows what was
     * searched, then saved to history the same way typed input is.
     */
    public void onEventMainThread(SelectKeyWordEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.keyword)) {
                // setCurrentItem fires onPageSelected when the page changes, which sets the button
                // label, so no setText is needed here.
                viewPager.setCurrentItem(1);

                etContent.setText(event.keyword);
                resultFragment.setKeyword(event.keyword);

                String keywords = AppInfoSPManager.getInstance().getSearchKeywords();
                MyLog.d("TEST--keywords:" + keywords);
                if (TextUtils.isEmpty(keywords)) {//首次
                    AppInfoSPManager.getInstance().setSearchKeywords(event.keyword);
                    fragment.updataHistory();
                } else {//非首次
                    boolean contains = Arrays.asList(keywords.split(",")).contains(event.keyword);
                    if (!contains) {
                        StringBuffer buffer = new StringBuffer(keywords);
                        keywords = buffer.append(",").append(event.keyword).toString();
                        AppInfoSPManager.getInstance().setSearchKeywords(keywords);
                        fragment.updataHistory();
                    }

                }

            }
        }
    }

}
