package com.zenrevel.tv.util;

import android.util.Log;

/**
 * The app's debug log under one tag.
 */
public class MyLog {

    private static final String TAG = "zenrevel";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
