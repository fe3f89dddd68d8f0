/*
 * Looks up the required tvText view of a TextAdapter.ViewHolder when constructed and, in unbind,
 * clears that field and drops the held holder.
 */
package com.zenrevel.tv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class TextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextAdapter.ViewHolder target;

  public TextAdapter$ViewHolder_ViewBinding(TextAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
