/*
 * Binds MyVideoPlayerActivity's player and root layout to its fields; there are no listeners, so
 * unbind only clears the two fields and throws if repeated.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.MyVideoPlayer;

public class MyVideoPlayerActivity_ViewBinding implements Unbinder {
  private MyVideoPlayerActivity target;

  public MyVideoPlayerActivity_ViewBinding(MyVideoPlayerActivity target) {
    // Views are looked up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoPlayerActivity_ViewBinding(MyVideoPlayerActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the view is absent or is not a MyVideoPlayer.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", MyVideoPlayer.class);
    target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.activityDetailPlayer = null;
  }
}
