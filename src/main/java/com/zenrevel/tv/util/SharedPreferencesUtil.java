/*
 * Reads and writes one boolean switch, key internetplay, in the private preferences file named
 * setting, through the Context given at construction.
 */
package com.zenrevel.tv.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private Context context;

    public SharedPreferencesUtil(Context context) {
        this.context = context;
    }

    public boolean getInternetPlay() {
        SharedPreferences preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return preferences.getBoolean("internetplay", false);
    }

    public void setInternetPlay(boolean enabled) {
        SharedPreferences preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("internetplay", enabled);
        // commit writes synchronously, and its success result is ignored; an absent key reads back
        // as false.
        editor.commit();
    }
}
