/*
 * Binds MainExploreFragment's container layout, refreshable movie list and progress bar from an
 * inflated view into the fragment's fields. Unbind nulls them so the fragment drops the views.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.RefreshRecyclerView;

public class MainExploreFragment_ViewBinding implements Unbinder {
  private MainExploreFragment target;

  public MainExploreFragment_ViewBinding(MainExploreFragment target, View source) {
    this.target = target;

    target.llMainExplore = Utils.findRequiredViewAsType(source, R.id.ll_main_explore, "field 'llMainExplore'", LinearLayout.class);
    // The list is requested as RefreshRecyclerView, so rv_movie in the layout must be that widget
    // or a subclass, or binding throws.
    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rvMovie'", RefreshRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MainExploreFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llMainExplore = null;
    target.rvMovie = null;
    target.progressBar = null;
  }
}
