package com.zenrevel.tv.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The subclass keeps Map<String, String> available at runtime, so Gson can read that exact generic
 * type.
 */
class SelectVideoItemDownloadFragment$4$1$1$1 extends TypeToken<Map<String, String>> {
    SelectVideoItemDownloadFragment$4$1$1$1(final PlayUrlResultCallback parent) {
        this.parent = parent;
    }
    
    final PlayUrlResultCallback parent;
}
