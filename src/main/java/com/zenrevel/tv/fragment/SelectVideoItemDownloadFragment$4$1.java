package com.zenrevel.tv.fragment;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.util.LoadingDialogUtil;

/**
 * Handles the real-play-URL response and passes the returned data back through the channel for
 * further processing.
 */
class SelectVideoItemDownloadFragment$4$1 extends ApiResultCallBack<String> {
    SelectVideoItemDownloadFragment$4$1(final SelectVideoItemDownloadFragment$4 parent) {
        this.parent = parent;
    }
    
    @Override
    protected void onSuccess(String data, final String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(data);
        final String s = sb.toString();
        Log.e("fsdaf", s);
        // MethodChannel calls must be made on the main thread, so the reply is posted there from
        // this network callback.
        final Activity activity = this.parent.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new SelectVideoItemDownloadFragment$4$1$2(this, data, new PlayUrlResultCallback(this)));
    }
    
    @Override
    protected void onException(final Throwable t) {
        t.printStackTrace();
        final Activity activity = this.parent.fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Close the loading dialog before showing the error, so it does not stay on screen.
        LoadingDialogUtil.dismissLoadingDialog(activity);
        Toast.makeText(activity, "\u6570\u636e\u6709\u70b9\u95ee\u9898\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
    }
    
    @Override
    protected void onFail(final int code, final String message, final String data) {
        final Activity activity = this.parent.fragment.getActivity();
        if (activity == null) {
            return;
        }
        LoadingDialogUtil.dismissLoadingDialog(activity);
        Toast.makeText(activity, message, 0).show();
    }
    
    final SelectVideoItemDownloadFragment$4 parent;
}
