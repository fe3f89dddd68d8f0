/*
 * Binds the tvText view of a CutVideoTextAdapter.ViewHolder by id when constructed, and releases
 * both that field and the held holder in unbind.
 */
package com.zenrevel.tv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class CutVideoTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CutVideoTextAdapter.ViewHolder target;

  public CutVideoTextAdapter$ViewHolder_ViewBinding(CutVideoTextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    CutVideoTextAdapter.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
