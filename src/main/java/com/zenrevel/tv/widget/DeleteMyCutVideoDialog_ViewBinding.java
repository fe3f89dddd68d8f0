/*
 * ButterKnife binder for the works-delete dialog. It assigns the title, list and both buttons from
 * the window's views and sends both buttons' clicks to the dialog's onClick. unbind nulls those
 * fields and listeners and fails if called twice.
 */
package com.zenrevel.tv.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class DeleteMyCutVideoDialog_ViewBinding implements Unbinder {
  private DeleteMyCutVideoDialog target;

  private View tvCancelView;
  private View tvSureView;

  public DeleteMyCutVideoDialog_ViewBinding(DeleteMyCutVideoDialog target) {
    // Depends on getWindow() having a decor view, so it is meant to be called from onCreate after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteMyCutVideoDialog_ViewBinding(DeleteMyCutVideoDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDialog = Utils.findRequiredViewAsType(source, R.id.rv_dialog, "field 'rvDialog'", RecyclerView.class);
    View view;
    // The cancel and confirm views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debouncing stops a rapid second tap from running onClick again, which could otherwise repeat
    // the file deletion.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteMyCutVideoDialog target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvDialog = null;
    target.tvCancel = null;
    target.tvSure = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
