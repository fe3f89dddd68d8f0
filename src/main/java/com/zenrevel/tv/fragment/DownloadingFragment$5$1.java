package com.zenrevel.tv.fragment;

import android.util.Log;

import com.zenrevel.tv.http.ApiResultCallBack;

class DownloadingFragment$5$1 extends ApiResultCallBack {
    final DownloadingFragment$5 parent;

    DownloadingFragment$5$1(DownloadingFragment$5 result) {
        this.parent = result;
    }

    /**
     * Narrows the untyped data to String; a value of any other type throws ClassCastException
     * here.
     */
    protected void onSuccess(Object data, String message) {
        String stData = (String) data;
        this.onSuccess(stData, message);
    }

    protected void onSuccess(String stData, String message) {
        Log.e("fsdaf", stData + "");
        // MethodChannel calls must be made on the main thread, hence runOnUiThread.
        this.parent.activity.runOnUiThread(new DownloadingFragment$5$1$2(this, stData, new DownloadingFragment$5$1$1(this)));
    }

    protected void onException(Throwable e) {
        e.printStackTrace();
    }

    protected void onFail(int code, String message, Object data) {
        String failData = (String) data;
        this.onFail(code, message, failData);
    }

    protected void onFail(int code, String message, String data) {
    }
}
