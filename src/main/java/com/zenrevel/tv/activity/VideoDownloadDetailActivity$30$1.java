package com.zenrevel.tv.activity;

import android.os.CountDownTimer;

import com.zenrevel.tv.bean.Speed;

class VideoDownloadDetailActivity$30$1 extends CountDownTimer {
    final VideoDownloadDetailActivity$30 this$1;

    VideoDownloadDetailActivity$30$1(VideoDownloadDetailActivity$30 outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.this$1 = outer;
    }

    public void onFinish() {
        this.this$1.this$0.videoplayer.showSleepDialog();
        // Restore the sleep option labels
        this.this$1.this$0.sleep.set(2, new Speed(2, "30分钟"));
        this.this$1.this$0.sleep.set(3, new Speed(3, "60分钟"));
        this.this$1.this$0.sleep.set(4, new Speed(4, "90分钟"));
        // Loop body runs at most once, and only if the player reports a playing state, so a paused
        // player is left untouched.
        for (boolean start = this.this$1.this$0.videoplayer.isInPlayingState(); start; start = false) {
            this.this$1.this$0.videoplayer.getCurrentPlayer().getStartButton().performClick();
        }
        // Selection goes back to position 0 before the full redraw.
        this.this$1.this$0.sleepAdapter.setCurrendPos(0);
        this.this$1.this$0.sleepAdapter.notifyDataSetChanged();
        this.this$1.this$0.countDownTimer.cancel();
    }

    public void onTick(long millisUntilFinished) {
        Speed speed;
        int index = 2;
        int millis = (int)millisUntilFinished;
        // Show the remaining seconds in place of this option's label
        String text = this.this$1.this$0.changeTime(millis / 1000);
        speed = new Speed(index, text);
        // Only slot 2 is overwritten per tick, so only that row is refreshed.
        this.this$1.this$0.sleep.set(index, speed);
        this.this$1.this$0.sleepAdapter.notifyItemChanged(index);
    }
}
