/*
 * Puts suggested movies into the activity on the UI thread once the suggestion request succeeds.
 * The loading dialog closes in every case.
 */
package com.zenrevel.tv.activity;

import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.bean.VideoDeitailSuggestResult;

import java.util.List;

class VideoSuggestSuccessRunnable implements Runnable {

    private final VideoSuggestCallback callback;

    private final VideoDeitailSuggestResult data;

    VideoSuggestSuccessRunnable(VideoSuggestCallback callback, VideoDeitailSuggestResult data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.activity.dismissLoadingDialog();
        if (data != null) {
            List<HomeMovie> list = data.getItems();
            // A null result, a null item list or an empty list all skip setVideoSuggest, so it is
            // only ever called with at least one item.
            if (list != null && data.getItems().size() > 0) {
                callback.activity.setVideoSuggest(data.getItems());
            }
        }
    }
}
