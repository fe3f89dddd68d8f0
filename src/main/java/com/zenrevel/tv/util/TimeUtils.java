/*
 * Formats a count of seconds as a clock string.
 */
package com.zenrevel.tv.util;

import java.util.Locale;

public class TimeUtils {

    /**
     * 秒数转为 mm:ss，满一小时为 HH:mm:ss
     */
    public static String convertSecondsToTime(long seconds) {
        // 3725 s gives h=1, m=2, s=5, which prints "01:02:05". 125 s gives "02:05".
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
