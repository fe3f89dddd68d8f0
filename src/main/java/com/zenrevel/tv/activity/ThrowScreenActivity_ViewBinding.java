/*
 * Looks up the three header views of ThrowScreenActivity inside a source view, stores them in its
 * fields, and clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the source.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class ThrowScreenActivity_ViewBinding implements Unbinder {
  private ThrowScreenActivity target;

  public ThrowScreenActivity_ViewBinding(ThrowScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThrowScreenActivity_ViewBinding(ThrowScreenActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, with the quoted field name in the
    // error. The layout must therefore hold all three ids.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ThrowScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.layoutHeader = null;
  }
}
