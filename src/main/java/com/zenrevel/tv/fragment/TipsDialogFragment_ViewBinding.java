/*
 * Binds TipsDialogFragment's quit view to its field and sends that view's clicks to onClick;
 * unbind undoes both.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class TipsDialogFragment_ViewBinding implements Unbinder {
  private TipsDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener after the field is cleared.
   */
  private View view7f080209;

  public TipsDialogFragment_ViewBinding(final TipsDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names both the field and the method that
    // depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_tips_quit, "field 'tvTipsQuit' and method 'onClick'");
    target.tvTipsQuit = Utils.castView(view, R.id.tv_tips_quit, "field 'tvTipsQuit'", TextView.class);
    view7f080209 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TipsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsQuit = null;

    // Removing the listener releases its reference to the fragment.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
  }
}
