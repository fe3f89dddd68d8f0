/*
 * Finds the rv_fragment view in the inflated layout and assigns it to the fragment's rvFragment
 * field, and unbind sets that field back to null.
 */
package com.zenrevel.tv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class VideoDetailJiFragment_ViewBinding implements Unbinder {
  private VideoDetailJiFragment target;

  public VideoDetailJiFragment_ViewBinding(VideoDetailJiFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDetailJiFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
  }
}
