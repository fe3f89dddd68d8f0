/*
 * Shows a paged list of the user's favourited movies and lets them remove several at once.
 * onCreate builds the list, sets up the header and adapter, requests page 0, and then registers
 * for EventBus events. The fields page, isFirstLoad and isLast are shared by the load-more
 * listener and the getData callbacks to track paging. In edit mode the user can select items and
 * delete them: cancelFavor sends the ids, posts a RefreshFavorEvent with the outcome, and
 * onEventMainThread drops the removed items from the list.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MovieFavorListAdapter;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.bean.SearchMovieResult;
import com.zenrevel.tv.event.RefreshFavorEvent;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.util.ToastManager;
import com.zenrevel.tv.widget.MyRecyclerView;
import com.zenrevel.tv.widget.RefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class FavorListActivity extends BaseActivity {


    @BindView(R.id.recycleView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.layout_del)
    LinearLayout layoutDel;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.rl_favor_list_top)
    RelativeLayout rlFavorListTop;

    private MovieFavorListAdapter adapter;
    /**
     * Backing list for the adapter; getData replaces it with the first non-empty page and appends
     * later pages to it.
     */
    private List<HomeMovie> movies;

    /**
     * Number of items requested per page; the server decides whether a page is the last one.
     */
    private static final int pageSize = 10;

    /**
     * Stays true until the first successful response arrives, and decides whether the list is
     * replaced or appended to and which completion call the recycler view gets.
     */
    private boolean isFirstLoad = true;
    private boolean isLast;

    /**
     * Zero-based page index, incremented before each load-more request and stepped back when that
     * request fails.
     */
    private int page = 0;
    private boolean isEdit = false;
    private boolean isSelectAll = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_list);
        ButterKnife.bind(this);

        movies = new ArrayList<>();

        initUI();
        initData();

        getData();

        // Registration lets onEventMainThread receive the RefreshFavorEvent that cancelFavor
        // posts; onDestroy unregisters so the bus stops delivering to a finished activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getData() {

        HttpApiServiceProvider.getInstance().provideApiService().favorList(page, pageSize).compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<SearchMovieResult>() {
            @Override
            protected void onFail(int code, String msg, SearchMovieResult result) {
                dismissLoadingDialog();
                // Undoes the increment made in onLoadMore so a later scroll asks for the same page
                // again, e.g. a failed page 2 resets to 1 and the next load-more retries 2; the
                // guard keeps page 0 from going negative.
                if (page > 0) {
                    page--;
                }
                showToast(msg);


                // The recycler view's loading indicator must be closed with the call that matches
                // the kind of load that started it.
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            protected void onSuccess(SearchMovieResult data, String msg) {

                if (data != null) {
                    // isLast gates onLoadMore; if data is null the previous value is kept.
                    isLast = data.isLast();
                }
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

                if (data != null) {
                    List<HomeMovie> items = data.getItems();
                    if (items != null) {
                        // Only a non-empty page changes the list; the return skips the empty-list
                        // handling below.
                        if (data.getItems().size() > 0) {
                            if (isFirstLoad) {
                                isFirstLoad = false;
                                movies = data.getItems();
                            } else {
                                movies.addAll(data.getItems());
                            }

                            adapter.setItems(movies);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }

                // nothing came back for the first page: show an empty list
                if (isFirstLoad) {
                    isFirstLoad = false;

                    // An empty later page leaves the already loaded items untouched, because this
                    // branch runs only for the first load.
                    movies.clear();
                    adapter.setItems(movies);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                // Network errors follow the same rollback and indicator handling as onFail, but
                // show a generic connection-failure message.
                throwable.printStackTrace();
                dismissLoadingDialog();
                showToast(getString(R.string.web_connection_fail));
                if (page > 0) {
                    page--;
                }
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

            }
        });
    }

    private void initData() {

        // The adapter starts with the empty list from onCreate; getData later passes it the loaded
        // list through setItems.
        adapter = new MovieFavorListAdapter(this, movies);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    private void initUI() {

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setText("我喜欢的");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.black));
        tvRight.setText("编辑");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivLeft.setImageDrawable(getResources().getDrawable(R.mipmap.btn_top_back_1));

        // Pull-to-refresh is off, so the list can only grow through load-more.
        recyclerView.setRefreshable(false);
        recyclerView.setLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the server reports the last page, scrolling no longer increments page or
                // sends a request.
                if (!isLast) {
                    page++;
                    getData();
                }
            }
        });

        // Runs after the title color is set above, so its colors are the ones that are kept.
        updateUi();
    }


    private void updateUi() {

        tvAll.setTextColor(getResources().getColor(R.color.black_59));
        layoutDel.setBackgroundColor(getResources().getColor(R.color.white));

        tvTitle.setTextColor(getResources().getColor(R.color.black_59));
        tvRight.setTextColor(getResources().getColor(R.color.black_59));
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.white));
        rlFavorListTop.setBackgroundColor(getResources().getColor(R.color.white));

    }


    @OnClick({R.id.tv_all, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:


                // The flag flips on each tap, and every item loaded at that moment is given the
                // same selected state.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    //点了全选
                    tvAll.setText("取消全选");
                    for (HomeMovie si : movies) {
                        si.setSelect(true);
                    }
                } else {
                    tvAll.setText("全选");

                    //点了取消选择
                    for (HomeMovie si : movies) {
                        si.setSelect(false);
                    }
                }

                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                // Builds a comma-separated id string; for selected ids 5 and 9 it becomes "5,9,",
                // and the trailing comma is cut below to give "5,9".
                String videoIds = "";
                for (HomeMovie si : movies) {
                    if (si.isSelect()) {
                        videoIds = videoIds + si.getVideoId() + ",";
                    }
                }

                // An empty string means nothing was selected, so no request is sent.
                if (videoIds.length() > 0) {
                    //去删除收藏
                    cancelFavor(videoIds.substring(0, videoIds.length() - 1));

                }

                break;
        }
    }

    private void cancelFavor(String videoIds) {
        Log.e("fsahdui", videoIds);

        // When offline, only a toast is shown and no RefreshFavorEvent is posted, so the list is
        // unchanged.
        if (!AppUtil.isNetworkAvailable(FavorListActivity.this)) {
            ToastManager.showToast("当前无网络");
            return;
        }

        HttpApiServiceProvider provider = HttpApiServiceProvider.getInstance();
        HttpApiService apiService = provider.provideApiService();
        Observable<HttpResult> observable = apiService.cancelFavor(videoIds)
                .compose(RxUtil.netWorkSchedules());

        // Each of the three outcomes posts a RefreshFavorEvent with the same ids; only the success
        // flag differs, and onEventMainThread acts on it.
        observable.subscribe(new ApiResultCallBack() {

            @Override
            protected void onSuccess(Object data, String msg) {
                EventBus.getDefault().post(new RefreshFavorEvent(true, videoIds));
            }

            @Override
            protected void onFail(int code, String msg, Object data) {
                EventBus.getDefault().post(new RefreshFavorEvent(false, videoIds));
            }

            @Override
            protected void onException(Throwable e) {
                EventBus.getDefault().post(new RefreshFavorEvent(false, videoIds));
            }

        });


    }

    @OnClick(R.id.tv_right)
    public void onClickRight() {
        // Edit mode switches the adapter's selection display and the select/delete bar together;
        // isEdit records which state is showing.
        if (isEdit) {
            //从编辑变成取消编辑
            tvRight.setText("编辑");
            adapter.isShow(false);
            layoutDel.setVisibility(View.GONE);
            isEdit = false;
        } else {
            //从取消编辑变成编辑
            tvRight.setText("取消");
            adapter.isShow(true);
            layoutDel.setVisibility(View.VISIBLE);
            isEdit = true;
        }
    }


    // 删除收藏返回
    public void onEventMainThread(RefreshFavorEvent event) {
        if (event.isSuccess) {
            ToastManager.showToast("取消收藏成功");

            // The string has the form built in onViewClicked, e.g. "5,9".
            String videoId = event.videoId;
            MyLog.d("TEST---RefreshFavorEvent videoId:" + videoId);


            if (!TextUtils.isEmpty(videoId)) {
                // Splitting "5,9" gives ["5","9"]; each movie id is turned into a string with
                // String.valueOf so it can be compared with these parts.
                List<String> ids = Arrays.asList(videoId.split(","));
                // Removing through the iterator lets items be dropped while the list is being
                // walked, which a for-each loop does not allow.
                Iterator<HomeMovie> iterator = movies.iterator();
                while (iterator.hasNext()) {
                    if (ids.contains(String.valueOf(iterator.next().getVideoId()))) {
                        iterator.remove();
                    }
                }
                // Only the item list changes here; the edit mode and select-all state stay as they
                // are.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            ToastManager.showToast("取消失败");
        }
    }

}
