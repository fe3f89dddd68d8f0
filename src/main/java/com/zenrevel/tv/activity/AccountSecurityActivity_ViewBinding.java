/*
 * Binds AccountSecurityActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each required view by id, assigns it to the matching activity field and
 * attaches listeners to the two rows that forward to the activity's handlers. unbind reverses
 * this: it nulls the fields and removes the listeners. The target is cleared first, so a second
 * unbind throws instead of running twice.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;

    /**
     * These row views are kept only so that unbind can detach their listeners.
     */
    private View changePhoneView;
    private View changePwdView;

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity activity) {
        // With no root view given, the lookup searches the window's decor view, so the content
        // view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'onClickChangePhone'");
        changePhoneView = view;
        // The debouncing listener lets through only one click from a quick burst, so a double tap
        // does not open the change screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChangePhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onClickChangePwd'");
        changePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChangePwd();
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A null target means unbind already ran, so a repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.layoutHeader = null;
        target.tvPhone = null;

        // The listeners are removed before the references are dropped, because each listener's
        // anonymous class still captures the activity.
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
        changePwdView.setOnClickListener(null);
        changePwdView = null;
    }
}
