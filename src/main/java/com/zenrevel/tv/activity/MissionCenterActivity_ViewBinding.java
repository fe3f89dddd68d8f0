/*
 * Connects a MissionCenterActivity to its layout. Seven views found under a root view are stored
 * in the activity's fields, and two clickable layouts get debounced listeners that call
 * onClickMyInvite and onClickExchange. The listener views are also kept here so that unbind can
 * detach them. unbind also nulls the activity's fields and throws IllegalStateException if called
 * again.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MissionCenterActivity_ViewBinding implements Unbinder {
  private MissionCenterActivity target;

  private View view7f080158;

  private View view7f08014b;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public MissionCenterActivity_ViewBinding(MissionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissionCenterActivity_ViewBinding(final MissionCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.viewMissionList = Utils.findRequiredViewAsType(source, R.id.view_mission_list, "field 'viewMissionList'", RecyclerView.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    // The field is tvSingDay but the id is tv_sign_day, and both names are used exactly as
    // written.
    target.tvSingDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSingDay'", TextView.class);
    // Only the click handler is bound here, and the layout view itself is not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.layout_my_invite, "method 'onClickMyInvite'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exchange, "method 'onClickExchange'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchange();
      }
    });
  }

  @Override
  public void unbind() {
    MissionCenterActivity target = this.target;
    // Guards against double unbinding, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.layoutHeader = null;
    target.viewMissionList = null;
    target.tvInviteCount = null;
    target.tvCoinCount = null;
    target.tvSingDay = null;

    // Removing the listeners drops their reference to the activity, and nulling the fields
    // releases the views.
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
  }
}
