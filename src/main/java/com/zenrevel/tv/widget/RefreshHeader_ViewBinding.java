/*
 * Assigns the header's three image fields by looking each id up in a source view and casting it to
 * ImageView, and clears them again on unbind.
 */
package com.zenrevel.tv.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class RefreshHeader_ViewBinding implements Unbinder {
  private RefreshHeader target;

  public RefreshHeader_ViewBinding(RefreshHeader target) {
    // The header is its own source, since it inflates its layout into itself.
    this(target, target);
  }

  public RefreshHeader_ViewBinding(RefreshHeader target, View source) {
    this.target = target;

    // Throws if the id is missing or is not an ImageView; the quoted text names the field in that
    // error.
    target.rotaImage = Utils.findRequiredViewAsType(source, R.id.rota, "field 'rotaImage'", ImageView.class);
    target.bollImage = Utils.findRequiredViewAsType(source, R.id.boll, "field 'bollImage'", ImageView.class);
    target.refreshSucImage = Utils.findRequiredViewAsType(source, R.id.refresh_suc, "field 'refreshSucImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefreshHeader target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotaImage = null;
    target.bollImage = null;
    target.refreshSucImage = null;
  }
}
