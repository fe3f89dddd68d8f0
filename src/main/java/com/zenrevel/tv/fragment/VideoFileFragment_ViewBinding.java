/*
 * Connects VideoFileFragment's view fields to the views in the inflated layout by id, and routes
 * clicks on the search field and on the back control to onClickToSearch and onClickToBackSearchEt.
 * The two clickable views are kept in fields so that unbind can detach their click listeners after
 * it clears the fragment's fields.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class VideoFileFragment_ViewBinding implements Unbinder {
  private VideoFileFragment target;

  /**
   * Holds the back control, kept only so unbind can remove its click listener.
   */
  private View view2131230812;

  /**
   * Holds the search field view, kept for the same reason.
   */
  private View view2131230881;

  public VideoFileFragment_ViewBinding(final VideoFileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field for that error.
    target.videoFileRv = Utils.findRequiredViewAsType(source, R.id.video_file_rv, "field 'videoFileRv'", RecyclerView.class);
    target.searchBookmarkIv = Utils.findRequiredViewAsType(source, R.id.search_bookmark_iv, "field 'searchBookmarkIv'", ImageView.class);
    // The view is found once, then cast for the field and given its click listener, so the field
    // and the listener share one view.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onClickToSearch'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickToSearch();
      }
    });
    target.searchBookmarkLl = Utils.findRequiredViewAsType(source, R.id.search_bookmark_ll, "field 'searchBookmarkLl'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_search_et_tv, "field 'backSearchEtTv' and method 'onClickToBackSearchEt'");
    target.backSearchEtTv = Utils.castView(view, R.id.back_search_et_tv, "field 'backSearchEtTv'", TextView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickToBackSearchEt();
      }
    });
    target.searchForFileRv = Utils.findRequiredViewAsType(source, R.id.search_for_file_rv, "field 'searchForFileRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFileFragment target = this.target;
    // A second unbind throws; the target reference is cleared before the fields so that check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoFileRv = null;
    target.searchBookmarkIv = null;
    target.etContent = null;
    target.searchBookmarkLl = null;
    target.layoutRoot = null;
    target.backSearchEtTv = null;
    target.searchForFileRv = null;

    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
