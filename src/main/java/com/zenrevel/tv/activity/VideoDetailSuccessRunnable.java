/*
 * Applies a loaded video detail on the UI thread, and the loading dialog closes whatever the data
 * is.
 */
package com.zenrevel.tv.activity;

import com.zenrevel.tv.bean.VideoDetail;

class VideoDetailSuccessRunnable implements Runnable {

    private final VideoDetailCallback callback;

    private final VideoDetail data;

    VideoDetailSuccessRunnable(VideoDetailCallback callback, VideoDetail data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.activity.dismissLoadingDialog();
        if (data != null) {
            // Null data skips all three calls. setData comes first, so getVideoSuggest and
            // getVideoPlays only start after the detail has been applied.
            callback.activity.setData(data);
            callback.activity.getVideoSuggest();
            callback.activity.getVideoPlays();
        }
    }
}
