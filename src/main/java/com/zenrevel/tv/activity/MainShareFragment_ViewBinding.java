/*
 * Connects a MainShareFragment to its layout. The constructor looks up three views under the given
 * root and stores them in the fragment's fields. It also gives five more views debounced click
 * listeners that call the fragment's handler methods. Those five views are kept in this object's
 * fields so that unbind can detach their listeners. unbind also clears the fragment's fields and
 * may run only once.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MainShareFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainShareFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view7f0802a7;

  private View view7f0802fe;

  private View view7f0802ff;

  private View view7f0802eb;

  private View view7f0802a8;

  /**
   * Each required lookup throws if its id is missing under source or has the wrong type, so the
   * layout must contain all eight ids before binding.
   */
  public MainShareFragment_ViewBinding(final MainShareFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised when the view is missing.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.layoutInviteCode = Utils.findRequiredViewAsType(source, R.id.layout_invite_code, "field 'layoutInviteCode'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'onClickCopyCode'");
    view7f0802a7 = view;
    // The debouncing listener ignores a further click until it has been reset, so a fast double
    // tap calls onClickCopyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onClickShareWX'");
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wxc, "method 'onClickShareWXC'");
    view7f0802ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWXC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qr, "method 'onClickSaveQr'");
    view7f0802eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveQr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "method 'onClickCopyLink'");
    view7f0802a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyLink();
      }
    });
  }

  @Override
  public void unbind() {
    MainShareFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop views of a layout that is no longer in use.
    target.tvInviteCode = null;
    target.layoutInviteCode = null;
    target.tvDesc = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // fragment reachable.
    view7f0802a7.setOnClickListener(null);
    view7f0802a7 = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
    view7f0802a8.setOnClickListener(null);
    view7f0802a8 = null;
  }
}
