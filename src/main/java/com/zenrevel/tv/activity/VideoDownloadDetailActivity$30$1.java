package com.zenrevel.tv.activity;

import android.os.CountDownTimer;

import com.zenrevel.tv.bean.Speed;

class VideoDownloadDetailActivity$30$1 extends CountDownTimer {
    final VideoDownloadDetailActivity$30 parent;

    VideoDownloadDetailActivity$30$1(VideoDownloadDetailActivity$30 outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = outer;
    }

    public void onFinish() {
        this.parent.activity.videoplayer.showSleepDialog();
        // Restore the sleep option labels
        this.parent.activity.sleep.set(2, new Speed(2, "30分钟"));
        this.parent.activity.sleep.set(3, new Speed(3, "60分钟"));
        this.parent.activity.sleep.set(4, new Speed(4, "90分钟"));
        // Loop body runs at most once, and only if the player reports a playing state, so a paused
        // player is left untouched.
        for (boolean start = this.parent.activity.videoplayer.isInPlayingState(); start; start = false) {
            this.parent.activity.videoplayer.getCurrentPlayer().getStartButton().performClick();
        }
        // Selection goes back to position 0 before the full redraw.
        this.parent.activity.sleepAdapter.setCurrendPos(0);
        this.parent.activity.sleepAdapter.notifyDataSetChanged();
        this.parent.activity.countDownTimer.cancel();
    }

    public void onTick(long millisUntilFinished) {
        Speed speed;
        int index = 2;
        int millis = (int)millisUntilFinished;
        // Show the remaining seconds in place of this option's label
        String text = this.parent.activity.changeTime(millis / 1000);
        speed = new Speed(index, text);
        // Only slot 2 is overwritten per tick, so only that row is refreshed.
        this.parent.activity.sleep.set(index, speed);
        this.parent.activity.sleepAdapter.notifyItemChanged(index);
    }
}
