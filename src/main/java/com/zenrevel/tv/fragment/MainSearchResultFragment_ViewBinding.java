/*
 * Connects a MainSearchResultFragment's fields to views found by id in the source view. The
 * required-view lookups throw if an id is absent. The feedback TextView also gets a debounced
 * click listener that calls onViewClicked, and that view is kept in view7f0802f0. unbind clears
 * the fields and that listener, and it may run only once, since later calls throw
 * IllegalStateException.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.RefreshRecyclerView;

public class MainSearchResultFragment_ViewBinding implements Unbinder {
    private MainSearchResultFragment target;
    /**
     * Kept so that unbind can detach the feedback view's listener after tvSearchResultFeedback is
     * nulled.
     */
    private View view7f0802f0;

    public MainSearchResultFragment_ViewBinding(final MainSearchResultFragment target, View source) {
        this.target = target;

        View view;
        target.searchTishi = Utils.findRequiredViewAsType(source, R.id.search_tishi, "field 'searchTishi'", TextView.class);
        target.rlMainSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_main_search_result, "field 'rlMainSearchResult'", RelativeLayout.class);
        target.ivSearchResultNofound = Utils.findRequiredViewAsType(source, R.id.iv_search_result_nofound, "field 'ivSearchResultNofound'", ImageView.class);
        // The view is fetched uncast first because it serves as both the typed field and the
        // listener's host.
        view = Utils.findRequiredView(source, R.id.tv_search_result_feedback, "field 'tvSearchResultFeedback' and method 'onViewClicked'");
        target.tvSearchResultFeedback = Utils.castView(view, R.id.tv_search_result_feedback, "field 'tvSearchResultFeedback'", TextView.class);
        view7f0802f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        MainSearchResultFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchTishi = null;
        target.rlMainSearchResult = null;
        target.ivSearchResultNofound = null;
        target.tvSearchResultFeedback = null;
        target.recyclerView = null;

        // The anonymous listener captures target, so removing it stops the view from keeping the
        // fragment reachable.
        view7f0802f0.setOnClickListener(null);
        view7f0802f0 = null;
    }
}
