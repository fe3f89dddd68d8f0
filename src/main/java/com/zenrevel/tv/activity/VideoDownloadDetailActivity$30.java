package com.zenrevel.tv.activity;

import android.os.CountDownTimer;

import com.zenrevel.tv.adapter.SelectSpeedAdapter;
import com.zenrevel.tv.bean.Speed;
import com.zenrevel.tv.player.TomatoVideoPlayer;
import com.zenrevel.tv.widget.MyPopupWindow;

/**
 * Sleep-timer menu listener. Positions 0 and 1 set a flag on the current player, and positions 2
 * to 4 start 30, 60 or 90-minute countdowns.
 */
class VideoDownloadDetailActivity$30 implements SelectSpeedAdapter.OnSpeedClickListener
{
    
    final VideoDownloadDetailActivity activity;
    
    @Override
    public void onSpeedClick(Speed speed) {
        try {
            TomatoVideoPlayer videoplayer = this.activity.videoplayer;
            if (videoplayer != null) {
                CountDownTimer convertView = this.activity.countDownTimer;
                // Any earlier countdown is cancelled first so that only one timer runs after a new
                // choice.
                if (convertView != null) {
                    // Stop the running sleep timer and restore the default labels
                    this.activity.countDownTimer.cancel();
                    this.activity.sleep.set(2, new Speed(2, "30\u5206\u949f"));
                    this.activity.sleep.set(3, new Speed(3, "60\u5206\u949f"));
                    this.activity.sleep.set(4, new Speed(4, "90\u5206\u949f"));
                    this.activity.sleepAdapter.notifyDataSetChanged();
                }
                // Any position outside 0 to 4 only cancels the previous timer.
                final int position = speed.getPosition();
                if (position == 0) {
                    this.activity.videoplayer.getCurrentPlayer().setMySleep(false);
                } else if (position == 1) {
                    this.activity.videoplayer.getCurrentPlayer().setMySleep(true);
                } else if (position == 2) {
                    // 30 minutes, ticking every second
                    this.activity.countDownTimer = new VideoDownloadDetailActivity$30$1(this, 1800000L, 1000L);
                    this.activity.countDownTimer.start();
                } else if (position == 3) {
                    // 60 minutes, ticking every second
                    this.activity.countDownTimer = new VideoDownloadDetailActivity$30$2(this, 3600000L, 1000L);
                    this.activity.countDownTimer.start();
                } else if (position == 4) {
                    // 90 minutes, ticking every second
                    this.activity.countDownTimer = new VideoDownloadDetailActivity$30$3(this, 5400000L, 1000L);
                    this.activity.countDownTimer.start();
                }
            }
        }
        catch (Exception e) {}
        // This still runs when the player is null or the block above threw, so every click updates
        // the highlight.
        this.activity.sleepAdapter.setCurrendPos(speed.getPosition());
        this.activity.sleepAdapter.notifyDataSetChanged();
        // The popup may not exist yet, so it is checked before dismissing.
        final MyPopupWindow sleepWindow = this.activity.sleepWindow;
        if (sleepWindow != null) {
            this.activity.sleepWindow.dismiss();
        }
    }
    
    VideoDownloadDetailActivity$30(final VideoDownloadDetailActivity activity) {
        this.activity = activity;
    }
}
