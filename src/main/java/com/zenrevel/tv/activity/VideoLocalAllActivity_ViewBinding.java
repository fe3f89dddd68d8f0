/*
 * Wires VideoLocalAllActivity's recycler and two quit views from the layout and routes clicks on
 * both quit views to the activity's onClick(View). unbind undoes all of it.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class VideoLocalAllActivity_ViewBinding implements Unbinder {
  private VideoLocalAllActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the target's fields are
   * nulled.
   */
  private View quitIvView;

  private View quitTvView;

  public VideoLocalAllActivity_ViewBinding(VideoLocalAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoLocalAllActivity_ViewBinding(final VideoLocalAllActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.quit_iv, "field 'quitIv' and method 'onClick'");
    target.quitIv = Utils.castView(view, R.id.quit_iv, "field 'quitIv'", ImageView.class);
    quitIvView = view;
    // The debouncing listener drops a second click that arrives before the first is handled. The
    // clicked view is passed on, so onClick can tell quit_iv from quit_tv by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onClick'");
    target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
    quitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoLocalAllActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.quitIv = null;
    target.quitTv = null;

    // Removing the listeners stops them holding on to the activity after unbind.
    quitIvView.setOnClickListener(null);
    quitIvView = null;
    quitTvView.setOnClickListener(null);
    quitTvView = null;
  }
}
