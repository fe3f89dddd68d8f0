package com.zenrevel.tv.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Keeps the Map<String, String> type for Gson despite erasure.
 */
class VideoDownloadDetailActivity$8$1$2$1$1 extends TypeToken<Map<String, String>>
{
    final PlayUrlRunnable this$4;
    
    VideoDownloadDetailActivity$8$1$2$1$1(final PlayUrlRunnable this$4) {
        this.this$4 = this$4;
    }
}
