/*
 * Shows the current user's invite list. onCreate binds the views, sets up the header with a
 * working back button, then requests the list from the network. A successful response stores the
 * items in a static list and fills a vertical RecyclerView and a count label from it. Failures
 * close the loading dialog and show a toast. Tapping the invite view opens the invite screen.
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
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.InviteListAdapter;
import com.zenrevel.tv.bean.InviteListBean;
import com.zenrevel.tv.bean.InviteListResult;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.SpacesItemBottomColorDecoration;

import java.util.List;

import rx.Observable;

public class MyInviteListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.view_invite_list)
    RecyclerView viewInviteList;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    /**
     * This field is static, so the last loaded list outlives the activity and is shared by every
     * instance. setData reads it rather than the callback's local variable.
     */
    private static List<InviteListBean> beans;
    private InviteListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_list);
        // Binding has to come after setContentView and before initUI, because initUI reads the
        // bound views tvTitle, ivLeft and layoutHeader.
        ButterKnife.bind(this);
        initUI();
        initData();
        getData();
    }

    private void initData() {

    }

    private void getData() {
        Observable<HttpResult<InviteListResult>> rootObservables = HttpApiServiceProvider.getInstance().provideApiService().inviteList();
        Observable.Transformer<HttpResult<InviteListResult>, HttpResult<InviteListResult>> transformer = RxUtil.netWorkSchedules();
        // The raw request is composed with RxUtil's transformer, and nothing is sent until
        // subscribe is called.
        Observable<HttpResult<InviteListResult>> result = rootObservables.compose(transformer);
        result.subscribe(new ApiResultCallBack<InviteListResult>() {
            @Override
            protected void onSuccess(InviteListResult object, String msg) {
                // A null result or a null item list leaves the screen unchanged and shows no
                // message.
                if (object==null) return;
                List<InviteListBean> items = object.getItems();
                if (items==null) return;
                // An empty list still reaches setData, so the count reads 0 and the adapter has no
                // rows.
                beans = object.getItems();
                setData();
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
                // Errors raised as exceptions show a fixed connection-failure string, while onFail
                // shows the message supplied with the failed response.
                showToast(getString(R.string.web_connection_fail));
            }

            @Override
            protected void onFail(int code, String msg, InviteListResult error) {
                dismissLoadingDialog();
                showToast(msg);
            }
        });
    }

    private void setData() {
        if (beans == null) return;
        // The count is the list size; with 3 invites the label reads "3".
        tvCount.setText(String.valueOf(beans.size()));
        adapter = new InviteListAdapter(this, beans);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewInviteList.setLayoutManager(manager);
        // The divider height is 1 dp converted to pixels for this screen's density.
        viewInviteList.addItemDecoration(new SpacesItemBottomColorDecoration(DisplayUtil.dip2px(this, 1f), getResources().getColor(R.color.color_divider)));
        viewInviteList.setItemAnimator(new DefaultItemAnimator());
        viewInviteList.setAdapter(adapter);
    }

    private void initUI() {
        tvTitle.setText("我的邀请");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back_white);
        // The back icon is made visible here and simply finishes the activity.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.color_header_bg));
        tvTitle.setTextColor(getResources().getColor(R.color.base_button_bg));
    }

    /**
     * ButterKnife wires this method to the tv_invite view when bind runs in onCreate.
     */
    @OnClick(R.id.tv_invite)
    public void onClickInvite() {
        IntentManager.start2InviteActivity(this);
    }
}
