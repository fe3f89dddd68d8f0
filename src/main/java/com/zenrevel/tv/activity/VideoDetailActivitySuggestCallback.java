package com.zenrevel.tv.activity;

import com.zenrevel.tv.bean.VideoDeitailSuggestResult;
import com.zenrevel.tv.httprequest.HttpRequestCallBack;

/**
 * Results may arrive off the main thread, so each handler hands its work to the activity through
 * runOnUiThread instead of touching the UI here.
 */
class VideoDetailActivitySuggestCallback implements HttpRequestCallBack<VideoDeitailSuggestResult>{
    private final VideoDetailActivity owner;

    VideoDetailActivitySuggestCallback(VideoDetailActivity owner){
        this.owner = owner;
    }

    @Override
    public void onException(Exception e){
        VideoDetailActivity videoDetailActivity = owner;
        VideoDetailActivitySuggestCallbackExceptionTask exceptionTask = new VideoDetailActivitySuggestCallbackExceptionTask(this,e);
        videoDetailActivity.runOnUiThread(exceptionTask);
    }

    @Override
    public void onSuccess(final VideoDeitailSuggestResult result,String msg){
        VideoDetailActivity videoDetailActivity = owner;
        VideoDetailActivitySuggestCallbackSuccessTask successTask = new VideoDetailActivitySuggestCallbackSuccessTask(this,result);
        videoDetailActivity.runOnUiThread(successTask);
    }

    @Override
    public void onFailure(final int errorCode,String msg){
        VideoDetailActivity videoDetailActivity = owner;
        VideoDetailActivitySuggestCallbackFailure failureTask = new VideoDetailActivitySuggestCallbackFailure(this,msg);
        videoDetailActivity.runOnUiThread(failureTask);
    }
}
