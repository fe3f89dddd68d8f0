/*
 * Shows a paged list of system messages from the API, twenty per request. onCreate binds the
 * views, sets up the header and the load-more listener, attaches the adapter, then requests page
 * 0. Each successful response either replaces the shared message list on the first load or appends
 * to it, then redraws the adapter. Load-more raises page before requesting, and a failed request
 * lowers it again. isFirstLoad chooses whether the list's refresh indicator or its load-more
 * indicator is stopped.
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

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SystemMessageAdapter;
import com.zenrevel.tv.bean.SystemMessageBean;
import com.zenrevel.tv.bean.SystemMessageResult;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.MyRecyclerView;
import com.zenrevel.tv.widget.RefreshRecyclerView;
import com.zenrevel.tv.widget.SpacesItemBottomDecoration;

import java.util.List;

import rx.Observable;

public class SystemMessageListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    private SystemMessageAdapter adapter;
    private boolean isFirstLoad = true;
    /**
     * Static, so one list is shared by every instance of this activity and outlives it; the first
     * successful page replaces it, later pages are appended to it.
     */
    private static List<SystemMessageBean> beans;
    private int coinTotalCount = 0;
    /**
     * Set from each successful response; once true, load-more requests are ignored.
     */
    private boolean isLast;
    /**
     * Starts at 0. Failures step it back so the next scroll asks for the same page again, e.g. a
     * failed request for page 2 returns it to 1, and the next scroll raises it to 2 again.
     */
    private int page = 0;
    private static final int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_list);
        ButterKnife.bind(this);
        // The adapter must be set in initData before getData runs, because the response callbacks
        // call adapter directly.
        initUI();
        initData();
        getData();
    }

    private void initData() {
        // Receives the static list as it stands, which is null before any load or still holds
        // messages from an earlier instance until the first response arrives.
        adapter = new SystemMessageAdapter(this, beans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SystemMessageListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //添加底部空间
        int dp10 = DisplayUtil.dip2px(this, 10f);
        SpacesItemBottomDecoration bottomDecoration = new SpacesItemBottomDecoration(dp10);
        recyclerView.addItemDecoration(bottomDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void initUI() {
        tvTitle.setText("系统消息");
        tvTitle.setTextColor(getResources().getColor(R.color.color_17_17_17));

        layoutHeader.setBackground(getResources().getDrawable(R.mipmap.bg_staking_separator));

        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.ic_arrow_white_left);

        View.OnClickListener backClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ivLeft.setOnClickListener(backClick);

        // Pull-to-refresh is off, so the only way to get more data is load-more paging.
        recyclerView.setRefreshable(false);
        recyclerView.setLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLast) {
                    return;
                }
                page++;
                getData();
            }
        });
    }

    private void getData() {
        Observable<HttpResult<SystemMessageResult>> observable = HttpApiServiceProvider.getInstance().provideApiService().messageList(page, pageSize);
        Observable.Transformer<HttpResult<SystemMessageResult>, HttpResult<SystemMessageResult>> schedulesTransformer = RxUtil.netWorkSchedules();
        Observable<HttpResult<SystemMessageResult>> scheduledRefreshPackages = observable.compose(schedulesTransformer);
        scheduledRefreshPackages.subscribe(new ApiResultCallBack<SystemMessageResult>() {
            @Override
            protected void onSuccess(SystemMessageResult messageResult, String message) {
                // A null result counts as not last, so later scrolls keep requesting.
                isLast = messageResult != null && messageResult.isLast();
                // The first response stops the refresh indicator; every later one stops the
                // load-more indicator.
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                List<SystemMessageBean> items = messageResult != null ? messageResult.getItems() : null;
                // A later page with no items changes nothing in the list; only isLast and the
                // load-more indicator are updated.
                if (items != null && messageResult.getItems().size() > 0) {
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        // Keeps the response's own list object, so later pages are added with
                        // addAll onto that same list.
                        beans = messageResult.getItems();
                    } else {
                        beans.addAll(messageResult.getItems());
                    }

                    adapter.setItems(beans);
                    adapter.notifyDataSetChanged();
                } else if (isFirstLoad) {
                    // no result, no items or an empty page on first load: show an empty list
                    isFirstLoad = false;
                    // beans is null if no page has ever been loaded, in which case the adapter is
                    // given null.
                    if (beans != null) {
                        beans.clear();
                    }
                    adapter.setItems(beans);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFail(int code, String msg, SystemMessageResult systemMessageResult) {
                dismissLoadingDialog();
                showToast(msg);
                // Undoes the increment made by load-more; page 0 stays at 0.
                if (page > 0) {
                    page--;
                }
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                throwable.printStackTrace();
                if (page > 0) {
                    page--;
                }
                dismissLoadingDialog();
                showToast(getString(R.string.web_connection_fail));
                if (isFirstLoad) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }
}
