/*
 * Connects LoginNewActivity's phone and code inputs, background and logo views to its fields, and
 * wires the get-code and login views to its click handlers. The code and login views serve as both
 * a field and a click target, so each is found once, type-checked with castView, and also kept
 * here for unbind. Construction must follow layout inflation, and unbind may run only once.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
    private LoginNewActivity target;
    private View loginView;
    private View getCodeView;

    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
        this.target = target;
        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);

        // The description names both uses, so a missing view's error message points at the field
        // and the handler together.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClickGetCode'");
        // castView fails if the found view is not a TextView, while the untyped reference is kept
        // for clearing the listener.
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGetCode();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClickLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLogin();
            }
        });

        target.llLoginNewBackground = Utils.findRequiredViewAsType(source, R.id.ll_login_new_background, "field 'llLoginNewBackground'", LinearLayout.class);
        target.ivLoginNewTextLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_new_text_logo, "field 'ivLoginNewTextLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.btnLogin = null;
        target.llLoginNewBackground = null;
        target.ivLoginNewTextLogo = null;
        // The listeners close over the activity, so they are detached before the stored views are
        // dropped.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
