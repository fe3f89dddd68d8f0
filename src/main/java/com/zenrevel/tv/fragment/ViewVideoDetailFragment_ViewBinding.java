/*
 * Connects ViewVideoDetailFragment to its layout. The constructor pulls a background frame, a
 * close icon, a scroll container and seven text views out of source into the fragment's fields,
 * and hooks the close icon to onClickItemMore. unbind clears every one of those fields and
 * detaches the click listener, so the fragment stops referencing views it no longer owns.
 * Construct this once per inflated view, then unbind at most once.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class ViewVideoDetailFragment_ViewBinding implements Unbinder {
    private ViewVideoDetailFragment target;
    private View view_iv_close;

    public ViewVideoDetailFragment_ViewBinding(final ViewVideoDetailFragment target, View source) {
        this.target = target;
        View view;
        // Each findRequiredViewAsType throws if the id is absent under source or the view is not
        // of the given class. A layout edit that drops one of these ids therefore fails at bind
        // time.
        target.flViewVideoDetailBackground = Utils.findRequiredViewAsType(source, R.id.fl_view_video_detail_background, "field 'flViewVideoDetailBackground'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClickItemMore'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view_iv_close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItemMore();
            }
        });
        target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", NestedScrollView.class);
        target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.tvPlaycount = Utils.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewVideoDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;
        target.flViewVideoDetailBackground = null;
        target.ivClose = null;
        target.layoutScroll = null;
        target.tvActor = null;
        target.tvDesc = null;
        target.tvJianjie = null;
        target.tvName = null;
        target.tvOther = null;
        target.tvPlaycount = null;
        target.tvScore = null;
        // view_iv_close is the only listener holder, since the close icon is the only bound click
        // target.
        view_iv_close.setOnClickListener(null);
        view_iv_close = null;
    }
}
