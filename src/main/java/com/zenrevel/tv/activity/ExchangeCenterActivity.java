/*
 * Shows the user's coin balance and a list of exchange items, and buys an item when one is tapped.
 * onCreate binds the views, styles the header, then asks for the balance. Only a successful,
 * non-null balance triggers loading the list, so the adapter always receives the balance that was
 * just fetched. Tapping an item sends its service id to the purchase endpoint. On success the
 * screen shows the returned coin count and the coin and VIP fields are saved through
 * AppInfoSPManager.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.ExchangeCenterAdapter;
import com.zenrevel.tv.bean.CoinBalance;
import com.zenrevel.tv.bean.ExchangeCenterBean;
import com.zenrevel.tv.bean.VipBean;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.util.ToastManager;

import java.util.List;

import rx.Observable;

/**
 * @Description：兑换中心
 */
public class ExchangeCenterActivity extends BaseActivity implements ExchangeCenterAdapter.OnItemClickListener {

    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_exchange_list)
    RecyclerView viewExchangeList;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;

    private ExchangeCenterAdapter adapter;
    private static List<ExchangeCenterBean> beans;
    /**
     * Set only by a successful balance response and stays 0 until one arrives; the adapter is
     * given this value when it is built.
     */
    private int coinCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchangecenter);
        // Must run before initUI, which uses the bound header views directly.
        ButterKnife.bind(this);
        initUI();
        // Starts the request chain: the balance response is what triggers getData, so the list is
        // never requested on its own.
        getBalance();

    }

    private void initUI() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle.setText("兑换中心");
        ivLeft.setImageResource(R.drawable.bg_iv__left);
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.base_bg_ffcb02));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    private void getBalance() {
        HttpApiService apiService = HttpApiServiceProvider.getInstance().provideApiService();

        // Each of the three requests in this class is passed through this transformer via compose
        // before subscribing.
        Observable.Transformer transformer = RxUtil.netWorkSchedules();
        Observable<HttpResult<CoinBalance>> request = apiService.coinBalance();
        Observable observable = request.compose(transformer);

        ApiResultCallBack<CoinBalance> callback = new ApiResultCallBack<CoinBalance>() {

            @Override
            protected void onSuccess(CoinBalance result, String message) {
                // A null balance neither updates the text nor calls getData, so the list stays
                // empty and no message is shown.
                if (null != result) {
                    tvCoinCount.setText(String.valueOf(result.getCoin()));
                    // coinCount is assigned before getData so the adapter gets the new value; for
                    // example, a balance of 120 shows "120" and the adapter is built with 120.
                    coinCount = result.getCoin();
                    getData();
                }
            }

            @Override
            protected void onFail(int errCode, String errMsg, CoinBalance result) {
                // Failures end the chain here: the list is not loaded, and the server message is
                // shown as a toast.
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            protected void onException(Throwable e) {
                dismissLoadingDialog();
                e.printStackTrace();
            }
        };
        observable.subscribe(callback);
    }

    private void getData() {
        HttpApiService apiService = HttpApiServiceProvider.getInstance().provideApiService();

        Observable.Transformer transformer = RxUtil.netWorkSchedules();
        Observable<HttpResult<List<ExchangeCenterBean>>> request = apiService.exchangeList();
        Observable observable = request.compose(transformer);

        ApiResultCallBack<List<ExchangeCenterBean>> callback = new ApiResultCallBack<List<ExchangeCenterBean>>() {

            @Override
            protected void onSuccess(List<ExchangeCenterBean> result, String message) {
                if (null != result) {
                    // A new adapter is created on every successful load, and the layout manager is
                    // attached only here, so the list has no layout until the data arrives.
                    adapter = new ExchangeCenterAdapter(ExchangeCenterActivity.this, result, coinCount);
                    adapter.setItemClickListener(ExchangeCenterActivity.this);
                    LinearLayoutManager manager = new LinearLayoutManager(ExchangeCenterActivity.this, LinearLayoutManager.VERTICAL, false);
                    viewExchangeList.setLayoutManager(manager);
                    viewExchangeList.setItemAnimator(new DefaultItemAnimator());
                    viewExchangeList.setAdapter(adapter);
                }
            }

            @Override
            protected void onFail(int errCode, String errMsg, List<ExchangeCenterBean> result) {
                // A failed list load leaves the balance showing but no items.
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            protected void onException(Throwable e) {
                dismissLoadingDialog();
                e.printStackTrace();
            }
        };
        observable.subscribe(callback);
    }

    @Override
    public void onItemClick(ExchangeCenterBean bean) {
        // Called by the adapter through the listener registered in getData, so this runs only
        // after a list has loaded.
        HttpApiService apiService = HttpApiServiceProvider.getInstance().provideApiService();

        Observable.Transformer transformer = RxUtil.netWorkSchedules();
        // The item's service id is the only value sent; the price and the user's balance are not
        // checked in this class.
        Observable<HttpResult<VipBean>> request = apiService.buyVip(bean.getServiceId());
        Observable observable = request.compose(transformer);

        ApiResultCallBack<VipBean> callback = new ApiResultCallBack<VipBean>() {

            @Override
            protected void onSuccess(VipBean result, String message) {
                if (null != result) {
                    ToastManager.showToast("兑换成功");
                    // The label takes the coin count returned by the purchase, but coinCount and
                    // the adapter keep the value from the earlier balance request.
                    tvCoinCount.setText(String.valueOf(result.getCoin()));
                    // The label is updated before this block, so an exception while saving the
                    // returned values leaves the screen updated and is only printed.
                    try {
                        AppInfoSPManager.getInstance().setCoin(result.getCoin());
                        AppInfoSPManager.getInstance().setUserVip(result.getVip());
                        AppInfoSPManager.getInstance().setUserVipStart(result.getVipStart());
                        AppInfoSPManager.getInstance().setUserVipEnd(result.getVipEnd());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onFail(int errCode, String errMsg, VipBean result) {
                // A failed purchase leaves the label and the saved values unchanged.
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            protected void onException(Throwable e) {
                dismissLoadingDialog();
                e.printStackTrace();
            }
        };
        observable.subscribe(callback);
    }

}
