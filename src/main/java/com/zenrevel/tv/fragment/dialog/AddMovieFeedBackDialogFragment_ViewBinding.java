/*
 * Wires the feedback dialog's views into the fragment's fields and detaches them again. The
 * constructor looks up each required view in `source` and assigns it to the target, and it gives
 * the two clickable views a click listener that forwards to `target.onViewClicked`. `unbind`
 * clears those fields and listeners and may only be called once per binding.
 */
package com.zenrevel.tv.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class AddMovieFeedBackDialogFragment_ViewBinding implements Unbinder {
  private AddMovieFeedBackDialogFragment target;

  /**
   * Kept so that `unbind` can remove the click listener from the `iv_captch` view.
   */
  private View view7f0800f5;

  /**
   * Kept so that `unbind` can remove the click listener from the `iv_feedback` view.
   */
  private View view7f080100;

  public AddMovieFeedBackDialogFragment_ViewBinding(final AddMovieFeedBackDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is absent from `source`, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_captch, "field 'ivCaptch' and method 'onViewClicked'");
    target.ivCaptch = Utils.castView(view, R.id.iv_captch, "field 'ivCaptch'", ImageView.class);
    view7f0800f5 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls `onViewClicked`
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etMoviewFeedbackMoviename = Utils.findRequiredViewAsType(source, R.id.et_moview_feedback_moviename, "field 'etMoviewFeedbackMoviename'", EditText.class);
    target.etMoviewFeedbackCode = Utils.findRequiredViewAsType(source, R.id.et_moview_feedback_code, "field 'etMoviewFeedbackCode'", EditText.class);
    target.llMovieFeedbackBackground = Utils.findRequiredViewAsType(source, R.id.ll_movie_feedback_background, "field 'llMovieFeedbackBackground'", LinearLayout.class);
    target.tvMovieFeedbackPianyuan = Utils.findRequiredViewAsType(source, R.id.tv_movie_feedback_pianyuan, "field 'tvMovieFeedbackPianyuan'", TextView.class);
    target.tvMovieFeedbackYanzhengma = Utils.findRequiredViewAsType(source, R.id.tv_movie_feedback_yanzhengma, "field 'tvMovieFeedbackYanzhengma'", TextView.class);
    target.tvMovieFeedbackYanzhengmacuowu = Utils.findRequiredViewAsType(source, R.id.tv_movie_feedback_yanzhengmacuowu, "field 'tvMovieFeedbackYanzhengmacuowu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback' and method 'onViewClicked'");
    // The `iv_feedback` view is cast to `TextView`, so the layout must declare a `TextView` there
    // or `castView` throws.
    target.ivFeedback = Utils.castView(view, R.id.iv_feedback, "field 'ivFeedback'", TextView.class);
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddMovieFeedBackDialogFragment target = this.target;
    // A second `unbind` call finds `target` already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCaptch = null;
    target.etMoviewFeedbackMoviename = null;
    target.etMoviewFeedbackCode = null;
    target.llMovieFeedbackBackground = null;
    target.tvMovieFeedbackPianyuan = null;
    target.tvMovieFeedbackYanzhengma = null;
    target.tvMovieFeedbackYanzhengmacuowu = null;
    target.ivFeedback = null;

    // Removing the listeners drops the anonymous classes that capture `target`, so the views no
    // longer reference the fragment.
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
  }
}
