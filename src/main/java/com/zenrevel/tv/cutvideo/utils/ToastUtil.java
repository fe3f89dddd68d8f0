/*
 * Shows short or long toasts by handing each Toast creation to UIThreadUtil.runOnUiThread; a null
 * context or empty text makes the call a no-op.
 */
package com.zenrevel.tv.cutvideo.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    public static void show(final Context context, final CharSequence text) {
        // TextUtils.isEmpty treats null and zero-length text alike, so neither reaches Toast.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        UIThreadUtil.runOnUiThread(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    /**
     * 显示短时间的Toast
     */
    public static void show(final Context context, final int stringResId) {
        // Only the context is checked here, since an int resource id has no null case.
        if (context == null) {
            return;
        }
        UIThreadUtil.runOnUiThread(() -> Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show());
    }

    public static void longShow(final Context context, final CharSequence text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            UIThreadUtil.runOnUiThread(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
        }
    }
}
