/*
 * Binds ChangePwdStep1Activity's views and click handlers. The constructor looks up each required
 * view under the source view and stores it in the activity's fields, then wires tv_code and
 * btn_submit to onClickGetCode and onClickSubmit through debouncing listeners. unbind undoes this
 * and throws if it is called a second time.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class ChangePwdStep1Activity_ViewBinding implements Unbinder {
    private ChangePwdStep1Activity target;
    private View codeView;
    private View submitView;

    public ChangePwdStep1Activity_ViewBinding(ChangePwdStep1Activity target) {
        // With only the activity given, lookups start at the window's decor view, so
        // setContentView must already have run, as it does before ButterKnife.bind in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwdStep1Activity_ViewBinding(final ChangePwdStep1Activity target, View source) {
        this.target = target;
        View view;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // tv_code is both a field and a click target, so it is found once as a plain View, cast
        // for the field and kept in codeView for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClickGetCode'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetCode();
            }
        });
        // btn_submit has no field in the activity, so only its listener is set and the view is
        // kept in submitView.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwdStep1Activity target = this.target;
        // A second call finds target null and throws, so each binding can be cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.etPwd = null;
        // Listeners are removed from the stored views, so the anonymous listeners no longer keep
        // the activity reachable through those views.
        codeView.setOnClickListener(null);
        codeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
