/*
 * Handles a pick in the sleep-timer list: any running countdown is cancelled and the three timed
 * entries get their plain labels back. Positions 2, 3 and 4 then start a 30, 60 or 90 minute
 * countdown, while position 1 sets the player's sleep flag and position 0 clears it. Finally the
 * chosen row is highlighted in the adapter and the popup is closed.
 */
package com.zenrevel.tv.activity;

import com.zenrevel.tv.adapter.SelectSpeedAdapter;
import com.zenrevel.tv.bean.Speed;

class SleepSpeedClickListener implements SelectSpeedAdapter.OnSpeedClickListener {

    final VideoDetailActivity activity;

    SleepSpeedClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeedClick(Speed speed) {
        // countdown lengths and tick interval in milliseconds
        long halfHourMillis = 1800000L;
        long hourMillis = 3600000L;
        long ninetyMinutesMillis = 5400000L;
        long intervalMillis = 1000L;
        // list positions of the timed sleep entries
        int ninetyMinutesPos = 4;
        int hourPos = 3;
        int halfHourPos = 2;
        try {
            if (activity.videoPlayer != null) {
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                    // Every timed entry is relabelled, whichever one was running, so the list is
                    // reset before the new choice is applied.
                    activity.sleep.set(halfHourPos, new Speed(halfHourPos, "30分钟"));
                    activity.sleep.set(hourPos, new Speed(hourPos, "60分钟"));
                    activity.sleep.set(ninetyMinutesPos, new Speed(ninetyMinutesPos, "90分钟"));
                    activity.sleepAdapter.notifyDataSetChanged();
                }
                // The old timer is already cancelled here, so picking 0 or 1 also stops a
                // countdown. Example: position 3 builds SleepTimer2 with 3600000 ms and 1000 ms
                // ticks, which is 3600 ticks. A position above 4 only cancels.
                int position = speed.getPosition();
                if (position != 0) {
                    if (position == halfHourPos) {
                        activity.countDownTimer = new VideoDetailActivity$41$1(this, halfHourMillis, intervalMillis);
                        activity.countDownTimer.start();
                    } else if (position == hourPos) {
                        activity.countDownTimer = new VideoDetailActivity$41$2(this, hourMillis, intervalMillis);
                        activity.countDownTimer.start();
                    } else if (position == ninetyMinutesPos) {
                        activity.countDownTimer = new VideoDetailActivity$41$3(this, ninetyMinutesMillis, intervalMillis);
                        activity.countDownTimer.start();
                    } else if (position == 1) {
                        activity.videoPlayer.getCurrentPlayer().setMySleep(true);
                    }
                } else {
                    activity.videoPlayer.getCurrentPlayer().setMySleep(false);
                }
            }
        } catch (Exception ignored) {
            // the selection below is updated anyway
        }
        // Runs outside the try and even when videoPlayer is null, so the highlighted row always
        // follows the click.
        activity.sleepAdapter.setCurrendPos(speed.getPosition());
        activity.sleepAdapter.notifyDataSetChanged();
        if (activity.sleepWindow != null) {
            activity.sleepWindow.dismiss();
        }
    }
}
