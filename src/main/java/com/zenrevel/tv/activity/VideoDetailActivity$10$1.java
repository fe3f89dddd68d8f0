/*
 * Runs on the UI thread after the request reports a failure: closes the loading dialog, then shows
 * the failure message as a toast.
 */
package com.zenrevel.tv.activity;

class VideoDetailActivity$10$1 implements Runnable {
   final VideoDetailActivity$10 callback;
   final String msg;

   VideoDetailActivity$10$1(VideoDetailActivity$10 callback, String msg) {
      this.callback = callback;
      this.msg = msg;
   }

   @Override
   public void run() {
      VideoDetailActivity activity = this.callback.activity;
      activity.dismissLoadingDialog();
      activity.showToast(this.msg);
   }
}
