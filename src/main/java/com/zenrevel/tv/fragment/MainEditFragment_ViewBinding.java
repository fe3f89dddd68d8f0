/*
 * Connects a MainEditFragment to the views in its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment. Clicks on the
 * five image views are routed to the fragment's single onClick(View). Each clicked view is also
 * kept in a private field so unbind() can detach its listener later. unbind() may run only once
 * per binding, and a second call throws; after it the fragment's view fields are null, so fragment
 * code must not touch them.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MainEditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private MainEditFragment target;

  /**
   * Views that received a click listener, kept so unbind() can clear the listener after the
   * fragment's own fields have been nulled.
   */
  private View clipVideoIvView;
  private View compressVideoIvView;
  private View flipHorizontallyIvView;
  private View flipVerticallyIvView;
  private View reverseOrderIvView;

  public MainEditFragment_ViewBinding(final MainEditFragment target, View source) {
    this.target = target;

    View view;
    // llBack is bound as a field only and gets no click listener, so it has no saved view field
    // here.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    // findRequiredView throws if the id is absent from source; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.clip_video_iv, "field 'clipVideoIv' and method 'onClick'");
    target.clipVideoIv = Utils.castView(view, R.id.clip_video_iv, "field 'clipVideoIv'", ImageView.class);
    clipVideoIvView = view;
    // The debounced listener passes the clicked view on, so the fragment's one onClick must tell
    // the buttons apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.compress_video_iv, "field 'compressVideoIv' and method 'onClick'");
    target.compressVideoIv = Utils.castView(view, R.id.compress_video_iv, "field 'compressVideoIv'", ImageView.class);
    compressVideoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flip_horizontally_iv, "field 'flipHorizontallyIv' and method 'onClick'");
    target.flipHorizontallyIv = Utils.castView(view, R.id.flip_horizontally_iv, "field 'flipHorizontallyIv'", ImageView.class);
    flipHorizontallyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flip_vertically_iv, "field 'flipVerticallyIv' and method 'onClick'");
    target.flipVerticallyIv = Utils.castView(view, R.id.flip_vertically_iv, "field 'flipVerticallyIv'", ImageView.class);
    flipVerticallyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse_order_iv, "field 'reverseOrderIv' and method 'onClick'");
    target.reverseOrderIv = Utils.castView(view, R.id.reverse_order_iv, "field 'reverseOrderIv'", ImageView.class);
    reverseOrderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainEditFragment target = this.target;
    // Guards against a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.clipVideoIv = null;
    target.compressVideoIv = null;
    target.flipHorizontallyIv = null;
    target.flipVerticallyIv = null;
    target.reverseOrderIv = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // fragment.
    clipVideoIvView.setOnClickListener(null);
    clipVideoIvView = null;
    compressVideoIvView.setOnClickListener(null);
    compressVideoIvView = null;
    flipHorizontallyIvView.setOnClickListener(null);
    flipHorizontallyIvView = null;
    flipVerticallyIvView.setOnClickListener(null);
    flipVerticallyIvView = null;
    reverseOrderIvView.setOnClickListener(null);
    reverseOrderIvView = null;
  }
}
