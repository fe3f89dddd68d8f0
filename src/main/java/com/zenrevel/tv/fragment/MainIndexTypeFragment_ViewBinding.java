/*
 * Attaches the fragment's filter lists, header, app bar, movie list and background image from the
 * source view to its fields. It also wires the condition text view's clicks to onClickTvCondition.
 * The binding keeps its own reference to that clickable view, so unbind can detach the listener
 * after clearing the fragment's fields. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.RefreshRecyclerView;

public class MainIndexTypeFragment_ViewBinding implements Unbinder {
  private MainIndexTypeFragment target;

  /**
   * This reference is kept apart from target.tvCondition so the listener can still be removed
   * after that fragment field has been set to null.
   */
  private View tvConditionView;

  public MainIndexTypeFragment_ViewBinding(final MainIndexTypeFragment target, View source) {
    this.target = target;

    View view;
    target.viewArea = Utils.findRequiredViewAsType(source, R.id.scrollView_area, "field 'viewArea'", RecyclerView.class);
    target.viewType = Utils.findRequiredViewAsType(source, R.id.scrollView_type, "field 'viewType'", RecyclerView.class);
    target.viewYear = Utils.findRequiredViewAsType(source, R.id.scrollView_year, "field 'viewYear'", RecyclerView.class);
    // viewLine is looked up without a type, so the layout may use any kind of View for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'recyclerView'", RefreshRecyclerView.class);
    target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tv_all_type, "field 'tvAllType'", TextView.class);
    target.rlAllType = Utils.findRequiredViewAsType(source, R.id.rl_all_type, "field 'rlAllType'", RelativeLayout.class);
    // The view is found once and then used in two ways: it is cast to TextView for the field and
    // kept uncast so the click listener can be set on it.
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onClickTvCondition'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    tvConditionView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it. A
    // quick double press therefore calls onClickTvCondition only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the final constructor parameter, not the binding's target field, so clicks
        // reach the fragment even after this.target has been cleared.
        target.onClickTvCondition();
      }
    });
    target.ivMainIndexTypeBackground = Utils.findRequiredViewAsType(source, R.id.iv_main_index_type_background, "field 'ivMainIndexTypeBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainIndexTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewArea = null;
    target.viewType = null;
    target.viewYear = null;
    target.viewLine = null;
    target.layoutHeader = null;
    target.layoutAppbar = null;
    target.recyclerView = null;
    target.tvAllType = null;
    target.rlAllType = null;
    target.tvCondition = null;
    target.ivMainIndexTypeBackground = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous listener that captured it.
    tvConditionView.setOnClickListener(null);
    tvConditionView = null;
  }
}
