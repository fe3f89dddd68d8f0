/*
 * Connects ViewHistoryListActivity's fields to the views in its layout and sends taps on tv_all,
 * tv_del and tv_right to onClickAll, onClickDel and onClickRight. The fields and ids are the same
 * as in the favourites binding; only the lookup order differs. Every lookup is required, so a
 * layout without one of these ids, or with a view of a different type, fails when the binding is
 * built. unbind clears the fields and listeners and may be called only once.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class ViewHistoryListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how unbind detects a
     * second call.
     */
    private ViewHistoryListActivity target;
    /**
     * These hold the clickable views so unbind can detach their listeners after the activity's
     * fields are already null.
     */
    private View view_tv_right;
    private View view_tv_del;
    private View view_tv_all;

    /**
     * Searches from the window's decor view, so it works only after setContentView has attached
     * the layout.
     */
    public ViewHistoryListActivity_ViewBinding(ViewHistoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ViewHistoryListActivity_ViewBinding(final ViewHistoryListActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws an error that names the quoted field if the id is missing or
        // the type does not match.
        target.rlHistoryList = Utils.findRequiredViewAsType(source, R.id.rl_history_list, "field 'rlHistoryList'", RelativeLayout.class);
        target.layoutDel = Utils.findRequiredViewAsType(source, R.id.layout_del, "field 'layoutDel'", LinearLayout.class);
        target.llViewHistoryListBottom = Utils.findRequiredViewAsType(source, R.id.ll_view_history_list_bottom, "field 'llViewHistoryListBottom'", LinearLayout.class);
        target.rvMovie = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'rvMovie'", RecyclerView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // A view that is both a field and a click target is found once, then cast for the field
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClickAll'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view_tv_all = view;
        // The debouncing listener ignores a second tap that comes before the main thread runs
        // again, which keeps onClickAll from firing twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClickDel'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        view_tv_del = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDel();
            }
        });
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view_tv_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRight();
            }
        });
    }

    /**
     * A second call throws "Bindings already cleared." because target is set to null on the first
     * call.
     */
    @Override
    public void unbind() {
        ViewHistoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The fields are nulled in the same order they were bound; the order has no effect, since
        // each assignment stands alone.
        target.rlHistoryList = null;
        target.layoutDel = null;
        target.llViewHistoryListBottom = null;
        target.rvMovie = null;
        target.ivLeft = null;
        target.tvLeft = null;
        target.layoutHeader = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvAll = null;
        target.tvDel = null;
        target.ivRight2 = null;
        target.tvRight = null;
        // Removing the listeners breaks the reference each anonymous listener holds to the
        // activity.
        view_tv_right.setOnClickListener(null);
        view_tv_right = null;
        view_tv_del.setOnClickListener(null);
        view_tv_del = null;
        view_tv_all.setOnClickListener(null);
        view_tv_all = null;
    }
}
