/*
 * Binds WolongCoinActivity's header, count and list views by id and routes taps on tv_go to
 * onClickGo. tv_go has no matching field and is used only as a click target. unbind nulls the five
 * fields, detaches the listener and throws if it is called again.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.RefreshRecyclerView;

public class WolongCoinActivity_ViewBinding implements Unbinder {
  private WolongCoinActivity target;

  /**
   * Kept only so unbind can remove the tv_go listener, because the activity has no field for this
   * view.
   */
  private View goView;

  /**
   * Searches from the decor view, so the activity's layout must already be set.
   */
  public WolongCoinActivity_ViewBinding(WolongCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WolongCoinActivity_ViewBinding(final WolongCoinActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The view with id view_coin_list must be a RefreshRecyclerView, or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_coin_list, "field 'recyclerView'", RefreshRecyclerView.class);
    // The error text names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClickGo'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGo();
      }
    });
  }

  @Override
  public void unbind() {
    WolongCoinActivity target = this.target;
    // Set to null on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.layoutHeader = null;
    target.tvCount = null;
    target.recyclerView = null;

    goView.setOnClickListener(null);
    goView = null;
  }
}
