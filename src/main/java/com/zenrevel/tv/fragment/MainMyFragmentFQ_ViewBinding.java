/*
 * Connects the views of the personal screen to fields of MainMyFragmentFQ and routes taps on ten
 * of them to the fragment's handler methods. The avatar and the name both call onClickLogin, and
 * the record row and its content area both call onClickRecord. Each other clickable row calls its
 * own handler. Each clickable view is also kept in a private field here, so unbind can detach its
 * listener after the fragment's fields are cleared. Views without a listener are only looked up
 * and stored. Build this once the layout is inflated, and call unbind at most once.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MainMyFragmentFQ_ViewBinding implements Unbinder {
  private MainMyFragmentFQ target;

  /**
   * This field and the nine like it below keep the clickable views apart from the fragment's
   * fields, because unbind nulls the fragment fields first and still needs these views to remove
   * the listeners.
   */
  private View ivAvatorView;

  private View tvNameView;

  private View layoutRecordView;

  private View layoutRecordContentView;

  private View layoutFavorView;

  private View layoutDownloadView;

  private View layoutShareView;

  private View layoutSettingView;

  private View layoutFeedbackView;

  private View layoutInfoView;

  /**
   * Each lookup is required: a missing id, or a view of another class than the one asked for,
   * throws here. The fields assigned before that point stay set, so the fragment is left partly
   * bound.
   */
  public MainMyFragmentFQ_ViewBinding(final MainMyFragmentFQ target, View source) {
    this.target = target;

    // One local variable serves every clickable id in turn. Each id is found once, cast into the
    // fragment field, saved in its own field here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'ivAvator' and method 'onClickLogin'");
    target.ivAvator = Utils.castView(view, R.id.iv_avator, "field 'ivAvator'", ImageView.class);
    ivAvatorView = view;
    // Each listener is an anonymous class that captures target, so it holds the fragment for as
    // long as the view keeps it. Butter Knife's debouncing listener drops a tap that arrives
    // before an earlier tap's handling has been released on the main thread, so two quick taps
    // call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    // Because the name shares onClickLogin with the avatar, a change to the login flow affects
    // taps on both views.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClickLogin'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    // This container is bound without a listener, so taps on its empty area reach no handler here.
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_my_userinfo, "field 'userInfoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_record, "field 'layoutRecord' and method 'onClickRecord'");
    target.layoutRecord = Utils.castView(view, R.id.layout_record, "field 'layoutRecord'", RelativeLayout.class);
    layoutRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord();
      }
    });
    target.viewPlayList = Utils.findRequiredViewAsType(source, R.id.view_play_list, "field 'viewPlayList'", RecyclerView.class);
    // The content frame also calls onClickRecord, so taps inside the history area and on its
    // header row behave the same.
    view = Utils.findRequiredView(source, R.id.layout_record_content, "field 'layoutRecordContent' and method 'onClickRecord'");
    target.layoutRecordContent = Utils.castView(view, R.id.layout_record_content, "field 'layoutRecordContent'", FrameLayout.class);
    layoutRecordContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_favor, "field 'layoutFavor' and method 'onClickFavor'");
    target.layoutFavor = Utils.castView(view, R.id.layout_favor, "field 'layoutFavor'", LinearLayout.class);
    layoutFavorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavor();
      }
    });
    // The download row is wired to onViewClicked, so renaming that method in the fragment must be
    // matched here.
    view = Utils.findRequiredView(source, R.id.layout_download, "field 'layoutDownload' and method 'onViewClicked'");
    target.layoutDownload = Utils.castView(view, R.id.layout_download, "field 'layoutDownload'", LinearLayout.class);
    layoutDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onClickShare'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onClickSetting'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onClickFeedback'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "field 'layoutInfo' and method 'onClickInfo'");
    target.layoutInfo = Utils.castView(view, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    layoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
    // From here on, views are only stored for the fragment to update. None of them gets a click
    // listener.
    target.tvMainMyFqVersion = Utils.findRequiredViewAsType(source, R.id.tv_main_my_fq_version, "field 'tvMainMyFqVersion'", TextView.class);
    target.llMainMyFqTop = Utils.findRequiredViewAsType(source, R.id.ll_main_my_fq_top, "field 'llMainMyFqTop'", LinearLayout.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.tvFavorTitle = Utils.findRequiredViewAsType(source, R.id.tv_favor_title, "field 'tvFavorTitle'", TextView.class);
    target.tvDownloadTitle = Utils.findRequiredViewAsType(source, R.id.tv_download_title, "field 'tvDownloadTitle'", TextView.class);
    target.tvSharedTitle = Utils.findRequiredViewAsType(source, R.id.tv_shared_title, "field 'tvSharedTitle'", TextView.class);
    target.tvSettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_setting_title, "field 'tvSettingTitle'", TextView.class);
    target.tvFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'tvFeedbackTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.ivVersionLogo = Utils.findRequiredViewAsType(source, R.id.iv_version_logo, "field 'ivVersionLogo'", ImageView.class);
    target.rlMainMyFq = Utils.findRequiredViewAsType(source, R.id.rl_my_fq, "field 'rlMainMyFq'", RelativeLayout.class);
    // findRequiredView is used without a cast, so any view class at these ids binds, and the
    // fields are typed as plain View.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
  }

  /**
   * Clears every fragment field, then detaches and drops each stored clickable view. Both loops
   * cover the same ten clickable views the constructor wired.
   */
  @Override
  public void unbind() {
    MainMyFragmentFQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw at the null check instead
    // of calling setOnClickListener on views already set to null.
    this.target = null;

    target.ivAvator = null;
    target.tvName = null;
    target.userInfoLayout = null;
    target.layoutRecord = null;
    target.viewPlayList = null;
    target.layoutRecordContent = null;
    target.layoutFavor = null;
    target.layoutDownload = null;
    target.layoutShare = null;
    target.layoutSetting = null;
    target.layoutFeedback = null;
    target.layoutInfo = null;
    target.tvMainMyFqVersion = null;
    target.llMainMyFqTop = null;
    target.tvHistoryTitle = null;
    target.tvFavorTitle = null;
    target.tvDownloadTitle = null;
    target.tvSharedTitle = null;
    target.tvSettingTitle = null;
    target.tvFeedbackTitle = null;
    target.tvInfoTitle = null;
    target.ivVersionLogo = null;
    target.rlMainMyFq = null;
    target.viewLeft = null;
    target.viewRight = null;

    // Removing each listener before dropping the reference breaks the link from the view to the
    // fragment captured in the listener, and stops later taps from reaching a fragment that is no
    // longer bound.
    ivAvatorView.setOnClickListener(null);
    ivAvatorView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    layoutRecordView.setOnClickListener(null);
    layoutRecordView = null;
    layoutRecordContentView.setOnClickListener(null);
    layoutRecordContentView = null;
    layoutFavorView.setOnClickListener(null);
    layoutFavorView = null;
    layoutDownloadView.setOnClickListener(null);
    layoutDownloadView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
  }
}
