/*
 * Logs in with a phone number and password, and links to SMS-code login and password reset.
 * onClickLogin checks the fields, posts phone, password and device id as JSON, and hands the reply
 * to loginCallBack, which LoginNewActivity uses as well. On success the user is saved and
 * LoginSuccessEvent is posted. checkPhone is shared with the other two screens. Since this screen
 * listens for LoginSuccessEvent, it also closes when a login finishes on the code screen opened
 * from here.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.User;
import com.zenrevel.tv.event.LoginSuccessEvent;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.RxUtil;

import de.greenrobot.event.EventBus;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 手机号 + 密码登录；成功后保存账号信息并通知各界面。
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registered for the whole life of the screen so that a login finished on the code screen
        // reaches it; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvTitle.setText("登录");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_left_back);
        initBaseUI();
    }

    /**
     * 验证码登录成功时，本界面也一起关闭
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        finish();
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        String phone = etPhone.getText().toString().trim();
        // The password is not trimmed, and any non-empty text passes the local check; nothing here
        // limits its length.
        String pwd = etPwd.getText().toString();
        if (!checkPhone(this, phone)) {
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        json.addProperty("password", pwd);
        json.addProperty("deviceid", AppUtil.getDeviceId());
        // The body is a JSON object with phone, password and deviceid keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        showLoadingDialog();
        Observable<HttpResult<User>> observable = HttpApiServiceProvider.getInstance().provideApiService().login(body);
        observable.compose(RxUtil.<HttpResult<User>, HttpResult<User>>netWorkSchedules()).subscribe(loginCallBack(this));
    }

    @OnClick(R.id.tv_register)
    public void onClickRegister() {
        // 验证码登录时，未注册的手机号会自动注册
        IntentManager.start2LoginNewActivity(this);
    }

    /**
     * Register and quick login both open the same code-login screen.
     */
    @OnClick(R.id.tv_quick_login)
    public void onClickQuickLogin() {
        IntentManager.start2LoginNewActivity(this);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void onClickForgetPwd() {
        IntentManager.start2ChangePwdStep1Activity(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    static boolean checkPhone(BaseActivity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            activity.showToast("请输入手机号");
            return false;
        }
        // matches needs the whole string to be 11 digits starting with 1, so "+86" prefixes, 10
        // digits or inner spaces fail. Callers trim first, so spaces around the number are
        // accepted.
        if (!phone.matches("1\\d{10}")) {
            activity.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 登录成功：保存账号信息，发出 LoginSuccessEvent，关闭登录界面
     */
    static ApiResultCallBack<User> loginCallBack(final BaseActivity activity) {
        return new ApiResultCallBack<User>() {
            @Override
            protected void onSuccess(User user, String msg) {
                activity.dismissLoadingDialog();
                // A success without a user only closes the dialog; nothing is saved and the screen
                // stays open.
                if (user == null) {
                    return;
                }
                AppUtil.saveLoinInfo(user);
                activity.showToast("登录成功");
                // Posted before finish, so a LoginActivity still open behind the code screen
                // closes as well.
                EventBus.getDefault().post(new LoginSuccessEvent());
                activity.finish();
            }

            @Override
            protected void onFail(int code, String msg, User user) {
                activity.dismissLoadingDialog();
                // msg comes from the server and is shown as received.
                activity.showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
                activity.dismissLoadingDialog();
                activity.showToast(activity.getString(R.string.web_connection_fail));
            }
        };
    }
}
