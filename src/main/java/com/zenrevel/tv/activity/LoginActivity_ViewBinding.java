package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds LoginActivity's fields and click handlers to views under a root view; unbind() undoes this
 * exactly once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View forgetPwdView;
    private View quickLoginView;
    private View registerView;
    private View loginView;

    /**
     * Searches the whole window, so the activity's content view must already be set; otherwise the
     * first required lookup throws.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, 0x7f08010c, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 0x7f08030d, "field 'tvTitle'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, 0x7f08014e, "field 'layoutHeader'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, 0x7f0800ad, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, 0x7f0800ae, "field 'etPwd'", EditText.class);

        // Clicked views are kept in fields only so unbind() can detach their listeners, which hold
        // a reference to the activity.
        view = Utils.findRequiredView(source, 0x7f080066, "method 'onClickLogin'");
        loginView = view;
        // Debounced: a second click arriving before the next frame is dropped, so a double tap
        // cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLogin();
            }
        });

        view = Utils.findRequiredView(source, 0x7f0802e9, "method 'onClickRegister'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRegister();
            }
        });

        view = Utils.findRequiredView(source, 0x7f0802e6, "method 'onClickQuickLogin'");
        quickLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickQuickLogin();
            }
        });

        view = Utils.findRequiredView(source, 0x7f0802bb, "method 'onClickForgetPwd'");
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickForgetPwd();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind() is an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.layoutHeader = null;
        target.etPhone = null;
        target.etPwd = null;
        // Detaching the listener lets the activity be collected even if the view outlives it.
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        quickLoginView.setOnClickListener(null);
        quickLoginView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
    }
}
