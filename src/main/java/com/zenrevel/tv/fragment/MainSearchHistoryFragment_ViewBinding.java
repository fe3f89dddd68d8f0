/*
 * Connects a MainSearchHistoryFragment to views found by id under a root view. The constructor
 * stores each required view in the fragment's fields and puts a debounced click listener on the
 * ivDel view that calls onClickClear. It also keeps that view in view7f0800f9 so unbind can detach
 * the listener later. unbind nulls the fragment's view fields and the kept view, and it throws
 * IllegalStateException if called a second time.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.TomatoViewPager;

public class MainSearchHistoryFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here means the bindings are already cleared.
     */
    private MainSearchHistoryFragment target;
    /**
     * Holds the ivDel view so its listener can still be removed after the fragment field is
     * nulled.
     */
    private View view7f0800f9;

    public MainSearchHistoryFragment_ViewBinding(final MainSearchHistoryFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // This is fetched as a plain View first because the same object is cast into ivDel and
        // also receives the click listener.
        view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onClickClear'");
        target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
        view7f0800f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClear();
            }
        });
        target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'layoutTab'", SlidingTabLayout.class);
        target.llMainSearchHistoryBackground = Utils.findRequiredViewAsType(source, R.id.llMainSearchHistoryBackground, "field 'llMainSearchHistoryBackground'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", TomatoViewPager.class);
        target.layoutHistoryTitle = Utils.findRequiredViewAsType(source, R.id.layoutHistoryTitle, "field 'layoutHistoryTitle'", RelativeLayout.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        MainSearchHistoryFragment target = this.target;
        // Because this.target is nulled before the fields, a repeated unbind fails here and does
        // not touch the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivDel = null;
        target.layoutTab = null;
        target.llMainSearchHistoryBackground = null;
        target.viewPager = null;
        target.layoutHistoryTitle = null;
        target.layoutTag = null;

        view7f0800f9.setOnClickListener(null);
        view7f0800f9 = null;
    }
}
