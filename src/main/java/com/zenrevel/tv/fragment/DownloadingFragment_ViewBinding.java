/*
 * Looks up DownloadingFragment's header, start label, count label and list from an inflated view,
 * and routes debounced clicks on the count label to the fragment's onClickCount. Unbind nulls
 * those fields and detaches the listener. It may run only once.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  /**
   * Keeps the count label so unbind can still remove its click listener after the fragment's
   * fields are nulled.
   */
  private View view7f0802a9;

  public DownloadingFragment_ViewBinding(DownloadingFragment target, final View source) {
    this.target = target;

    View view;
    target.llDownloadingListTop = Utils.findRequiredViewAsType(source, R.id.ll_downloading_list_top, "field 'llDownloadingListTop'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClickCount'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    view7f0802a9 = view;
    // Drops repeated clicks that come in quick succession, so rapid taps call onClickCount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCount();
      }
    });
    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'rvMovie'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.llDownloadingListTop = null;
    target.tvStart = null;
    target.tvCount = null;
    target.rvMovie = null;

    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
  }
}
