/*
 * Binds views from a layout to fields of ControlActivity and sends their clicks to its handler
 * methods, and later undoes all of it. The constructor finds each required view under a root view,
 * stores typed views into the activity's fields and attaches click listeners. Each clickable view
 * is also kept in a field of this class so that unbind() can remove its listener. unbind() works
 * once per instance: it clears the activity's view fields, detaches every listener it added and
 * marks the binding as cleared.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.MarqueeTextView;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object for as long as the views are
 * bound and calls unbind() to release them.
 */
public class ControlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() relies on this to tell a first call from a
   * repeated one.
   */
  private ControlActivity target;

  /**
   * Each of these eighteen fields holds one view that received a click listener, and unbind()
   * clears all eighteen; a new clickable binding needs both a field here and a matching pair of
   * lines in unbind().
   */
  private View view7f080196;

  private View view7f080120;

  private View view7f080124;

  private View view7f080122;

  private View view7f0802f4;

  private View view7f08010c;

  private View view7f0801a1;

  private View view7f08019c;

  private View view7f080123;

  private View view7f08019a;

  private View view7f08017c;

  private View view7f08011e;

  private View view7f08029e;

  private View view7f08019d;

  private View view7f080199;

  private View view7f0802f3;

  private View view7f080121;

  private View view7f080197;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required-view lookups below fail.
   */
  public ControlActivity_ViewBinding(ControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call fails when the id is absent under source, and the description
   * string names the field or method that needed it, so binding stops at the first view the layout
   * lacks.
   */
  public ControlActivity_ViewBinding(final ControlActivity target, View source) {
    this.target = target;

    // Shared scratch variable: each assignment inside the call expression lets the same found view
    // be cast into a field, stored for unbind() and given a listener, all without a second lookup.
    View view;
    target.ivLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickFinish'"), R.id.iv_left, "field 'ivLeft'", ImageView.class);
    this.view7f08010c = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap runs onClickFinish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    // Views without handlers are only looked up and cast; no reference is kept here because
    // unbind() has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", MarqueeTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layoutCenter'", RelativeLayout.class);
    // Six views lead to onClickFinish: ivLeft, ivRight, tvChangeDevice, tv_select_tv,
    // ll_screen_tv_another and ll_change_device, so any of them ends in the same handler.
    target.ivRight = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickFinish'"), R.id.iv_right, "field 'ivRight'", ImageView.class);
    this.view7f08011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    target.tvChangeDevice = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_change_device, "field 'tvChangeDevice' and method 'onClickFinish'"), R.id.tv_change_device, "field 'tvChangeDevice'", TextView.class);
    this.view7f08029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    target.tvSelectPlay = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_select_play, "field 'tvSelectPlay' and method 'onClickSelectVideo'"), R.id.tv_select_play, "field 'tvSelectPlay'", TextView.class);
    this.view7f0802f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickSelectVideo();
      }
    });
    target.llScreenTvBackground = Utils.findRequiredViewAsType(source, R.id.ll_screen_tv_background, "field 'llScreenTvBackground'", LinearLayout.class);
    target.llScreenTvTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_tv_top, "field 'llScreenTvTop'", LinearLayout.class);
    // The play icon and its container ll_screen_tv_play both call onClickPlayOrPause, so a tap on
    // the icon or on the space around it does the same thing; back, go and both volume buttons are
    // paired with their containers in the same way.
    target.ivScreenTvPlay = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_screen_tv_play, "field 'ivScreenTvPlay' and method 'onClickPlayOrPause'"), R.id.iv_screen_tv_play, "field 'ivScreenTvPlay'", ImageView.class);
    this.view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickPlayOrPause();
      }
    });
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.ivScreenTvBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_screen_tv_back, "field 'ivScreenTvBack' and method 'onClickPlayBack'"), R.id.iv_screen_tv_back, "field 'ivScreenTvBack'", ImageView.class);
    this.view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickPlayBack();
      }
    });
    target.ivScreenTvGo = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_screen_tv_go, "field 'ivScreenTvGo' and method 'onClickPlayGo'"), R.id.iv_screen_tv_go, "field 'ivScreenTvGo'", ImageView.class);
    this.view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickPlayGo();
      }
    });
    target.ivScreenTvVoiceUp = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_screen_tv_voice_up, "field 'ivScreenTvVoiceUp' and method 'onClickUpVoice'"), R.id.iv_screen_tv_voice_up, "field 'ivScreenTvVoiceUp'", ImageView.class);
    this.view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickUpVoice();
      }
    });
    target.ivScreenTvVoiceDown = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_screen_tv_voice_down, "field 'ivScreenTvVoiceDown' and method 'onClickDownVoice'"), R.id.iv_screen_tv_voice_down, "field 'ivScreenTvVoiceDown'", ImageView.class);
    this.view7f080123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickDownVoice();
      }
    });
    // From here on the views are bound only for clicks: the activity gets no field for them, just
    // a handler call, and this class keeps the reference.
    view = Utils.findRequiredView(source, R.id.ll_screen_tv_play, "method 'onClickPlayOrPause'");
    this.view7f08019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickPlayOrPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_tv_voice_up, "method 'onClickUpVoice'");
    this.view7f08019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickUpVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_tv_voice_down, "method 'onClickDownVoice'");
    this.view7f08019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickDownVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_tv_go, "method 'onClickPlayGo'");
    this.view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickPlayGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_tv_back, "method 'onClickPlayBack'");
    this.view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickPlayBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_tv, "method 'onClickFinish'");
    this.view7f0802f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_tv_another, "method 'onClickFinish'");
    this.view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_device, "method 'onClickFinish'");
    this.view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_video, "method 'onClickSelectVideo'");
    // The last binding; at this point all eighteen stored views carry a listener, which unbind()
    // relies on when it calls setOnClickListener on each without a null check.
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickSelectVideo();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target before clearing it, so the rest of the method still works on the activity while
    // this.target = null makes any later call throw.
    ControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching views that belong to a layout it no
    // longer uses.
    target.ivLeft = null;
    target.tvTitle = null;
    target.layoutHeader = null;
    target.tvState = null;
    target.tvMovieName = null;
    target.tvTime = null;
    target.layoutCenter = null;
    target.ivRight = null;
    target.ivPlayIcon = null;
    target.tvChangeDevice = null;
    target.tvSelectPlay = null;
    target.llScreenTvBackground = null;
    target.llScreenTvTop = null;
    target.ivScreenTvPlay = null;
    target.currentTime = null;
    target.totalTime = null;
    target.seekBar = null;
    target.ivScreenTvBack = null;
    target.ivScreenTvGo = null;
    target.ivScreenTvVoiceUp = null;
    target.ivScreenTvVoiceDown = null;

    // Each anonymous listener captures the final target parameter, so a listener left on a view
    // would keep the activity reachable; removing the listener before the field is nulled drops
    // that reference.
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080123.setOnClickListener(null);
    view7f080123 = null;
    view7f08019a.setOnClickListener(null);
    view7f08019a = null;
    view7f08019d.setOnClickListener(null);
    view7f08019d = null;
    view7f08019c.setOnClickListener(null);
    view7f08019c = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
