/*
 * Runs on the UI thread when the suggestion request fails, closing the loading dialog and passing
 * the failure message to showToast.
 */
package com.zenrevel.tv.activity;

class VideoSuggestFailureRunnable implements Runnable {

    private final VideoSuggestCallback callback;

    private final String msg;

    VideoSuggestFailureRunnable(VideoSuggestCallback callback, String msg) {
        this.callback = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        callback.activity.dismissLoadingDialog();
        callback.activity.showToast(msg);
    }
}
