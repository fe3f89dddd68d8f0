/*
 * Finds the recommend screen's movie list and outer linear layout inside the given source view and
 * stores them in the fragment's fields. unbind later sets those fields back to null, so the
 * fragment no longer holds the views.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.RefreshRecyclerView;

public class MainIndexRecommendFragment_ViewBinding implements Unbinder {
  private MainIndexRecommendFragment target;

  public MainIndexRecommendFragment_ViewBinding(MainIndexRecommendFragment target, View source) {
    this.target = target;

    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rvMovie'", RefreshRecyclerView.class);
    target.llMainIndexRecommend = Utils.findRequiredViewAsType(source, R.id.ll_main_index_recommend, "field 'llMainIndexRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainIndexRecommendFragment target = this.target;
    // A second call to unbind throws here, because the first call already cleared target. Each
    // binding can therefore be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainIndexRecommend = null;
    target.rvMovie = null;
  }
}
