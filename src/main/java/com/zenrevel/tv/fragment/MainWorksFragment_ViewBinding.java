/*
 * Sets MainWorksFragment's three annotated view fields from the inflated layout and clears them
 * again on unbind.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MainWorksFragment_ViewBinding implements Unbinder {
  private MainWorksFragment target;

  public MainWorksFragment_ViewBinding(MainWorksFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    target.myVideoFileRv = Utils.findRequiredViewAsType(source, R.id.my_video_file_rv, "field 'myVideoFileRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainWorksFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAd = null;
    target.llBack = null;
    target.myVideoFileRv = null;
  }
}
