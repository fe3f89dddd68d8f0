/*
 * Drives the 30-minute sleep timer. Each tick writes the time left into entry 2 of the activity's
 * sleep list. When it finishes, it restores the duration labels, clicks start on a playing video,
 * selects entry 0 and shows the sleep dialog.
 */
package com.zenrevel.tv.activity;

import android.os.CountDownTimer;

import com.zenrevel.tv.bean.Speed;

import java.util.ArrayList;

class VideoDetailActivity$41$1 extends CountDownTimer {
    final SleepSpeedClickListener parent;

    VideoDetailActivity$41$1(SleepSpeedClickListener outer, long j, long j2) {
        super(j, j2);
        this.parent = outer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        VideoDetailActivity activity = parent.activity;
        // Show the remaining seconds on the 30-minute entry
        int total = (int) millisUntilFinished / 1000;
        String tv = activity.changeTime(total);
        activity.sleep.set(2, new Speed(2, tv));
        activity.sleepAdapter.notifyItemChanged(2);
    }

    @Override
    public void onFinish() {
        ArrayList<Speed> arrayList = parent.activity.sleep;
        // Slots 2 to 4 all get their plain labels back, so no countdown text is left in the list.
        arrayList.set(2, new Speed(2, "30分钟"));
        arrayList = parent.activity.sleep;
        arrayList.set(3, new Speed(3, "60分钟"));
        arrayList = parent.activity.sleep;
        arrayList.set(4, new Speed(4, "90分钟"));
        if (parent.activity.videoPlayer.isInPlayingState()) {
            parent.activity.videoPlayer.getCurrentPlayer().getStartButton().performClick();
        }

        parent.activity.sleepAdapter.setCurrendPos(0);
        parent.activity.sleepAdapter.notifyDataSetChanged();
        parent.activity.countDownTimer.cancel();
        parent.activity.videoPlayer.showSleepDialog();
    }
}
