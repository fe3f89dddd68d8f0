/*
 * Resets the account password from a phone number, an SMS code and a new password. The code button
 * reuses LoginNewActivity.sendCode with type 2. Submit checks the three fields locally before it
 * calls resetPassword with the device id. Success closes the screen; a server failure or a network
 * exception only dismisses the loading dialog and shows a toast, so the user can try again.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zenrevel.tv.R;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.RxUtil;

import rx.Observable;

/**
 * 找回 / 修改密码：手机号 + 短信验证码 + 新密码。
 */
public class ChangePwdStep1Activity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd_step1);
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_left_back);
        initBaseUI();
    }

    @OnClick(R.id.tv_code)
    public void onClickGetCode() {
        String phone = etPhone.getText().toString().trim();
        if (LoginActivity.checkPhone(this, phone)) {
            // Type 2 is passed here, while the login screen passes 1; sendCode disables tvCode
            // until its request ends.
            LoginNewActivity.sendCode(this, tvCode, phone, 2);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count toward the minimum
        // length and are sent as typed.
        String pwd = etPwd.getText().toString();
        if (!LoginActivity.checkPhone(this, phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The check counts chars: "abc12" (5) is rejected and "abc123" (6) passes; no upper bound
        // or character rule is applied here.
        if (pwd.length() < 6) {
            showToast("密码至少6位");
            return;
        }
        // The dialog appears only after every check passes, and each of the three callbacks below
        // dismisses it, whichever way the request ends.
        showLoadingDialog();
        Observable<HttpResult<JsonElement>> observable = HttpApiServiceProvider.getInstance().provideApiService()
                .resetPassword(phone, code, pwd, AppUtil.getDeviceId());
        observable.compose(RxUtil.<HttpResult<JsonElement>, HttpResult<JsonElement>>netWorkSchedules()).subscribe(new ApiResultCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement data, String msg) {
                dismissLoadingDialog();
                showToast("密码修改成功");
                // Finishing returns to the previous screen; the new password is not stored and no
                // login is made here.
                finish();
            }

            @Override
            protected void onFail(int code, String msg, JsonElement data) {
                dismissLoadingDialog();
                showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
                showToast(getString(R.string.web_connection_fail));
            }
        });
    }
}
