/*
 * Receives the outcome of the video suggestion HTTP request and moves it onto the activity's UI
 * thread. Each callback posts a runnable that is built with this callback and with the result, the
 * exception or the message.
 */
package com.zenrevel.tv.activity;

import com.zenrevel.tv.bean.VideoDeitailSuggestResult;
import com.zenrevel.tv.httprequest.HttpRequestCallBack;

class VideoSuggestCallback implements HttpRequestCallBack<VideoDeitailSuggestResult>{
    final VideoDetailActivity activity;

    VideoSuggestCallback(VideoDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onException(Exception e){
        VideoDetailActivity videoDetailActivity = activity;
        VideoSuggestExceptionRunnable exceptionTask = new VideoSuggestExceptionRunnable(this,e);
        videoDetailActivity.runOnUiThread(exceptionTask);
    }

    @Override
    public void onSuccess(final VideoDeitailSuggestResult result,String msg){
        VideoDetailActivity videoDetailActivity = activity;
        VideoSuggestSuccessRunnable successTask = new VideoSuggestSuccessRunnable(this,result);
        videoDetailActivity.runOnUiThread(successTask);
    }

    @Override
    public void onFailure(final int errorCode,String msg){
        VideoDetailActivity videoDetailActivity = activity;
        VideoSuggestFailureRunnable failureTask = new VideoSuggestFailureRunnable(this,msg);
        videoDetailActivity.runOnUiThread(failureTask);
    }
}
