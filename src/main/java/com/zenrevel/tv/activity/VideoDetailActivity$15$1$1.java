/*
 * Runnable posted to the UI thread that closes the activity's loading dialog, reached through its
 * two enclosing callbacks.
 */
package com.zenrevel.tv.activity;

class VideoDetailActivity$15$1$1 implements Runnable {
   final VideoDetailActivity$15$1 parent;

   VideoDetailActivity$15$1$1(VideoDetailActivity$15$1 outer) {
      this.parent = outer;
   }

   @Override
   public void run() {
      this.parent.parent.activity.dismissLoadingDialog();
   }
}
