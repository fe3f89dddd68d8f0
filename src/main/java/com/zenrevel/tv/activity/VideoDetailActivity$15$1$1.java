package com.zenrevel.tv.activity;

class VideoDetailActivity$15$1$1 implements Runnable {
   final VideoDetailActivity$15$1 this$2;

   VideoDetailActivity$15$1$1(VideoDetailActivity$15$1 outer) {
      this.this$2 = outer;
   }

   @Override
   public void run() {
      this.this$2.this$1.this$0.dismissLoadingDialog();
   }
}
