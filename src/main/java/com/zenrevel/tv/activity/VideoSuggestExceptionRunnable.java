/*
 * On a suggestion-request exception, run on the UI thread, it prints the stack trace and closes
 * the loading dialog without showing any message.
 */
package com.zenrevel.tv.activity;

class VideoSuggestExceptionRunnable implements Runnable {

    private final VideoSuggestCallback callback;

    private final Exception e;

    VideoSuggestExceptionRunnable(VideoSuggestCallback callback, Exception e) {
        this.callback = callback;
        this.e = e;
    }

    @Override
    public void run() {
        e.printStackTrace();
        callback.activity.dismissLoadingDialog();
    }
}
