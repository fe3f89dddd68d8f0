/*
 * Binds MainIndexFragment's three tab labels and its fragment container from the inflated layout,
 * and forwards clicks on each label to the fragment's onClick(View). The clicked views are also
 * stored here so unbind() can remove their listeners. unbind() nulls the fragment's fields and
 * throws if it is called a second time.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MainIndexFragment_ViewBinding implements Unbinder {
  private MainIndexFragment target;

  private View videoFileTvView;
  private View videoFolderTvView;
  private View videoHistoryTvView;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain all four views.
   */
  public MainIndexFragment_ViewBinding(final MainIndexFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video_file_tv, "field 'videoFileTv' and method 'onClick'");
    target.videoFileTv = Utils.castView(view, R.id.video_file_tv, "field 'videoFileTv'", TextView.class);
    videoFileTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_folder_tv, "field 'videoFolderTv' and method 'onClick'");
    target.videoFolderTv = Utils.castView(view, R.id.video_folder_tv, "field 'videoFolderTv'", TextView.class);
    videoFolderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_history_tv, "field 'videoHistoryTv' and method 'onClick'");
    target.videoHistoryTv = Utils.castView(view, R.id.video_history_tv, "field 'videoHistoryTv'", TextView.class);
    videoHistoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container is bound as a field only; the fragment swaps refer to its id directly rather
    // than to this field.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so any later unbind fails at the check
    // above.
    this.target = null;

    target.videoFileTv = null;
    target.videoFolderTv = null;
    target.videoHistoryTv = null;
    target.fragmentContainer = null;

    // Listeners are removed through the saved views, since the fragment's own fields were just set
    // to null.
    videoFileTvView.setOnClickListener(null);
    videoFileTvView = null;
    videoFolderTvView.setOnClickListener(null);
    videoFolderTvView = null;
    videoHistoryTvView.setOnClickListener(null);
    videoHistoryTvView = null;
  }
}
