/*
 * Runs when a request succeeds: builds the reply handler for the "plays" call, then posts the call
 * itself to the UI thread along with the response text.
 */
package com.zenrevel.tv.activity;

class VideoDetailActivity$10$2 implements Runnable {
   final VideoDetailActivity$10 callback;
   final String stData;

   VideoDetailActivity$10$2(VideoDetailActivity$10 callback, String stData) {
      this.callback = callback;
      this.stData = stData;
   }

   @Override
   public void run() {
      VideoDetailActivity$10$2$1 playResult = new VideoDetailActivity$10$2$1(this);
      VideoDetailActivity activity = this.callback.activity;
      activity.runOnUiThread(new VideoDetailActivity$10$2$2(this, playResult));
   }
}
