/*
 * Binds a list screen's header views, delete bar and RefreshRecyclerView into FavorListActivity
 * fields, and connects three text views to click handlers. tv_right goes to onClickRight, while
 * tv_all and tv_del both go to onViewClicked with the tapped view. The two-argument constructor
 * does every lookup and all the wiring. unbind undoes it once, nulling each field and detaching
 * the three listeners in the same pass.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.RefreshRecyclerView;

public class FavorListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null state is what marks the binding as
     * cleared.
     */
    private FavorListActivity target;
    /**
     * These three fields keep the clickable views so that unbind can remove their listeners; each
     * holds the same instance as the matching activity field.
     */
    private View view7f0802ea;
    private View view7f0802ac;
    private View view7f08028c;

    public FavorListActivity_ViewBinding(FavorListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FavorListActivity_ViewBinding(final FavorListActivity target, View source) {
        this.target = target;
        View view;
        // A missing id, or a view of another class, makes these calls throw IllegalStateException
        // with the quoted description, so the layout and the field types must stay in step.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // onClickRight takes no argument, so the tapped view is not passed on to it.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.view7f0802ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRight();
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
        // tvAll and tvDel share onViewClicked and both pass p0, the clicked view, so the activity
        // has to tell them apart by that view, for example by its id.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        this.view7f08028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        this.view7f0802ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutDel = Utils.findRequiredViewAsType(source, R.id.layout_del, "field 'layoutDel'", LinearLayout.class);
        target.rlFavorListTop = Utils.findRequiredViewAsType(source, R.id.rl_favor_list_top, "field 'rlFavorListTop'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        // The recycleView id is cast to the custom RefreshRecyclerView type; the cast check throws
        // if the layout holds a plain RecyclerView under that id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        FavorListActivity favorListActivity = this.target;
        if (favorListActivity == null) {
            // Reached on a second call, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        favorListActivity.ivLeft = null;
        favorListActivity.ivRight = null;
        favorListActivity.tvRight = null;
        favorListActivity.tvLeft = null;
        favorListActivity.ivRight2 = null;
        favorListActivity.tvAll = null;
        favorListActivity.tvDel = null;
        favorListActivity.layoutDel = null;
        favorListActivity.rlFavorListTop = null;
        favorListActivity.tvTitle = null;
        favorListActivity.layoutHeader = null;
        favorListActivity.recyclerView = null;
        // Each listener is detached before its reference is dropped, since the anonymous listeners
        // capture the activity and would otherwise keep it reachable from these views.
        this.view7f0802ea.setOnClickListener(null);
        this.view7f0802ea = null;
        this.view7f08028c.setOnClickListener(null);
        this.view7f08028c = null;
        this.view7f0802ac.setOnClickListener(null);
        this.view7f0802ac = null;
    }
}
