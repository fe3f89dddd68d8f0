/*
 * Looks up the message list screen's header views and list in the source view and assigns them to
 * the activity's fields, then clears them again on unbind. No listeners are attached here, so
 * unbind only has to null the fields.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MyMessageListActivity_ViewBinding implements Unbinder {
    private MyMessageListActivity target;

    public MyMessageListActivity_ViewBinding(MyMessageListActivity activity) {
        // Ids are resolved against the whole window, so setContentView must have run before this
        // constructor.
        this(activity, activity.getWindow().getDecorView());
    }

    public MyMessageListActivity_ViewBinding(MyMessageListActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.viewMessageList = Utils.findRequiredViewAsType(source, R.id.view_message_list, "field 'viewMessageList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyMessageListActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.layoutHeader = null;
        target.viewMessageList = null;
    }
}
