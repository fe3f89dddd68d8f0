/*
 * Finds a horizontal scroll view, a tab layout and a refreshable list inside the source view and
 * assigns them to the fragment's fields. unbind clears the same three fields.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.RefreshRecyclerView;

public class MainIndexTypeFragmentOld_ViewBinding implements Unbinder {
  private MainIndexTypeFragmentOld target;

  public MainIndexTypeFragmentOld_ViewBinding(MainIndexTypeFragmentOld target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view has a different
    // type. The quoted field name is what appears in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MainIndexTypeFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. If the method is called again, it fails at
    // the null check instead of working on a fragment that has already been released.
    this.target = null;

    target.scrollView = null;
    target.tabLayout = null;
    target.recyclerView = null;
  }
}
