/*
 * Binds DownloadedFragment's header layout and list view from an inflated view into the fragment's
 * fields, and nulls them again on unbind so the fragment stops holding those views.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the view or the view found
    // has another type.
    target.rlDownloadedListTop = Utils.findRequiredViewAsType(source, R.id.rl_downloaded_list_top, "field 'rlDownloadedListTop'", RelativeLayout.class);
    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'rvMovie'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadedFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlDownloadedListTop = null;
    target.rvMovie = null;
  }
}
