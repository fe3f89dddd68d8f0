/*
 * Shows a paged list fetched with coinList, plus the balance from coinBalance. onCreate binds
 * views, sets up the header and load-more listener, and attaches the adapter. It then fires two
 * independent requests: the first list page and the balance. getData fetches pages of 50. The page
 * counter and the isFirstLoad and isLast flags are shared between the load-more listener and the
 * response callbacks. Together they decide whether items replace or extend the list, and which
 * recycler completion call runs.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.WolongCoinAdapter;
import com.zenrevel.tv.bean.CoinBalance;
import com.zenrevel.tv.bean.CoinList;
import com.zenrevel.tv.bean.CoinListResult;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.MyRecyclerView;
import com.zenrevel.tv.widget.RefreshRecyclerView;
import com.zenrevel.tv.widget.SpacesItemBottomColorDecoration;

import java.util.List;

import rx.Observable;

public class WolongCoinActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.view_coin_list)
    RefreshRecyclerView recyclerView;

    private static final int pageSize = 50;


    /**
     * Static, so the reference persists across instances; the first successful page replaces it
     * and later pages append to it.
     */
    private static List<CoinList> beans;
    private WolongCoinAdapter adapter;

    /**
     * Stays true until a first response with items, or an empty first response, is handled; while
     * true, completion goes to refreshComplete rather than loadMoreComplete.
     */
    private boolean isFirstLoad = true;
    private boolean isLast;
    private int coinTotalCount = 0;
    private int page = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutID = R.layout.activity_wolong_coin;
        setContentView(layoutID);
        ButterKnife.bind(this);

        // Views and adapter are set up before the requests because the callbacks write to tvCount,
        // recyclerView and adapter.
        initUI();

        initData();

        getData();

        getBalance();
    }

    @OnClick(R.id.tv_go)
    public void onClickGo() {
        IntentManager.start2MissionCenterActivity(this);
        // Closing this screen after starting the next one means Back from there does not return
        // here.
        finish();
    }

    /**
     * 获取列表数据
     */
    private void getData() {

        HttpApiServiceProvider httpApiServiceProvider = HttpApiServiceProvider.getInstance();
        httpApiServiceProvider.provideApiService().coinList(page, pageSize).compose(RxUtil.netWorkSchedules()).subscribe(new ApiResultCallBack<CoinListResult>() {
            @Override
            protected void onSuccess(CoinListResult result, String msg) {
                // A null result leaves isLast false, so load-more can still request further pages.
                isLast = result != null && result.isLast();
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

                // A later page that arrives empty changes nothing; only an empty first page resets
                // the list.
                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        beans = result.getItems();
                    } else {
                        beans.addAll(result.getItems());
                    }
                    adapter.setItems(beans);
                    adapter.notifyDataSetChanged();
                } else if (isFirstLoad) {
                    // nothing came back on the first page: show an empty list
                    isFirstLoad = false;
                    // beans is null if no page has been stored yet, so the clear is guarded; the
                    // adapter then gets null or an emptied list.
                    if (beans != null) {
                        beans.clear();
                    }
                    adapter.setItems(beans);
                    adapter.notifyDataSetChanged();
                }
            }

            protected void onFail(int code, String msg, CoinListResult result) {
                // Undoes the increment made by onLoadMore so the next attempt asks for the same
                // page. A failed page 2 returns page to 1, and the next load-more requests 2
                // again. Page 0 is left as is, so the counter never goes negative.
                if (page > 0) {
                    page--;
                }
                dismissLoadingDialog();
                showToast(msg);
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

            }

            // Same rollback and completion as onFail, but with no toast since there is no server
            // message.
            protected void onException(Throwable e) {
                e.printStackTrace();
                if (page > 0) {
                    page--;
                }
                dismissLoadingDialog();
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

            }
        });
    }

    /**
     * 获取醉拳币余额
     */
    private void getBalance() {
        Observable<HttpResult<CoinBalance>> balance = HttpApiServiceProvider.getInstance().provideApiService().coinBalance();
        Observable observable = balance.compose(RxUtil.netWorkSchedules());
        ApiResultCallBack callBack = new ApiResultCallBack<CoinBalance>() {
            protected void onSuccess(CoinBalance balance, String msg) {
                if (balance != null) {
                    // A null body skips this, leaving the previous count on screen.
                    coinTotalCount = balance.getCoin();
                    tvCount.setText(String.valueOf(coinTotalCount));
                }
            }

            protected void onFail(int code, String msg, CoinBalance balance) {
                dismissLoadingDialog();
                showToast(msg);
            }

            protected void onException(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
            }
        };
        observable.subscribe(callBack);
    }

    private void initData() {
        // Built with whatever beans holds now, which is null unless an earlier load stored a list;
        // getData later passes new items through setItems.
        adapter = new WolongCoinAdapter(this, beans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // divider color resource
        int color = this.getResources().getColor(R.color.color_divider);
        // One dp converted to pixels gives the height of the divider drawn under each row.
        int bottom = DisplayUtil.dip2px(this, 1.0F);
        SpacesItemBottomColorDecoration decoration = new SpacesItemBottomColorDecoration(bottom, color);
        recyclerView.addItemDecoration(decoration);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void initUI() {
        // Pull-to-refresh is disabled, so pages after the first are requested only through this
        // load-more listener.
        this.recyclerView.setRefreshable(false);
        this.recyclerView.setLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            public void onLoadMore() {
                // Once the server reports the last page, reaching the end sends no request and
                // page stays unchanged.
                if (!isLast) {
                    page++;
                    getData();
                }
            }
        });
        // The title comes from a fixed escaped literal, not a string resource.
        this.tvTitle.setText("\u9189\u62f3\u5e01");
        // title text color resource
        this.tvTitle.setTextColor(this.getResources().getColor(R.color.base_button_bg));
        this.ivLeft.setImageResource(R.drawable.icon_back_white);
        this.ivLeft.setVisibility(View.VISIBLE);
        this.ivLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        // header background color resource
        this.layoutHeader.setBackgroundColor(this.getResources().getColor(R.color.color_header_bg));
    }
}
