/*
 * Binds the tv_he view of a ChangeHeAdapter.ViewHolder to its tvHe field and clears it again; each
 * binding can be unbound only once.
 */
package com.zenrevel.tv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class ChangeHeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeHeAdapter.ViewHolder target;

  public ChangeHeAdapter$ViewHolder_ViewBinding(ChangeHeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHe = Utils.findRequiredViewAsType(source, R.id.tv_he, "field 'tvHe'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeHeAdapter.ViewHolder target = this.target;
    // The null check comes before the field is cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHe = null;
  }
}
