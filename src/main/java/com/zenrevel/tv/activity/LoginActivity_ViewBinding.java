/*
 * Binds LoginActivity's header and input views to its fields and routes clicks on the login,
 * register, quick-login and forgot-password views to its handler methods, using ButterKnife's
 * lookup helpers. The constructor does every lookup and listener setup at once, so the layout must
 * already be inflated. unbind reverses both steps and may be called only once per binding.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View forgetPwdView;
    private View quickLoginView;
    private View registerView;
    private View loginView;

    /**
     * Searches the window's decor view, so it must run after the activity's content view is set;
     * otherwise the required lookups fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);

        // Each clickable view is kept in a field here only so unbind can detach its listener
        // later. The activity itself holds no reference to these views.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
        loginView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables it, so a fast double tap calls onClickLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLogin();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickRegister'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRegister();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_quick_login, "method 'onClickQuickLogin'");
        quickLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickQuickLogin();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClickForgetPwd'");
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the rest of the teardown means any later unbind call throws
        // instead of repeating the teardown.
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.layoutHeader = null;
        target.etPhone = null;
        target.etPwd = null;
        // Each listener is removed because the anonymous listeners capture the activity; leaving
        // them set would keep it reachable from the views.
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
