/*
 * Wires SelectVideoItemFragment1 to its inflated layout. The constructor finds four views under
 * source, stores them in the fragment's fields and routes taps on the close icon to
 * onClickItemMore, and unbind undoes all of it. The constructor must run after the layout exists,
 * and unbind may run only once.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class SelectVideoItemFragment1_ViewBinding implements Unbinder {
    private SelectVideoItemFragment1 target;
    private View view_iv_close;

    public SelectVideoItemFragment1_ViewBinding(final SelectVideoItemFragment1 target, View source) {
        this.target = target;
        View view;
        target.flSelectVideoItem = Utils.findRequiredViewAsType(source, R.id.fl_select_video_item, "field 'flSelectVideoItem'", FrameLayout.class);
        // The close icon is looked up as a plain View first because it feeds both a field and a
        // click handler. The stored reference lets unbind remove the listener later.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClickItemMore'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view_iv_close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItemMore();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectVideoItemFragment1 target = this.target;
        // A second unbind throws here, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.flSelectVideoItem = null;
        target.ivClose = null;
        target.tvName = null;
        target.recyclerView = null;
        view_iv_close.setOnClickListener(null);
        view_iv_close = null;
    }
}
