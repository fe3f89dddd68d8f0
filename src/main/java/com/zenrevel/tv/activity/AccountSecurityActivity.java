/*
 * A screen that shows the user's stored phone number and offers rows that open the change-phone
 * and change-password flows. onCreate inflates the layout and binds the annotated fields and click
 * handlers through ButterKnife, then calls initUI. initUI reads those fields, so it must run only
 * after binding. The row clicks are routed through the binding to the two @OnClick methods, which
 * hand navigation to IntentManager.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.IntentManager;

/**
 * 账号安全设置 界面
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // The binding must come after setContentView, because the views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        // This styles the shared header: it sets the background, turns the left icon into a back
        // button and sets a white title.
        layoutHeader.setBackground(getResources().getDrawable(R.drawable.bg_header));
        ivLeft.setImageResource(R.drawable.ic_back);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes only this screen and returns to whatever screen opened it.
                finish();
            }
        });

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("账号安全中心");

        AppInfoSPManager spManager = AppInfoSPManager.getInstance();
        // The phone is read each time the screen is created, so a number changed elsewhere shows
        // on the next visit.
        String phone = spManager.getUserPhone();
        tvPhone.setText(phone);
    }

    @OnClick(R.id.ll_change_phone)
    public void onClickChangePhone() {

        // This is reached through the debounced listener installed by the view binding for
        // R.id.ll_change_phone.
        IntentManager.start2ChangePhoneActivity(this);
    }

    @OnClick(R.id.ll_change_pwd)
    public void onClickChangePwd() {

        IntentManager.start2ChangePwdStep1Activity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
