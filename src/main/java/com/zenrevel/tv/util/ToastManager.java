package com.zenrevel.tv.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenrevel.tv.App;

/**
 * Shows a short toast from any thread on the application context.
 */
public class ToastManager {

    public static void showToast(final String content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(), content, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
