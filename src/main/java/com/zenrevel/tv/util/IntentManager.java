package com.zenrevel.tv.util;

import android.content.Context;
import android.content.Intent;

import com.zenrevel.tv.MainActivity;

/**
 * The app's screen routes: each start2X method opens one screen with the extras it reads.
 */
public class IntentManager {

    public static void start2MainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
