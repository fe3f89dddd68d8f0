package com.zenrevel.tv.fragment;

import com.zenrevel.tv.bean.SelectPosition;
import com.zenrevel.tv.bean.VideoDetailPlay;

import java.util.Map;

/**
 * Runs on the UI thread when no variant stream was found, or no address followed it. The download
 * starts with the original real play address.
 */
class SelectVideoItemDownloadFragment$5$3 implements Runnable {
    private final SelectVideoItemDownloadFragment$5 callback;

    SelectVideoItemDownloadFragment$5$3(final SelectVideoItemDownloadFragment$5 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SelectVideoItemDownloadFragment fragment = callback.fragment;
        SelectPosition selectPosition = callback.selectPosition;
        String playUrl = callback.playUrl;
        String realPlayUrl = callback.realPlayUrl;
        VideoDetailPlay videoDetailPlayItem = callback.videoDetailPlayItem;
        Map headers = callback.headers;
        fragment.startDownload(selectPosition, playUrl, realPlayUrl, videoDetailPlayItem, headers);
    }
}
