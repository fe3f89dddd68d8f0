/*
 * On the UI thread, records the current movie, loads the resolved play URL into the current player
 * with a caption, and then starts the ad.
 */
package com.zenrevel.tv.activity;

class VideoDetailActivity$29$1 implements Runnable {
   final VideoDetailActivity$29 parent;
   final String finalRealPlayUrl;

   VideoDetailActivity$29$1(VideoDetailActivity$29 outer, String finalRealPlayUrl) {
      parent = outer;
      this.finalRealPlayUrl = finalRealPlayUrl;
   }

   public void run() {
      parent.activity.setCurrentMovieInfo(parent.url, parent.activity.title);
      // The caption is the title followed by the episode number between two escaped characters.
      // The number is one-based, so selectPos 0 is shown as 1.
      parent.activity.videoPlayer.getCurrentPlayer().setUp(finalRealPlayUrl, "" + parent.activity.title + "\u7b2c" + (parent.selectPos + 1) + "\u96c6");
      parent.activity.videoPlayer.getCurrentPlayer().startAd(1, parent.activity);
   }
}
