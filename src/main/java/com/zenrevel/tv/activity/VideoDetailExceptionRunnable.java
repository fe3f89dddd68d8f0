/*
 * Handles an exception from the detail request on the UI thread: it prints the stack trace, closes
 * the loading dialog and shows a fixed error string as a short toast.
 */
package com.zenrevel.tv.activity;

import android.widget.Toast;

import com.zenrevel.tv.R;

class VideoDetailExceptionRunnable implements Runnable {

    private final VideoDetailCallback callback;

    private final Exception e;

    VideoDetailExceptionRunnable(VideoDetailCallback callback, Exception e) {
        this.callback = callback;
        this.e = e;
    }

    @Override
    public void run() {
        // string resource id of the error message
        int strId = R.string.network_error_msg;
        String strMsg;
        e.printStackTrace();
        callback.activity.dismissLoadingDialog();
        // The text comes from resources and not from the exception, so the exception's own message
        // never reaches the user.
        strMsg = callback.activity.getResources().getString(strId);
        Toast.makeText(callback.activity, strMsg, Toast.LENGTH_SHORT).show();
    }


}
