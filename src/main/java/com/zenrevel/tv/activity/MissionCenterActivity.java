/*
 * Shows a task center screen with the user's coin, invite and check-in counters, a list of tasks,
 * and links to exchange and invite screens. onCreate binds the views, styles the header, then
 * starts two separate requests: one fills the three counters, the other builds the task list
 * adapter once the data arrives. Both requests compose the API observable with
 * RxUtil.netWorkSchedules and subscribe an ApiResultCallBack that handles success, server failure
 * and exception. Tapping a task picks an action from its task type, and ButterKnife @OnClick
 * methods open the exchange and invite list screens.
 */
package com.zenrevel.tv.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MissionCenterAdapter;
import com.zenrevel.tv.bean.CoinBalance;
import com.zenrevel.tv.bean.MissionBean;
import com.zenrevel.tv.event.SelectIndexEvent;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.RxUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;

public class MissionCenterActivity extends BaseActivity implements MissionCenterAdapter.OnItemClickListener {
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.tv_sign_day)
    TextView tvSingDay;
    @BindView(R.id.view_mission_list)
    RecyclerView viewMissionList;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    private MissionCenterAdapter adapter;
    /**
     * Static, so the list from the last successful task request belongs to the class rather than
     * to one screen instance; setData reads it to build the adapter.
     */
    private static List<MissionBean> beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_center);
        // Must run before initUI, because binding is what fills the @BindView fields that initUI
        // and the callbacks use.
        ButterKnife.bind(this);
        initUI();
        initData();
        // The balance and task requests run independently, so either response may arrive first;
        // neither callback depends on the other.
        getBalance();
        getData();
    }

    private void initData() {

    }

    private void initUI() {
        Resources resources = getResources();
        int color = resources.getColor(R.color.colorDeepBlue);
        layoutHeader.setBackgroundColor(color);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.ic_exit);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("任务中心");
        int titleColor = getResources().getColor(R.color.base_button_bg);
        tvTitle.setTextColor(titleColor);
    }

    /**
     * Builds a fresh adapter and layout manager on each call; it is only reached from the task
     * request's onSuccess, after beans has been set.
     */
    private void setData() {
        adapter = new MissionCenterAdapter(this, beans);
        adapter.setItemClickListener(this);
        viewMissionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewMissionList.setItemAnimator(new DefaultItemAnimator());
        viewMissionList.setAdapter(adapter);
    }

    private void getData() {
        // The dialog shown here is dismissed in each of the three callbacks below, so every
        // outcome of this request closes it.
        showLoadingDialog();
        Observable<HttpResult<List<MissionBean>>> observable = HttpApiServiceProvider.getInstance().provideApiService().taskList();
        Observable.Transformer schedulersTransformer = RxUtil.netWorkSchedules();
        Observable o = observable.compose(schedulersTransformer);
        ApiResultCallBack<List<MissionBean>> resultCallBack = new ApiResultCallBack<List<MissionBean>>() {
            @Override
            protected void onSuccess(List<MissionBean> data, String msg) {
                dismissLoadingDialog();
                // beans must be assigned before setData, since the new adapter is built from this
                // field.
                beans = data;
                setData();
            }

            @Override
            protected void onFail(int code, String msg, List<MissionBean> data) {
                dismissLoadingDialog();
                showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                // An exception produces two toasts: the exception's own message, then the fixed
                // connection-failure string.
                e.printStackTrace();
                dismissLoadingDialog();
                showToast(e.getMessage());
                Resources resources = getResources();
                String msg = resources.getString(R.string.web_connection_fail);
                Toast toast = Toast.makeText(MissionCenterActivity.this, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        o.subscribe(resultCallBack);
    }


    @Override
    public void onItemClick(MissionBean mission) {
        int type = mission.getTaskType();
        if (type == 0) {
            IntentManager.start2InviteActivity(this);
        } else if (type == 2) {
            finish();
        } else if (type == 3) {
            IntentManager.start2InviteActivity(this);
        } else if (type == 4) {
            // let the main screen switch its selected tab
            EventBus.getDefault().post(new SelectIndexEvent());
            finish();
        }
    }


    /**
     * ButterKnife wires this to the exchange layout by id during bind, so no listener is set in
     * initUI.
     */
    @OnClick(R.id.layout_exchange)
    public void onClickExchange() {
        IntentManager.start2ExchangeCenterActivity(this);
    }


    private void getBalance() {
        Observable<HttpResult<CoinBalance>> observable = HttpApiServiceProvider.getInstance().provideApiService().coinBalance();
        Observable.Transformer schedulersTransformer = RxUtil.netWorkSchedules();
        Observable o = observable.compose(schedulersTransformer);
        ApiResultCallBack<CoinBalance> resultCallBack = new ApiResultCallBack<CoinBalance>() {
            @Override
            protected void onSuccess(CoinBalance data, String msg) {
                // A null payload leaves all three counters showing their layout defaults.
                if (data != null) {
                    tvInviteCount.setText(String.valueOf(data.getInviteCount()));
                    // tvSingDay holds the check-in day count from getCheckInDaysCont.
                    tvSingDay.setText(String.valueOf(data.getCheckInDaysCont()));
                    tvCoinCount.setText(String.valueOf(data.getCoin()));
                }
            }

            @Override
            protected void onFail(int code, String msg, CoinBalance data) {
                // This request never shows the loading dialog, so dismissing it here only matters
                // if the task request's dialog is still open.
                dismissLoadingDialog();
                showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
            }
        };
        o.subscribe(resultCallBack);
    }

    @OnClick(R.id.layout_my_invite)
    public void onClickMyInvite() {
        IntentManager.start2MyInviteListActivity(this);
    }
}
