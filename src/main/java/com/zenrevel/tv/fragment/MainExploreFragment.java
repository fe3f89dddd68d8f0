/*
 * Builds a single-column explore feed of a header item, an optional banner carousel row, at most
 * one ad row, and then pages of movie album items. The first load chains three requests: banners,
 * then the ad, then the first movie page. Every outcome of one request (success, fail or
 * exception) starts the next, so the order holds even when one fails. Pull-to-refresh rebuilds the
 * list from the kept header, banner and ad plus page 0, and load-more appends further pages until
 * the server reports the last one. All callbacks mutate the one shared items list and then notify
 * the adapter, and theme events recolor the background.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MainIndexExploreAdItemViewBinder;
import com.zenrevel.tv.adapter.newviewholder.ExploreAlbumtemViewBinderNew;
import com.zenrevel.tv.adapter.newviewholder.ExploreBannerItemViewBinder;
import com.zenrevel.tv.adapter.newviewholder.ExploreHeaderItemViewBinder;
import com.zenrevel.tv.bean.Ad;
import com.zenrevel.tv.bean.ExploreHeader;
import com.zenrevel.tv.bean.ExploreResult;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.bean.HomeBannerResult;
import com.zenrevel.tv.bean.HomeMovieAlbum;
import com.zenrevel.tv.bean.NewExploreMovieAlbum;
import com.zenrevel.tv.event.ChangeThemeEvent;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.MyRecyclerView;
import com.zenrevel.tv.widget.RefreshRecyclerView;
import com.zenrevel.tv.widget.multitype.Items;
import com.zenrevel.tv.widget.multitype.MultiTypeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MainExploreFragment extends BaseFragment {
    /**
     * Number of albums asked for per page request; it is sent to the server as a string.
     */
    private static final int pageSize = 5;
    @BindView(R.id.ll_main_explore)
    LinearLayout llMainExplore;
    @BindView(R.id.rv_movie)
    RefreshRecyclerView rvMovie;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private MultiTypeAdapter adapter;
    /**
     * Backing list handed to the adapter; the network callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private Items items;
    /**
     * Inflated once and cached, so later onCreateView calls return the same view without
     * rebinding, re-registering or reloading.
     */
    private View view;
    private List<HomeBanner> banners;
    private ExploreHeader exploreHeader;//Header布局
    /**
     * Kept after the first banner load so refreshMovies can put it back after clearing the list.
     */
    private HomeBannerResult bannerResult;
    private List<HomeMovieAlbum> albums;
    private List<HomeBannerResult> recommendDatas;
    /**
     * Zero-based page index used by load-more. The first load and every refresh fetch page 0, so
     * the first load-more asks for page 1.
     */
    private int page;
    private boolean isFirstLoad = true;
    private boolean isUserVisiable;
    /**
     * Taken from each movie response; once true, load-more finishes immediately without a request.
     */
    private boolean isLast = false;
    /**
     * First ad from the ad response, kept so a refresh can re-insert it between the banner and the
     * albums.
     */
    private Ad ad;

    /**
     * The lists are created here so they exist before any view or network callback touches them.
     */
    public MainExploreFragment() {
        banners = new ArrayList<>();
        albums = new ArrayList<>();
        recommendDatas = new ArrayList<>();
        page = 0;
    }

    /**
     * Attaches an empty arguments bundle; nothing is read from it in this class.
     */
    public static MainExploreFragment newInstance() {
        MainExploreFragment fragment = new MainExploreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.main_explore_fragment,null,false);
            ButterKnife.bind(this,view);
            // Registration happens only with the first inflation and is undone in onDestroy rather
            // than onDestroyView, matching the cached view's lifetime.
            EventBus.getDefault().register(this);
            initUI();
        }
        return view;
    }

    /**
     * 更改模式
     */
    private void changeUi(){
        if (App.theme==0){
            llMainExplore.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
        }else if (App.theme==1){
            llMainExplore.setBackgroundColor(getResources().getColor(R.color.main_night_bg_color));
        }
    }

    /**
     * 功能描述:     所有UI的初始化
     *
     */
    private void initUI() {
        items = new Items();
        int spanCount = 1;
        // Starts with the night background, then applies App.theme; a ChangeThemeEvent applies
        // later changes.
        int col= getResources().getColor(R.color.main_night_bg_color);
        llMainExplore.setBackgroundColor(col);
        changeUi();
        // A span count of 1 makes the grid behave as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        rvMovie.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        // Each bean class is paired with the binder that draws it, so the items list can hold
        // headers, banners, ads and albums together.
        adapter.register(ExploreHeader.class, new ExploreHeaderItemViewBinder());
        adapter.register(HomeBannerResult.class,new ExploreBannerItemViewBinder());
        adapter.register(Ad.class, new MainIndexExploreAdItemViewBinder());
        adapter.register(NewExploreMovieAlbum.class, new ExploreAlbumtemViewBinderNew());
        adapter.setItems(items);
        rvMovie.setAdapter(adapter);
        rvMovie.setRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isFirstLoad = false;
                // Resetting to 0 lets the next load-more continue from page 1 after the refreshed
                // first page.
                page = 0;
                refreshMovies();
            }
        });
        rvMovie.setLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Still calls loadMoreComplete so the loading footer is dismissed even though
                // nothing is fetched.
                if (isLast) {
                    rvMovie.loadMoreComplete();
                } else {
                    // The page is advanced before the request and is rolled back if the
                    // request fails.
                    page++;
                    getMovies();
                }
            }
        });
        // The header is added before any request starts, so it is always the first row and the
        // banner and ad land after it.
        initHeaderData();
        getBanners();
    }

    private void initHeaderData() {
        exploreHeader = new ExploreHeader();
        items.add(exploreHeader);
        if (adapter!=null) adapter.notifyDataSetChanged();
    }

    /**
     * Always requests page "0", ignoring the page field. On success it clears the list and re-adds
     * header, banner and ad in that order before the new albums, so rows from earlier pages are
     * dropped rather than duplicated.
     */
    private void refreshMovies(){
        HttpApiService apiService = HttpApiServiceProvider.getInstance().provideApiService();
        final Observable<HttpResult<ExploreResult>> apiObservable = apiService.exploreMovieNew("1.1.3", "android", "0", pageSize + "");
        Observable.Transformer<HttpResult<ExploreResult>, ExploreResult> transformer = RxUtil.netWorkSchedules();;
        final Observable<ExploreResult> observable = apiObservable.compose(transformer);
        final ApiResultCallBack<ExploreResult> callBack = new ApiResultCallBack<ExploreResult>() {
            @Override
            protected void onSuccess(ExploreResult exploreResult, String msg) {
                isLast = exploreResult.isLast();
                // Every branch calls refreshComplete so the pull indicator stops whatever the
                // outcome.
                rvMovie.refreshComplete();
                items.clear();
                if (exploreHeader!=null){
                    items.add(exploreHeader);
                }
                if (bannerResult!=null){
                    items.add(bannerResult);
                }
                if (ad!=null){
                    items.add(ad);
                }
                items.addAll(exploreResult.getItems());
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String msg, ExploreResult exploreResult) {
                rvMovie.refreshComplete();
                showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                rvMovie.refreshComplete();
                e.printStackTrace();
            }
        };
        observable.subscribe(callBack);
    }

    /**
     * Requests the current page and appends its albums to the end of the list. For example, after
     * a refresh page is 0; the first load-more raises it to 1 and sends page "1" with size "5".
     */
    private void getMovies() {
        HttpApiService apiService = HttpApiServiceProvider.getInstance().provideApiService();
        Observable<HttpResult<ExploreResult>> observable = apiService.exploreMovieNew("1.1.3", "android", page + "", pageSize + "");
        Observable.Transformer<HttpResult<ExploreResult>, ExploreResult> transformer =  RxUtil.netWorkSchedules();;
        Observable<ExploreResult> apiObservable = observable.compose(transformer);
        ApiResultCallBack<ExploreResult> callBack = new ApiResultCallBack<ExploreResult>() {
            @Override
            protected void onSuccess(ExploreResult exploreResult, String msg) {
                // A null result counts as not last, so load-more stays enabled.
                isLast = exploreResult != null && exploreResult.isLast();
                rvMovie.loadMoreComplete();
                // An empty or missing page leaves the list and adapter untouched.
                if (exploreResult!=null&&exploreResult.getItems()!=null&&exploreResult.getItems().size()>0){
                    items.addAll(exploreResult.getItems());
                    if (adapter!=null)
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(int code, String msg, ExploreResult exploreResult) {
                // Undoes the increment made before the request, so the same page is asked for
                // again. For example, a failed page 2 sets page back to 1, and the next load-more
                // retries 2. The guard keeps page from going below 0.
                if (page > 0) page--;
                rvMovie.loadMoreComplete();
                showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                if (page > 0) page--;
                rvMovie.loadMoreComplete();
            }
        };

        apiObservable.subscribe(callBack);
    }

    /**
     * Returns early while the list is empty; otherwise it re-attaches the adapter and redraws
     * every row.
     */
    private void setData() {
        if (items.size() == 0) return;
        adapter.setItems(items);
        rvMovie.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only stored here; the value is also written to the debug log.
        isUserVisiable = isVisibleToUser;
        MyLog.d("==xxx==Fragment===setUserVisibleHint==="+isVisibleToUser);
    }

    /**
     * 获取轮播广告
     */
    private void getBanners(){
        HttpApiService apiService = HttpApiServiceProvider.getInstance().provideApiService();
        Observable<HttpResult<List<HomeBanner>>> observable = apiService.exploreBanner("1.1.3","android","zenrevel");
        Observable.Transformer<HttpResult<List<HomeBanner>>, List<HomeBanner>> transformer = RxUtil.netWorkSchedules();;
        Observable<List<HomeBanner>> apiObservable = observable.compose(transformer);
        ApiResultCallBack<List<HomeBanner>> callBack = new ApiResultCallBack<List<HomeBanner>>() {
            @Override
            protected void onSuccess(List<HomeBanner> homeBanners, String msg) {
                if (homeBanners!=null&&homeBanners.size()>0){
                    bannerResult=new HomeBannerResult();
                    bannerResult.setBanners(homeBanners);
                    items.add(bannerResult);
                    if (adapter!=null)
                    adapter.notifyDataSetChanged();
                }
                // The ad request follows whether or not banners arrived, which keeps the load
                // chain going.
                getAd();

            }

            @Override
            protected void onFail(int code, String msg, List<HomeBanner> homeBanners) {
                showToast(msg);
                getAd();
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
                getAd();
            }
        };
        apiObservable.subscribe(callBack);
    }

    /**
     * 获取插叙列表上的广告
     */
    private void getAd(){
        HttpApiService apiService = HttpApiServiceProvider.getInstance().provideApiService();
        Observable<HttpResult<List<Ad>>> observable = apiService.adBanner("explore","android","1.1.3");
        Observable.Transformer<HttpResult<List<Ad>>, List<Ad>> transformer = RxUtil.netWorkSchedules();;
        Observable<List<Ad>> apiObservable = observable.compose(transformer);
        ApiResultCallBack<List<Ad>> callBack = new ApiResultCallBack<List<Ad>>() {
            @Override
            protected void onSuccess(List<Ad> ads, String msg) {
                if (ads!=null&&ads.size()>0){
                    if (ads.get(0)!=null){
                        ad=ads.get(0);
                        if (ad!=null){
                            items.add(ad);
                        }
                        if (adapter!=null)
                        adapter.notifyDataSetChanged();
                    }

                }
                getMovies();
            }

            @Override
            protected void onFail(int code, String msg, List<Ad> ads) {
                getMovies();
            }

            @Override
            protected void onException(Throwable e) {
                getMovies();
            }
        };

        apiObservable.subscribe(callBack);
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * EventBus calls this on the main thread, so changing the view is allowed here.
     * notifyDataSetChanged rebinds every row after the background color changes.
     */
    public void onEventMainThread(ChangeThemeEvent event){
        changeUi();
        adapter.notifyDataSetChanged();
    }
}
