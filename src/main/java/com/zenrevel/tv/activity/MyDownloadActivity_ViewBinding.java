/*
 * Binds the views of a download screen into fields of the given activity and sends clicks on its
 * right, all and delete text views to that activity's matching handler methods. The constructor
 * must run before unbind. unbind clears every bound field and click listener, and can run only
 * once per binding.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.widget.SlidingTabLayout;

public class MyDownloadActivity_ViewBinding implements Unbinder {

  private MyDownloadActivity target;
  /**
   * Kept so that unbind can detach each click listener after the activity's own field has been
   * cleared.
   */
  private View tvRightClickView;
  private View tvAllClickView;
  private View tvDelClickView;

  /**
   * Searches the window's decor view, so the activity must already have set its content view or
   * the required lookups below will fail.
   */
  public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDownloadActivity_ViewBinding(final MyDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", SlidingTabLayout.class);
    // One lookup serves both the field and the click handler, and its description names both so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // The listener is debounced, so rapid repeat taps are dropped before they can reach
    // onClickRight more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClickAll'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClickDel'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDel();
      }
    });
    target.llMydownloadBottom = Utils.findRequiredViewAsType(source, R.id.ll_mydownload_bottom, "field 'llMydownloadBottom'", LinearLayout.class);
    target.layoutDel = Utils.findRequiredViewAsType(source, R.id.layout_del, "field 'layoutDel'", LinearLayout.class);
    target.rlMydownloadTop = Utils.findRequiredViewAsType(source, R.id.rl_mydownload_top, "field 'rlMydownloadTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyDownloadActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.ivLeft = null;
    target.layoutTab = null;
    target.tvRight = null;
    target.layoutHeader = null;
    target.vp = null;
    target.tvAll = null;
    target.tvDel = null;
    target.llMydownloadBottom = null;
    target.layoutDel = null;
    target.rlMydownloadTop = null;

    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
  }
}
