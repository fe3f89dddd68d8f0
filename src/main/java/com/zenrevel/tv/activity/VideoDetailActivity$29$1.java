package com.zenrevel.tv.activity;

class VideoDetailActivity$29$1 implements Runnable {
   final VideoDetailActivity$29 this$1;
   final String val$finalRealPlayUrl;

   VideoDetailActivity$29$1(VideoDetailActivity$29 outer, String finalRealPlayUrl) {
      this$1 = outer;
      val$finalRealPlayUrl = finalRealPlayUrl;
   }

   public void run() {
      this$1.this$0.setCurrentMovieInfo(this$1.val$url, this$1.this$0.title);
      // Episode label puts selectPos + 1 after the title, so a zero-based selectPos of 2 shows as
      // episode 3.
      this$1.this$0.videoPlayer.getCurrentPlayer().setUp(val$finalRealPlayUrl, "" + this$1.this$0.title + "\u7b2c" + (this$1.val$selectPos + 1) + "\u96c6");
      this$1.this$0.videoPlayer.getCurrentPlayer().startAd(1, this$1.this$0);
   }
}
