/*
 * Binds VideoFolderFragment's two list fields to their views by id, and clears them again on
 * unbind.
 */
package com.zenrevel.tv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class VideoFolderFragment_ViewBinding implements Unbinder {
  private VideoFolderFragment target;

  public VideoFolderFragment_ViewBinding(VideoFolderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a RecyclerView.
    target.videoFolderRv = Utils.findRequiredViewAsType(source, R.id.video_folder_rv, "field 'videoFolderRv'", RecyclerView.class);
    target.videoFileRv = Utils.findRequiredViewAsType(source, R.id.video_file_rv, "field 'videoFileRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFolderFragment target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoFolderRv = null;
    target.videoFileRv = null;
  }
}
