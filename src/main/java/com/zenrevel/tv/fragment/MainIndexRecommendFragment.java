/*
 * Builds a single-column recommendation feed from three chained requests: getBanners, then getAd,
 * then getMovies, so a banner row, an ad and pages of movie albums are appended to one shared
 * Items list in that order. MultiTypeAdapter renders that list, picking a binder by each item's
 * class. The page and isLast fields drive load-more paging, and pull-to-refresh rebuilds the list
 * from the cached bannerResult and ad plus a fresh first page. ChangeThemeEvent posts arriving
 * over EventBus rebind the rows and repaint the background.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MainIndexRecommendAdItemViewBinder;
import com.zenrevel.tv.adapter.newviewholder.MainIndexRecommendAlbumtemViewBinder;
import com.zenrevel.tv.adapter.newviewholder.MainIndexRecommendBannerItemViewBinder;
import com.zenrevel.tv.adapter.viewholder.HomeAlbumtemViewBinder;
import com.zenrevel.tv.adapter.viewholder.HomeBannerItemViewBinder;
import com.zenrevel.tv.bean.Ad;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.bean.HomeBannerResult;
import com.zenrevel.tv.bean.HomeMovieAlbum;
import com.zenrevel.tv.bean.NewHomeMovieAlbum;
import com.zenrevel.tv.event.ChangeThemeEvent;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.MyRecyclerView;
import com.zenrevel.tv.widget.RefreshRecyclerView;
import com.zenrevel.tv.widget.multitype.Items;
import com.zenrevel.tv.widget.multitype.MultiTypeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainIndexRecommendFragment extends BaseFragment {

    MyOnBannerTouchListner myOnBannerTouchListner;

    public void setMyOnBannerTouchListner(MyOnBannerTouchListner myOnBannerTouchListner) {
        this.myOnBannerTouchListner = myOnBannerTouchListner;
    }

    private View view;

    /**
     * The arguments Bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static MainIndexRecommendFragment newInstance() {
        MainIndexRecommendFragment fragment = new MainIndexRecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_movie)
    RefreshRecyclerView rvMovie;

    private HomeAlbumtemViewBinder albumtemViewBinder;
    private MultiTypeAdapter adapter;
    private HomeBannerItemViewBinder bannerHomeItemViewBinder;

    /**
     * Set from each getMovies response; while true, load-more requests are skipped.
     */
    private boolean isLast;
    /**
     * Zero-based page index sent to the movie endpoint; raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page;
    /**
     * Backing list of the adapter, shared by every request callback; rows appear in the order the
     * callbacks append them.
     */
    private Items items;

    private List<HomeBannerResult> recommendDatas = new ArrayList<>();
    /**
     * Cached first ad, re-added by refreshMovies after the list is cleared.
     */
    private Ad ad;
    private List<HomeBanner> banners = new ArrayList<>();
    private boolean isUserVisiable;
    /**
     * Wraps every fetched banner into one list row and is kept so a refresh can re-add it without
     * another request.
     */
    private HomeBannerResult bannerResult;
    private List<NewHomeMovieAlbum> albums = new ArrayList<>();

    public MainIndexRecommendFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is recreated, binding, EventBus
        // registration and initUI run once per fragment instance; this matches the single
        // unregister in onDestroy.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_index_recommend, null, false);
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);

            initUI();
        }
        return view;
    }

    @BindView(R.id.ll_main_index_recommend)
    LinearLayout llMainIndexRecommend;

    /**
     * greenrobot EventBus calls this on the main thread because of the method name.
     * notifyDataSetChanged makes the binders redraw every row for the new theme. Theme values
     * other than 0 or 1 leave the background as it was.
     */
    public void onEventMainThread(ChangeThemeEvent event) {
        adapter.notifyDataSetChanged();
        if (App.theme == 0) {
            llMainIndexRecommend.setBackgroundColor(getContext().getResources().getColor(R.color.main_window));
        } else if (App.theme == 1) {
            llMainIndexRecommend.setBackgroundColor(getContext().getResources().getColor(R.color.dn_main_window));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initUI() {
        adapter = new MultiTypeAdapter();
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        rvMovie.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvMovie.setRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging is reset before refreshMovies, which replaces the whole list on success
                // rather than appending to it.
                page = 0;
                isLast = false;
                refreshMovies();
            }
        });
        rvMovie.setLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is increased before the request. For example, if the request for page 2
                // fails, getMovies sets page back to 1, so the next load-more asks for page 2
                // again.
                if (!isLast) {
                    page += 1;
                    getMovies();
                }
            }
        });

        MainIndexRecommendBannerItemViewBinder mainIndexRecommendBannerItemViewBinder = new MainIndexRecommendBannerItemViewBinder();
        // The Ad binder is registered only when the config flag is 1. getAd adds an Ad item under
        // the same condition, so an Ad never reaches the adapter without a binder.
        if (App.getInstance().getAppConfig().getHomeAdBanner() == 1) {
            adapter.register(Ad.class, new MainIndexRecommendAdItemViewBinder());
        }
        adapter.register(NewHomeMovieAlbum.class, new MainIndexRecommendAlbumtemViewBinder());
        adapter.register(HomeBannerResult.class, mainIndexRecommendBannerItemViewBinder);

        items = new Items();
        adapter.setItems(items);
        rvMovie.setAdapter(adapter);

        if (App.theme == 0) {
            llMainIndexRecommend.setBackgroundColor(getContext().getResources().getColor(R.color.main_window));
        } else if (App.theme == 1) {
            llMainIndexRecommend.setBackgroundColor(getContext().getResources().getColor(R.color.dn_main_window));
        }

        // Starts the chain. Each callback of getBanners and getAd, including failures, calls the
        // next step, so movies still load when banners or ads fail.
        getBanners();
    }

    private void getAd() {
        // Requests the ad for the home placement. Success, failure and exception all continue to
        // getMovies.
        HttpApiServiceProvider.getInstance().provideApiService().adBanner("home", "android", "1.1.3")
                .compose(RxUtil.netWorkSchedules())
                .subscribe(new ApiResultCallBack<List<Ad>>() {
                    @Override
                    protected void onFail(int errorCode, String message, List<Ad> ads) {
                        getMovies();
                    }

                    @Override
                    protected void onException(Throwable e) {
                        getMovies();
                    }

                    @Override
                    protected void onSuccess(List<Ad> ads, String message) {
                        int homeAdBanner = App.getInstance().getAppConfig().getHomeAdBanner();
                        if (homeAdBanner == 1) {
                            if (ads != null) {
                                if (ads.size() > 0) {
                                    // Only the first ad is used. A null or empty list, or a null
                                    // first element, adds nothing.
                                    Ad adItem = ads.get(0);
                                    if (adItem != null) {
                                        ad = ads.get(0);
                                        items.add(ad);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                        getMovies();
                    }
                });
    }

    /**
     * Fetches the banners. A failure shows the server message, and an exception only prints the
     * stack trace; both then move on to getAd.
     */
    private void getBanners() {
        HttpApiServiceProvider.getInstance().provideApiService().homeBanner("1.1.3", "android", "zenrevel")
                .compose(RxUtil.netWorkSchedules())
                .subscribe(new ApiResultCallBack<List<HomeBanner>>() {
                    @Override
                    protected void onFail(int errorCode, String message, List<HomeBanner> homeBanners) {
                        showToast(message);
                        getAd();
                    }

                    @Override
                    protected void onException(Throwable e) {
                        e.printStackTrace();
                        getAd();
                    }

                    @Override
                    protected void onSuccess(List<HomeBanner> homeBanners, String message) {
                        // A null or empty banner list adds no row, and bannerResult stays null so
                        // refreshMovies skips it as well.
                        if (homeBanners != null) {
                            if (homeBanners.size() > 0) {
                                bannerResult = new HomeBannerResult();
                                bannerResult.setBanners(homeBanners);
                                items.add(bannerResult);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        getAd();
                    }
                });
    }

    private void getMovies() {
        // Each request asks for 5 albums.
        int pageSize = 5;
        HttpApiServiceProvider.getInstance().provideApiService().homeMovie("1.1.3", "android", page, pageSize)
                .compose(RxUtil.netWorkSchedules())
                .subscribe(new ApiResultCallBack<HomeMovieAlbum>() {
                    @Override
                    protected void onSuccess(HomeMovieAlbum homeMovieAlbum, String message) {
                        if (homeMovieAlbum != null) {
                            // The server's last-page flag stops load-more once it is true.
                            isLast = homeMovieAlbum.isLast();
                            if (homeMovieAlbum.getItems().size() > 0) {
                                items.addAll(homeMovieAlbum.getItems());
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Both calls are made because this method serves the initial load and
                        // load-more alike, so whichever indicator is active gets stopped.
                        rvMovie.refreshComplete();
                        rvMovie.loadMoreComplete();
                    }

                    @Override
                    protected void onFail(int errorCode, String message, HomeMovieAlbum homeMovieAlbum) {
                        showToast(message);
                        // Undoes the increment from onLoadMore so the same page is requested next
                        // time; page never drops below 0.
                        if (page > 0) page -= 1;
                        rvMovie.refreshComplete();
                        rvMovie.loadMoreComplete();
                    }

                    @Override
                    protected void onException(Throwable e) {
                        e.printStackTrace();
                        if (page > 0) page -= 1;
                        rvMovie.refreshComplete();
                        rvMovie.loadMoreComplete();
                    }
                });
    }

    /**
     * Called only from the refresh listener, after page is reset to 0, so it always fetches the
     * first page.
     */
    private void refreshMovies() {
        int pageSize = 5;
        HttpApiServiceProvider.getInstance().provideApiService().homeMovie("1.1.3", "android", page, pageSize)
                .compose(RxUtil.netWorkSchedules())
                .subscribe(new ApiResultCallBack<HomeMovieAlbum>() {
                    @Override
                    protected void onSuccess(HomeMovieAlbum homeMovieAlbum, String message) {
                        rvMovie.refreshComplete();
                        rvMovie.loadMoreComplete();
                        // The list is rebuilt in the same order as the initial chain: the cached
                        // banner, then the cached ad, then the new albums. Banners and ads are not
                        // requested again.
                        items.clear();
                        if (bannerResult != null) {
                            items.add(bannerResult);
                        }
                        if (ad != null) {
                            items.add(ad);
                        }
                        items.addAll(homeMovieAlbum.getItems());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Keeps page at the first page so the next load-more asks for page 1.
                        page = 0;
                    }

                    @Override
                    protected void onFail(int errorCode, String message, HomeMovieAlbum homeMovieAlbum) {
                        showToast(message);
                        // On failure the current items stay on screen; only the refresh indicator
                        // is stopped.
                        rvMovie.refreshComplete();
                    }

                    @Override
                    protected void onException(Throwable e) {
                        e.printStackTrace();
                        rvMovie.refreshComplete();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility flag is only recorded here.
        this.isUserVisiable = isVisibleToUser;
        MyLog.d("==xxx==Fragment===setUserVisibleHint===" + isVisibleToUser);
        // Release image memory once the page is hidden
        if (!isVisibleToUser) {
            // getActivity can be null when the hint is set before the fragment is attached, so
            // Glide is only cleared when there is an activity.
            if (getActivity() != null)
                GlideApp.get(getActivity()).clearMemory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Callback that receives the MotionEvent of a banner touch; the fragment keeps the instance
     * given to setMyOnBannerTouchListner.
     */
    public interface MyOnBannerTouchListner {
        public void myOnBannerTouch(MotionEvent event);
    }
}
