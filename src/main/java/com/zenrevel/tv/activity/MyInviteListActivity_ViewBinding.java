/*
 * Wires the invite list screen's views into its fields and routes taps on the invite view to its
 * handler, then undoes all of it on unbind. The constructor looks up each id in the source view
 * and writes the result straight into the activity's fields. Those fields are therefore only
 * usable between construction and unbind, and unbind may be called at most once.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MyInviteListActivity_ViewBinding implements Unbinder {
    private MyInviteListActivity target;

    /**
     * Kept only so unbind can detach the click listener; the invite view has no matching field on
     * the activity.
     */
    private View inviteView;

    public MyInviteListActivity_ViewBinding(MyInviteListActivity activity) {
        // The lookups run against the window's decor view, so the activity's content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    public MyInviteListActivity_ViewBinding(final MyInviteListActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.viewInviteList = Utils.findRequiredViewAsType(source, R.id.view_invite_list, "field 'viewInviteList'", RecyclerView.class);
        inviteView = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClickInvite'");
        // The debouncing listener drops rapid repeated taps, so a quick double tap does not run
        // onClickInvite twice.
        inviteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInvite();
            }
        });
    }

    @Override
    public void unbind() {
        MyInviteListActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvCount = null;
        target.layoutHeader = null;
        target.viewInviteList = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}
