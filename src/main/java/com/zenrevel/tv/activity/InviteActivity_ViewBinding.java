/*
 * Binds the invite screen's views into fields of an InviteActivity and wires the save button to
 * its onClickSaveQr handler. Each lookup is a required one, so a missing view, or one of the wrong
 * type, fails while the binding is being constructed. unbind reverses the work: it clears every
 * bound field, detaches the click listener and may run only once.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's btnSave field has been
   * cleared.
   */
  private View btnSaveView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    // Fetched as a plain View first so the same reference serves the typed field, the listener and
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSaveQr'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener ignores a rapid second press, so one tap calls onClickSaveQr only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveQr();
      }
    });
    target.tvInviteBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_bottom_desc, "field 'tvInviteBottomDesc'", TextView.class);
    target.llInviteBackground = Utils.findRequiredViewAsType(source, R.id.ll_invite_background, "field 'llInviteBackground'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.layoutHeader = null;
    target.tvDesc = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivRight2 = null;
    target.ivTitle = null;
    target.ivQr = null;
    target.btnSave = null;
    target.tvInviteBottomDesc = null;
    target.llInviteBackground = null;

    // Removing the listener drops the anonymous class's hold on target, so the activity can be
    // freed.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
