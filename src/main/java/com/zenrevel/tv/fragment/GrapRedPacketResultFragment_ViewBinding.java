/*
 * Fills GrapRedPacketResultFragment's amount and tip labels from an inflated view and nulls them
 * on unbind. Binding is one-shot, so a second unbind throws.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class GrapRedPacketResultFragment_ViewBinding implements Unbinder {
  private GrapRedPacketResultFragment target;

  public GrapRedPacketResultFragment_ViewBinding(GrapRedPacketResultFragment target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GrapRedPacketResultFragment target = this.target;
    // A null target means unbind already ran, and that is reported rather than ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMoney = null;
    target.tvTip = null;
  }
}
