/*
 * Receives the three outcomes of the video-detail request and posts each one as its own Runnable
 * through runOnUiThread. That way the activity's dialog, toast and data work runs on the UI
 * thread, and each Runnable reaches the activity through this callback's field.
 */
package com.zenrevel.tv.activity;

import com.zenrevel.tv.bean.VideoDetail;
import com.zenrevel.tv.httprequest.HttpRequestCallBack;

class VideoDetailCallback implements HttpRequestCallBack<VideoDetail> {

    final VideoDetailActivity activity;

    VideoDetailCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VideoDetail data, String callName) {
        activity.runOnUiThread(new VideoDetailSuccessRunnable(this, data));
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        activity.runOnUiThread(new VideoDetailFailureRunnable(this, strMsg));
    }

    @Override
    public void onException(Exception e) {
        activity.runOnUiThread(new VideoDetailExceptionRunnable(this, e));
    }
}
