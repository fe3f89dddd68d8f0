package com.zenrevel.tv.activity;

class VideoDownloadDetailActivity$8$1$1 implements Runnable
{
    final VideoDownloadDetailActivity$8$1 parent;
    
    VideoDownloadDetailActivity$8$1$1(final VideoDownloadDetailActivity$8$1 parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        // Walks two enclosing instances up to the activity to close its loading dialog.
        final VideoDownloadDetailActivity$8$1 outer = this.parent;
        final VideoDownloadDetailActivity$8 outer2 = outer.parent;
        final VideoDownloadDetailActivity activity = outer2.activity;
        activity.dismissLoadingDialog();
    }
}
