/*
 * Connects FeedbackActivity to its layout: the constructor finds each view, assigns the activity's
 * fields, and attaches click listeners that forward to onClick plus a text watcher that forwards
 * to editTextDetailChange. Each view given a listener is also kept in a field here so unbind can
 * detach exactly what was attached. unbind clears the activity's fields and these listeners, and
 * throws if called a second time.
 */
package com.zenrevel.tv.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f08015c;

  private View view7f080165;

  private View view7f0800a1;

  private TextWatcher view7f0800a1TextWatcher;

  private View view7f080068;

  private View view7f0800f2;

  private View view7f080200;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Views with no handler are only looked up and cast; a missing view, or one of another class,
    // fails with a message naming the field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pro_adv_tv, "field 'proAdvTv' and method 'onClick'");
    target.proAdvTv = Utils.castView(view, R.id.pro_adv_tv, "field 'proAdvTv'", TextView.class);
    view7f08015c = view;
    // All five clickable views share one onClick; the debouncing listener filters out rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ques_feedback_tv, "field 'quesFeedbackTv' and method 'onClick'");
    target.quesFeedbackTv = Utils.castView(view, R.id.ques_feedback_tv, "field 'quesFeedbackTv'", TextView.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'editTextDetailChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    // Both the view and its watcher are stored because removeTextChangedListener needs the same
    // watcher instance that was added.
    view7f0800a1 = view;
    // Only afterTextChanged forwards, matching the activity's AFTER_TEXT_CHANGED binding; the
    // other two callbacks stay empty.
    view7f0800a1TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.editTextDetailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a1TextWatcher);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The submit and both quit views follow the same pattern as the tabs, and their clicks land in
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quit, "field 'ivQuit' and method 'onClick'");
    target.ivQuit = Utils.castView(view, R.id.iv_quit, "field 'ivQuit'", ImageView.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onClick'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.llBack = null;
    target.proAdvTv = null;
    target.quesFeedbackTv = null;
    target.text1 = null;
    target.etContent = null;
    target.idEditorDetailFontCount = null;
    target.text2 = null;
    target.etContact = null;
    target.btnSubmit = null;
    target.ivQuit = null;
    target.tvQuit = null;

    // Listeners are removed before the stored views are dropped, so the views keep no handler that
    // calls back into the activity.
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    ((TextView) view7f0800a1).removeTextChangedListener(view7f0800a1TextWatcher);
    view7f0800a1TextWatcher = null;
    view7f0800a1 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
  }
}
