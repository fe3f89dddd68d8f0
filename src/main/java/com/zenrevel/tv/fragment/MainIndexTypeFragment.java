/*
 * Shows a paged three-column grid of videos for one category, with up to three horizontal filter
 * rows (genre, area, year) built from the VideoChannel passed in the arguments. newInstance stores
 * the category type and channel; onCreateView inflates and binds once, registers with EventBus and
 * calls initUI, which builds the filter rows, the grid, refresh and load-more handling, app bar
 * offset listeners, and fires the first request. getVideos sends the type, the current
 * area/year/genre selections and the page, and its callback either replaces or appends the shared
 * videoItems list depending on isFirstLoad. A filter click in onBtnClick resets paging and
 * reloads, and ChangeThemeEvent recolors the header and refreshes every adapter.
 */
package com.zenrevel.tv.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.HomeTypeMovieListAdapter;
import com.zenrevel.tv.adapter.MovieTypeAdapter;
import com.zenrevel.tv.bean.CategoryVideoList;
import com.zenrevel.tv.bean.MovieType;
import com.zenrevel.tv.bean.VideoChannel;
import com.zenrevel.tv.event.ChangeThemeEvent;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.MyRecyclerView;
import com.zenrevel.tv.widget.RecyclerHomeItemDecoration;
import com.zenrevel.tv.widget.RefreshRecyclerView;
import com.zenrevel.tv.widget.SpacesItemRightDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Implements OnButtonClickListener so all three MovieTypeAdapter rows report clicks here; the
 * condition constant each adapter was built with comes back as the id in onBtnClick.
 */
public class MainIndexTypeFragment extends BaseFragment implements MovieTypeAdapter.OnButtonClickListener {

    /**
     * Ids handed to the three filter adapters and matched in onBtnClick to decide which selection
     * field to update.
     */
    private final int CONDITION_TYPE = 1;
    private final int CONDITION_AREA = 2;
    private final int CONDITION_YEAR = 3;

    /**
     * Cached root view, so a re-created view hierarchy reuses the same inflated layout and
     * binding, EventBus registration and initUI run only once per instance.
     */
    private View view;
    private VideoChannel videoChannel;

    @BindView(R.id.iv_main_index_type_background)
    ImageView ivMainIndexTypeBackground;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.rv_movie)
    RefreshRecyclerView recyclerView;
    //条件筛选可展开的那部分布局
    @BindView(R.id.rl_all_type)
    RelativeLayout rlAllType;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    private HomeTypeMovieListAdapter adapter;

    @BindView(R.id.scrollView_type)
    RecyclerView viewType;
    @BindView(R.id.scrollView_area)
    RecyclerView viewArea;
    @BindView(R.id.scrollView_year)
    RecyclerView viewYear;

    private MovieTypeAdapter typeAdapter;
    private MovieTypeAdapter areaAdapter;
    private MovieTypeAdapter yearAdapter;

    /**
     * Backing list for the grid adapter: a first-page response replaces this reference, later
     * pages are appended to it, and a filter change clears it.
     */
    private List<CategoryVideoList.VideoItem> videoItems = new ArrayList<>();
    private int totalPage = 0;
    /**
     * Zero-based page index sent with each request; load-more increments it, refresh and filter
     * changes reset it to 0, and a failed request steps it back.
     */
    private int page = 0;
    private static final int pageSize = 20;
    /**
     * Set from the server response; while true, load-more requests are ignored.
     */
    private boolean isLast = false;
    /**
     * True for an initial, refreshed or re-filtered load; it picks refreshComplete over
     * loadMoreComplete and replacing over appending the results.
     */
    private boolean isFirstLoad = true;

    private List<MovieType> leixingTypes = new ArrayList<>();
    private List<MovieType> areaTypes = new ArrayList<>();
    private List<MovieType> yearTypes = new ArrayList<>();

    private String subType = "";
    private List<String> subTypes;
    /**
     * These three strings are sent verbatim as the area, genre and year parameters; each setXData
     * call overwrites its default with the first entry of a non-empty list.
     */
    private String selectedArea = "全部"; //选择的地区
    private String selectedType = "全部"; //选择的类型
    private String selectedYear = "全部"; //选择的年代

    private int type; //电影类型
    @BindView(R.id.tv_all_type)
    TextView tvAllType;

    /**
     * Guards setConditionLayout so it is set up once; initUI sets it before the first request, so
     * the success callback returns before repeating the setup.
     */
    private boolean isShowCondition = false; //条件筛选是否已设置
    /**
     * Pixel height of the filter area: 154dp minus 51dp for each hidden row, e.g. with the year
     * row hidden it is 103dp converted to pixels.
     */
    private int expandTabbarH; //展开筛选框的高度，即appbar的高度
    private boolean isShowConditionLayout = false;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * The channel goes in as a Serializable, and initUI reads both arguments back, so the fragment
     * must be created here for getArguments to hold them.
     */
    public static MainIndexTypeFragment newInstance(int type, VideoChannel videoChannel) {
        MainIndexTypeFragment fragment = new MainIndexTypeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("channel", videoChannel);
        fragment.setArguments(args);
        return fragment;
    }

    public MainIndexTypeFragment() {
// Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        if (view == null) {
            // No parent is passed, so layout params come from the layout root itself; binding must
            // precede initUI because initUI uses the bound views.
            view = inflater.inflate(R.layout.fragment_main_index_type, null, false);
            ButterKnife.bind(this, view);
            // Paired with the unregister in onDestroy; being inside the null check keeps it to a
            // single registration per instance.
            EventBus.getDefault().register(this);
            initUI();
        }
        return view;
    }

    private void initUI() {
        type = getArguments().getInt("type");
        tvAllType.setText("下拉筛选");

        // Shows the collapsed filter bar only when the app bar is fully collapsed: with a total
        // scroll range of 300, an offset of -300 shows it, while 0 or -150 hides it.
        layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
//展开
                    rlAllType.setVisibility(View.GONE);
                    Log.e("fjsdaiooijfasd", "展开" + recyclerView.isCanRefresh());
                } else {
                    int abs = Math.abs(verticalOffset);
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    if (abs >= totalScrollRange) {
//折叠
                        rlAllType.setVisibility(View.VISIBLE);
                        Log.e("fjsdaiooijfasd", "折叠" + recyclerView.isCanRefresh());
                    } else {
//其他
                        rlAllType.setVisibility(View.GONE);
                        Log.e("fjsdaiooijfasd", "其他" + recyclerView.isCanRefresh());
                    }
                }
            }
        });
        adapter = new HomeTypeMovieListAdapter(getActivity(), videoItems);
        // Three spans, matching the column count of 3 given to the item decoration with 8dp and
        // 2dp spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.addItemDecoration(new RecyclerHomeItemDecoration(DisplayUtil.dip2px(getActivity(), 8), DisplayUtil.dip2px(getActivity(), 2), 3));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getRefreshFrame().disableWhenHorizontalMove(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and isFirstLoad makes the response replace the grid instead of
                // appending to it.
                page = 0;
                MainIndexTypeFragment.this.isFirstLoad = true;
                MainIndexTypeFragment.this.getVideos();
            }
        });
        recyclerView.setLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the server reports the last page, no further page is requested and page
                // stays unchanged.
                if (isLast) {
                    return;
                }
                page++;
                MainIndexTypeFragment.this.getVideos();
            }
        });
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward pull first expands the bar instead of triggering a refresh.
        layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
//展开
                    recyclerView.setCanRefresh(true);
                } else {
                    recyclerView.setCanRefresh(false);
                }
            }
        });

        // The channel must be present here, since its genre, area and year lists are read
        // directly.
        videoChannel = (VideoChannel) getArguments().getSerializable("channel");
        if (!isShowCondition) {
            isShowCondition = true;
            // Each setter hides its row for a null or empty list; setConditionLayout must follow
            // them because it reads the row visibilities to size the filter area.
            setTypeData(videoChannel.getGenre());
            setAreaData(videoChannel.getArea());
            setYearData(videoChannel.getYear());
            setConditionLayout();
            // The divider is hidden only when all three filter lists are null or empty.
            if ((videoChannel.getGenre() == null || videoChannel.getGenre().size() == 0)
                    && (videoChannel.getArea() == null || videoChannel.getArea().size() == 0)
                    && (videoChannel.getYear() == null || videoChannel.getYear().size() == 0)) {
                viewLine.setVisibility(View.GONE);
            }
        }
        // The first request runs with isFirstLoad still true and page 0, so its result fills the
        // grid through the replace path.
        getVideos();

        //区分主题
        if (App.theme == 0) {
            layoutHeader.setBackgroundColor(getContext().getResources().getColor(R.color.movie_type));
            ivMainIndexTypeBackground.setBackgroundColor(Color.BLACK);
            ivMainIndexTypeBackground.setAlpha(0.4f);
            tvAllType.setTextColor(Color.BLACK);
        } else if (App.theme == 1) {
            layoutHeader.setBackgroundColor(getContext().getResources().getColor(R.color.new_back_day_theme));
            ivMainIndexTypeBackground.setBackgroundColor(Color.parseColor("#CCCBCC"));
            ivMainIndexTypeBackground.setAlpha(0.8f);
            tvAllType.setTextColor(Color.BLACK);
        }

    }


    /**
     * Builds the category request from the current fields; every parameter is passed as a string,
     * and the size literal "20" matches pageSize.
     */
    private void getVideos() {
        HttpApiServiceProvider httpProvider = HttpApiServiceProvider.getInstance();
        HttpApiService httpService = httpProvider.provideApiService();
        Observable<HttpResult<CategoryVideoList>> videoObservable;
        Observable.Transformer<HttpResult<CategoryVideoList>, HttpResult<CategoryVideoList>> schedule;

        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();

        // This local type shadows the field and holds the int category converted to text.
        String type = builder1.append("").append(this.type).toString();
        String area = selectedArea;
        String year = selectedYear;
        String genre = selectedType;
        String page = builder2.append(this.page).append("").toString();
        String size = "20";

        videoObservable = httpService.getVideoListByCategory(type, area, year, genre, page, size);
        schedule = RxUtil.netWorkSchedules();
        videoObservable
                .compose(schedule)
                .subscribe(new ApiResultCallBack<CategoryVideoList>() {
                    @Override
                    protected void onSuccess(CategoryVideoList itemList, String message) {
                        dismissLoadingDialog();
//设置是否有下一页了
                        isLast = itemList != null && itemList.isIsLast();
                        // Read before isFirstLoad is cleared below, so the spinner matching the
                        // request that was started is the one stopped.
                        if (isFirstLoad) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                        if (itemList != null && itemList.getItems() != null && itemList.getItems().size() > 0) {
                            if (isFirstLoad) {
                                MainIndexTypeFragment.this.isFirstLoad = false;
                                // After a first page the grid shows the server's list itself, so
                                // later pages are appended to that list and passed back through
                                // setItems.
                                videoItems = itemList.getItems();
                            } else {
                                videoItems.addAll(itemList.getItems());
                            }
                            adapter.setItems(videoItems);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page clears the grid; an empty later page leaves the
                            // existing items untouched.
                            if (isFirstLoad) {
                                isFirstLoad = false;
                                videoItems.clear();
                                adapter.setItems(videoItems);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        if (itemList == null) {
                            return;
                        }
//设置下拉显示条件筛选框，并且不会一直显示
                        if (isShowCondition) {
                            return;
                        }
                        isShowCondition = true;
                        setConditionLayout();
                    }

                    @Override
                    protected void onException(Throwable e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                        // Rolls back the increment from load-more so a retry asks for the same
                        // page, e.g. a failed page 2 returns page to 1 and the next load-more
                        // requests 2 again; the guard keeps it from going below 0.
                        if (MainIndexTypeFragment.this.page > 0) MainIndexTypeFragment.this.page--;
                        if (isFirstLoad) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg, CategoryVideoList categoryVideoList) {
                        dismissLoadingDialog();
                        if (MainIndexTypeFragment.this.page > 0) MainIndexTypeFragment.this.page--;
                        showToast(msg);
                        if (isFirstLoad) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Sizes the filter area from whichever rows are visible, then adds a listener that swaps in a
     * one-line summary of the current selections once the bar has scrolled past that height.
     */
    private void setConditionLayout() {
        expandTabbarH = DisplayUtil.dip2px(getActivity(), 154);
        float tabHeight = 51;
        if (viewArea.getVisibility() == View.GONE) {
            expandTabbarH -= DisplayUtil.dip2px(getActivity(), tabHeight);
        }
        if (viewYear.getVisibility() == View.GONE) {
            expandTabbarH -= DisplayUtil.dip2px(getActivity(), tabHeight);
        }
        if (viewType.getVisibility() == View.GONE) {
            expandTabbarH -= DisplayUtil.dip2px(getActivity(), tabHeight);
        }
        MyLog.d("TEST----expandTabbarH:" + expandTabbarH);
        layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapsing gives negative offsets: with expandTabbarH at 300 px, -299 keeps the
                // summary hidden while -300 or less shows it as "area . type . year".
                if (verticalOffset > 0 - expandTabbarH) {
//展开
                    tvCondition.setVisibility(View.GONE);
                } else {
                    tvCondition.setText(selectedArea + " . " + selectedType + " . " + selectedYear);
                    tvCondition.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Hides the row for missing genres; otherwise builds unselected MovieType items, marks the
     * first selected, and gives the adapter that item as lastType.
     */
    private void setTypeData(List<String> subTypes) {
        if (null == subTypes) {
            viewType.setVisibility(View.GONE);
            return;
        }
        if (subTypes.size() == 0) {
            viewType.setVisibility(View.GONE);
            return;
        }
        viewType.setVisibility(View.VISIBLE);
        leixingTypes.clear();
        for (String type : subTypes) {
            leixingTypes.add(new MovieType(type, 0));
        }
//设置横向的layoutMannager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        viewType.setLayoutManager(layoutManager);
        viewType.addItemDecoration(new SpacesItemRightDecoration(DisplayUtil.dip2px(getActivity(), 0)));
//默认选中第一个
        leixingTypes.get(0).setSelected(1);
        // The first entry becomes the active genre, so the first request already filters by it
        // rather than by the default string.
        selectedType = leixingTypes.get(0).getTitle();
        typeAdapter = new MovieTypeAdapter(getActivity(), CONDITION_TYPE, leixingTypes);
        typeAdapter.lastType = leixingTypes.get(0);
        typeAdapter.setItemClickListener(this);
        viewType.setAdapter(typeAdapter);
    }

    /**
     * Same pattern as setTypeData for the area row, storing the first entry in selectedArea.
     */
    private void setAreaData(List<String> subTypes) {
        if (null == subTypes) {
            viewArea.setVisibility(View.GONE);
            return;
        }
        if (subTypes.size() == 0) {
            viewArea.setVisibility(View.GONE);
            return;
        }
        viewArea.setVisibility(View.VISIBLE);
        areaTypes.clear();
        for (String type : subTypes) {
            areaTypes.add(new MovieType(type, 0));
        }
//设置横向的layoutMannager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        viewArea.setLayoutManager(layoutManager);
        viewArea.addItemDecoration(new SpacesItemRightDecoration(DisplayUtil.dip2px(getActivity(), 0)));
//默认选中第一个
        areaTypes.get(0).setSelected(1);
        selectedArea = areaTypes.get(0).getTitle();
        areaAdapter = new MovieTypeAdapter(getActivity(), CONDITION_AREA, areaTypes);
        areaAdapter.lastType = areaTypes.get(0);
        areaAdapter.setItemClickListener(this);
        viewArea.setAdapter(areaAdapter);
    }

    /**
     * Same pattern as setTypeData for the year row, storing the first entry in selectedYear.
     */
    private void setYearData(List<String> subTypes) {
        if (null == subTypes) {
            viewYear.setVisibility(View.GONE);
            return;
        }
        if (subTypes.size() == 0) {
            viewYear.setVisibility(View.GONE);
            return;
        }
        viewYear.setVisibility(View.VISIBLE);
        yearTypes.clear();
        for (String type : subTypes) {
            yearTypes.add(new MovieType(type, 0));
        }
//设置横向的layoutMannager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        viewYear.setLayoutManager(layoutManager);
        viewYear.addItemDecoration(new SpacesItemRightDecoration(DisplayUtil.dip2px(getActivity(), 0)));
//默认选中第一个
        yearTypes.get(0).setSelected(1);
        selectedYear = yearTypes.get(0).getTitle();
        yearAdapter = new MovieTypeAdapter(getActivity(), CONDITION_YEAR, yearTypes);
        yearAdapter.lastType = yearTypes.get(0);
        yearAdapter.setItemClickListener(this);
        viewYear.setAdapter(yearAdapter);
    }

    @Override
    public void onBtnClick(int id, MovieType item) {
        if (id == CONDITION_TYPE) {
            selectedType = item.getTitle();
            tvAllType.setText(selectedArea + "·" + selectedType + "·" + selectedYear);
            MyLog.d("TEST--selectedType:" + selectedType);
        } else if (id == CONDITION_AREA) {
            selectedArea = item.getTitle();
            tvAllType.setText(selectedArea + "·" + selectedType + "·" + selectedYear);
            MyLog.d("TEST--selectedArea:" + selectedArea);
        } else if (id == CONDITION_YEAR) {
            selectedYear = item.getTitle();
            tvAllType.setText(selectedArea + "·" + selectedType + "·" + selectedYear);
            MyLog.d("TEST--selectedYear:" + selectedYear);
        }
        // When all three selections equal the "全部" default, the label goes back to the initial
        // pull-down hint instead of the joined values.
        if (selectedArea.equals("全部") && selectedType.equals("全部") && selectedYear.equals("全部")) {
            tvAllType.setText("下拉筛选");
        }
        // isFirstLoad and page are reset before the request so its response replaces the cleared
        // grid and ends the refresh spinner.
        isFirstLoad = true;
        page = 0;
        videoItems.clear();
        adapter.setItems(videoItems);
        adapter.notifyDataSetChanged();
        getVideos();
    }

    /**
     * 设置fragment被允许可见的时候调用
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                GlideApp.get(getActivity()).clearMemory();
            }
        }
    }


    /**
     * Handled on the main thread by EventBus naming convention; it redraws the grid and filter
     * adapters so their items pick up the new theme, and restyles the header.
     */
    public void onEventMainThread(ChangeThemeEvent msg) {
        adapter.notifyDataSetChanged();
        //区分主题
        if (App.theme == 0) {
            layoutHeader.setBackgroundColor(getContext().getResources().getColor(R.color.movie_type));
            ivMainIndexTypeBackground.setBackgroundColor(Color.BLACK);
            ivMainIndexTypeBackground.setAlpha(0.4f);
            tvAllType.setTextColor(Color.WHITE);

            if (typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }
            if (areaAdapter != null) {
                areaAdapter.notifyDataSetChanged();
            }
            if (yearAdapter != null) {
                yearAdapter.notifyDataSetChanged();
            }
        } else if (App.theme == 1) {
            layoutHeader.setBackgroundColor(getContext().getResources().getColor(R.color.new_back_day_theme));
            ivMainIndexTypeBackground.setBackgroundColor(Color.parseColor("#CCCBCC"));
            ivMainIndexTypeBackground.setAlpha(0.8f);
            tvAllType.setTextColor(Color.BLACK);

            if (typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }
            if (areaAdapter != null) {
                areaAdapter.notifyDataSetChanged();
            }
            if (yearAdapter != null) {
                yearAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_condition)
    public void onClickTvCondition() {
//点击条件筛选返回顶部并且展开
        recyclerView.scrollToPosition(0);
        layoutAppbar.setExpanded(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreateView, so theme events stop reaching this
        // instance.
        EventBus.getDefault().unregister(this);
    }


}
