/*
 * Closes the loading dialog of the activity reached through the outer task's parent.
 */
package com.zenrevel.tv.activity;

class VideoDetailActivity$14$1$1 implements Runnable {
   final VideoDetailActivity$14$1 outer;

   VideoDetailActivity$14$1$1(VideoDetailActivity$14$1 outer) {
      this.outer = outer;
   }

   @Override
   public void run() {
      this.outer.parent.activity.dismissLoadingDialog();
   }
}
