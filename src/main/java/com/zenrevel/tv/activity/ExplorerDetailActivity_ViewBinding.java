/*
 * Looks up the views of a detail screen inside a root view, stores each one in a field of
 * ExplorerDetailActivity, and routes taps on the share icon to the activity's onClickShare. Every
 * lookup is required, so binding must happen after the activity's layout is in place or it fails
 * at once. unbind reverses the work exactly once, clearing the fields and detaching the share
 * listener.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class ExplorerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null; a null here marks the binding as already
     * cleared.
     */
    private ExplorerDetailActivity target;
    /**
     * Keeps the share view itself so that unbind can detach its click listener after the
     * activity's field has been cleared.
     */
    private View view7f08011f;

    public ExplorerDetailActivity_ViewBinding(ExplorerDetailActivity target) {
        // Binds against the window's decor view, which contains the content view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ExplorerDetailActivity_ViewBinding(final ExplorerDetailActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another class, so a layout change fails here rather than later
        // as a null field.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        // The view is fetched as a plain View first, so the same instance can both fill the field
        // and take the listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickShare'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        this.view7f08011f = view;
        // ButterKnife's debouncing listener ignores taps that follow too quickly after one just
        // handled, so a burst of taps calls onClickShare once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.viewMovieList = Utils.findRequiredViewAsType(source, R.id.view_movie_list, "field 'viewMovieList'", RecyclerView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight'", ImageView.class);
        target.flExploreDetail = Utils.findRequiredViewAsType(source, R.id.fl_explore_detail, "field 'flExploreDetail'", FrameLayout.class);
        target.rlExploreDetailBackground = Utils.findRequiredViewAsType(source, R.id.rl_explore_detail_background, "field 'rlExploreDetailBackground'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before anything else makes a second
        // unbind throw instead of running again.
        ExplorerDetailActivity explorerDetailActivity = this.target;
        if (explorerDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        explorerDetailActivity.ivLeft = null;
        explorerDetailActivity.tvTitle = null;
        explorerDetailActivity.ivImage = null;
        explorerDetailActivity.ivRight = null;
        explorerDetailActivity.tvName = null;
        explorerDetailActivity.tvDesc = null;
        explorerDetailActivity.layoutHeader = null;
        explorerDetailActivity.viewMovieList = null;
        explorerDetailActivity.tvLeft = null;
        explorerDetailActivity.tvRight = null;
        explorerDetailActivity.ivShare = null;
        explorerDetailActivity.flExploreDetail = null;
        explorerDetailActivity.rlExploreDetailBackground = null;
        // The anonymous listener captures the activity, so clearing it stops the share view from
        // keeping the activity reachable.
        this.view7f08011f.setOnClickListener(null);
        this.view7f08011f = null;
    }
}
