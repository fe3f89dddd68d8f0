/*
 * Runs on the UI thread after the detail request fails: it closes the loading dialog, then passes
 * the failure message to showToast.
 */
package com.zenrevel.tv.activity;

class VideoDetailFailureRunnable implements Runnable {

    private final VideoDetailCallback callback;

    private final String msg;

    VideoDetailFailureRunnable(VideoDetailCallback callback, String msg) {
        this.callback = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        callback.activity.dismissLoadingDialog();
        callback.activity.showToast(msg);
    }
}
