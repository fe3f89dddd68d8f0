/*
 * Connects VideoHistoryFragment's two view fields to views in its layout by id, and clears them
 * again on unbind.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class VideoHistoryFragment_ViewBinding implements Unbinder {
  private VideoHistoryFragment target;

  public VideoHistoryFragment_ViewBinding(VideoHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has a different type.
    target.rvRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_recycleview, "field 'rvRecycleview'", RecyclerView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoHistoryFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycleview = null;
    target.rlAd = null;
  }
}
