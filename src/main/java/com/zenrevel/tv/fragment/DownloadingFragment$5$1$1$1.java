package com.zenrevel.tv.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassed so Gson can read the generic type Map<String, String> at runtime.
 */
class DownloadingFragment$5$1$1$1 extends TypeToken<Map<String, String>> {
    final DownloadingFragment$5$1$1 parent;

    DownloadingFragment$5$1$1$1(DownloadingFragment$5$1$1 result) {
        this.parent = result;
    }
}
