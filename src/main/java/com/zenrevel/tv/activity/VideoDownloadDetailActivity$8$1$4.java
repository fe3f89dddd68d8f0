package com.zenrevel.tv.activity;

class VideoDownloadDetailActivity$8$1$4 implements Runnable {
    final VideoDownloadDetailActivity$8$1 callback;
    final Exception exception;

    VideoDownloadDetailActivity$8$1$4(VideoDownloadDetailActivity$8$1 callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        exception.printStackTrace();
        VideoDownloadDetailActivity activity = callback.parent.activity;
        activity.dismissLoadingDialog();
    }
}
