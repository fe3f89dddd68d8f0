/*
 * Logs in with a phone number and an SMS code. The code button calls sendCode with type 1. The
 * login button posts phone, code and device id as JSON to loginByCode and reuses
 * LoginActivity.loginCallBack, so success saves the user, posts LoginSuccessEvent and closes this
 * screen. ChangePwdStep1Activity also uses sendCode, with type 2, and the code button stays
 * disabled while its request is pending.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.User;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.RxUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 手机号 + 短信验证码登录（未注册的手机号由服务端直接注册）。
 */
public class LoginNewActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_login_new_background)
    LinearLayout llLoginNewBackground;
    @BindView(R.id.iv_login_new_text_logo)
    ImageView ivLoginNewTextLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        // Theme 0 gets a fixed background color; other themes keep the layout's own background.
        if (App.theme == 0) {
            llLoginNewBackground.setBackgroundColor(getResources().getColor(R.color.color_102141));
        }
    }

    @OnClick(R.id.tv_code)
    public void onClickGetCode() {
        String phone = etPhone.getText().toString().trim();
        if (!LoginActivity.checkPhone(this, phone)) {
            return;
        }
        // A code is requested only for a number that passes checkPhone.
        sendCode(this, tvCode, phone, 1);
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!LoginActivity.checkPhone(this, phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        json.addProperty("code", code);
        json.addProperty("deviceid", AppUtil.getDeviceId());
        // The body is a JSON object with phone, code and deviceid keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        showLoadingDialog();
        Observable<HttpResult<User>> observable = HttpApiServiceProvider.getInstance().provideApiService().loginByCode(body);
        // Shares loginCallBack with password login, and that callback dismisses the dialog shown
        // just above.
        observable.compose(RxUtil.<HttpResult<User>, HttpResult<User>>netWorkSchedules()).subscribe(LoginActivity.loginCallBack(this));
    }

    /**
     * 请求发送验证码；发送成功前 tvCode 不可再点
     */
    static void sendCode(final BaseActivity activity, final TextView tvCode, String phone, int type) {
        // Disabling before the request stops repeated taps from sending several codes; each of the
        // three callbacks enables it again, whichever way the request ends.
        tvCode.setEnabled(false);
        Observable<HttpResult<JsonElement>> observable = HttpApiServiceProvider.getInstance().provideApiService()
                .getPhoneCode(phone, AppUtil.getDeviceId(), type);
        observable.compose(RxUtil.<HttpResult<JsonElement>, HttpResult<JsonElement>>netWorkSchedules()).subscribe(new ApiResultCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement data, String msg) {
                tvCode.setEnabled(true);
                // Only the label changes and no countdown runs, so the user can ask for another
                // code right away.
                tvCode.setText("重新获取");
                activity.showToast("验证码已发送");
            }

            @Override
            protected void onFail(int code, String msg, JsonElement data) {
                // On failure the label keeps its previous text.
                tvCode.setEnabled(true);
                activity.showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
                tvCode.setEnabled(true);
                activity.showToast(activity.getString(R.string.web_connection_fail));
            }
        });
    }
}
