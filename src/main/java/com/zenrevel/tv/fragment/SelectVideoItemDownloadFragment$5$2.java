package com.zenrevel.tv.fragment;

import com.zenrevel.tv.bean.SelectPosition;
import com.zenrevel.tv.bean.VideoDetailPlay;

import java.util.Map;

/**
 * Runs on the UI thread when the playlist named a variant stream. It rechecks the rebuilt variant
 * address instead of the original real play address.
 */
class SelectVideoItemDownloadFragment$5$2 implements Runnable {
    private final SelectVideoItemDownloadFragment$5 callback;
    private final StringBuffer newRealPlayUrl;

    SelectVideoItemDownloadFragment$5$2(final SelectVideoItemDownloadFragment$5 callback, final StringBuffer newRealPlayUrl) {
        this.callback = callback;
        this.newRealPlayUrl = newRealPlayUrl;
    }

    @Override
    public void run() {
        SelectVideoItemDownloadFragment fragment = callback.fragment;
        // The fragment's count is raised once before each recheck of a rebuilt address.
        fragment.count = fragment.count + 1;
        SelectPosition selectPosition = callback.selectPosition;
        String playUrl = callback.playUrl;
        String realPlayUrl = newRealPlayUrl.toString();
        VideoDetailPlay videoDetailPlayItem = callback.videoDetailPlayItem;
        Map headers = callback.headers;
        fragment.checkDataFormat(selectPosition, playUrl, realPlayUrl, videoDetailPlayItem, headers);
    }
}
