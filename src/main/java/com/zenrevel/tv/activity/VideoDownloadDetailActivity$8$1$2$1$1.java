package com.zenrevel.tv.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Keeps the Map<String, String> type for Gson despite erasure.
 */
class VideoDownloadDetailActivity$8$1$2$1$1 extends TypeToken<Map<String, String>>
{
    final PlayUrlRunnable parent;
    
    VideoDownloadDetailActivity$8$1$2$1$1(final PlayUrlRunnable parent) {
        this.parent = parent;
    }
}
