/*
 * Binds MainMyFragment to its layout. Every field is looked up by id and cast to its declared
 * type, and the five row containers get click listeners that call the fragment's onClick(View).
 * The row views are also kept here, so unbind() can strip their listeners after nulling the
 * fragment's eleven view fields. Construction needs every id to be present in source. unbind() is
 * valid once and throws on any later call.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MainMyFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it is null after unbind(), which the unbind guard relies on.
   */
  private MainMyFragment target;

  /**
   * One field per clickable row. The icon and top-layout views need none because no listener is
   * attached to them.
   */
  private View personalRlView;
  private View feedbackRlView;
  private View updateRlView;
  private View privacyPolicyRlView;
  private View userAgreementRlView;

  /**
   * Bindings run in field order, so a missing id fails at the first absent view, and fields bound
   * before it stay assigned on the fragment.
   */
  public MainMyFragment_ViewBinding(final MainMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field.
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.personalIv = Utils.findRequiredViewAsType(source, R.id.personal_iv, "field 'personalIv'", ImageView.class);
    // Clickable rows are looked up and cast in two steps because the raw view is also needed for
    // the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.personal_rl, "field 'personalRl' and method 'onClick'");
    target.personalRl = Utils.castView(view, R.id.personal_rl, "field 'personalRl'", RelativeLayout.class);
    personalRlView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending. This keeps a quick double tap from starting the same page
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feedbackIv = Utils.findRequiredViewAsType(source, R.id.feedback_iv, "field 'feedbackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRl' and method 'onClick'");
    target.feedbackRl = Utils.castView(view, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    feedbackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.updateIv = Utils.findRequiredViewAsType(source, R.id.update_iv, "field 'updateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_rl, "field 'updateRl' and method 'onClick'");
    target.updateRl = Utils.castView(view, R.id.update_rl, "field 'updateRl'", RelativeLayout.class);
    updateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.privacyPolicyIv = Utils.findRequiredViewAsType(source, R.id.privacy_policy_iv, "field 'privacyPolicyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.privacy_policy_rl, "field 'privacyPolicyRl' and method 'onClick'");
    target.privacyPolicyRl = Utils.castView(view, R.id.privacy_policy_rl, "field 'privacyPolicyRl'", RelativeLayout.class);
    privacyPolicyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userAgreementIv = Utils.findRequiredViewAsType(source, R.id.user_agreement_iv, "field 'userAgreementIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_agreement_rl, "field 'userAgreementRl' and method 'onClick'");
    target.userAgreementRl = Utils.castView(view, R.id.user_agreement_rl, "field 'userAgreementRl'", RelativeLayout.class);
    userAgreementRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMyFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLl = null;
    target.personalIv = null;
    target.personalRl = null;
    target.feedbackIv = null;
    target.feedbackRl = null;
    target.updateIv = null;
    target.updateRl = null;
    target.privacyPolicyIv = null;
    target.privacyPolicyRl = null;
    target.userAgreementIv = null;
    target.userAgreementRl = null;

    // Listener removal goes through the saved views because the fragment's fields are already null
    // at this point.
    personalRlView.setOnClickListener(null);
    personalRlView = null;
    feedbackRlView.setOnClickListener(null);
    feedbackRlView = null;
    updateRlView.setOnClickListener(null);
    updateRlView = null;
    privacyPolicyRlView.setOnClickListener(null);
    privacyPolicyRlView = null;
    userAgreementRlView.setOnClickListener(null);
    userAgreementRlView = null;
  }
}
