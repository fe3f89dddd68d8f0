package com.zenrevel.tv.util;

import android.content.Context;

/**
 * Screen size in dp, for sizing express ads.
 */
public class UIUtils {

    /**
     * Both methods divide raw pixels by density to get dp. For example, 1080 px at density 3 gives
     * 360 dp.
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return context.getResources().getDisplayMetrics().widthPixels / density;
    }

    /**
     * Gives the screen height in dp, not pixels.
     */
    public static float getHeight(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return context.getResources().getDisplayMetrics().heightPixels / density;
    }
}
