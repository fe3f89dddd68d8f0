/*
 * Receives the outcome of the play-URL request started in ControlActivity$3: onSuccess and onFail
 * cast the raw result object to String and hand it to their String overloads. The String onSuccess
 * logs the data, creates a ControlActivity$3$1$1 and a ControlActivity$3$1$2 carrying that data,
 * and runs the second on the UI thread of the outer handler's activity. Exceptions are printed,
 * and the String onFail does nothing. Each method loops, asking StateSwitcher.nextCase which case
 * to run next, and leaves the loop through a case that returns.
 */
package com.zenrevel.tv.activity;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.ripple.StateSwitcher;
import com.zenrevel.tv.http.ApiResultCallBack;

class ControlActivity$3$1 extends ApiResultCallBack {
    /**
     * The enclosing handler, whose activity field supplies the Activity that runs the follow-up
     * task.
     */
    final  ControlActivity$3 outer;

    ControlActivity$3$1(ControlActivity$3 outer) {
        super();
        this.outer = outer;
    }

    @Override
    protected void onException(Throwable e) {
        // Errors only reach the stack trace; this method shows nothing to the user and starts no
        // retry.
        e.printStackTrace();
    }

    @Override
    protected void onSuccess(Object result, String message)  {
        // Starting state; the string is only a key for StateSwitcher.nextCase, which picks the
        // case to run.
        String state = "\u06df\u06e1\u06df";
        String data = null;
        while (true){
            switch (StateSwitcher.nextCase(state)){
                case 1753604:
                    return;
                case 1754662:
                    // Delegates to the String overload, which does the logging and the UI work.
                    onSuccess(data,message);
                    state = "\u06e6\u06e5\u06e3";
                    break;
                default:
                    // A null result casts to null and passes on unchanged; a non-String result
                    // throws ClassCastException here.
                    data = (String) result;
                    state = "\u06e7\u06e8\u06e7";
                    break;
            }
        }
    }

    protected void onSuccess(String data, String message){

        String state = "\u06e6\u06e4\u06e1";
        ControlActivity$3$1$1 callback = null;
        StringBuilder builder = null;
        String logText = null;
        ControlActivity$3$1$2 uiTask = null;
        Activity activity = null;
        ControlActivity$3 outerResult = null;
        while (true){
            switch (StateSwitcher.nextCase(state)){
                case 1754535:
                    return;
                case 1754631:
                    builder.append(data);
                    state = "\u06e0\u06e2\u06e5";
                    break;
                case 1747842:
                    activity = outerResult.activity;
                    state = "\u06e2\u06e6\u06e8";
                    break;
                case 1755554:
                    // The UI task is built with this callback, so it must exist by the time the
                    // task is created, or the task would receive null.
                    callback = new ControlActivity$3$1$1(this);
                    state = "\u06e4\u06e1\u06e8";
                    break;
                case 1749758:
                    logText = builder.toString();
                    state = "\u06e4\u06e5\u06e6";
                    break;
                case 1751685:
                    // The builder gets an empty string and the data, so the logged text equals the
                    // data, or "null" when the data is null.
                    Log.e("fsdaf", logText);
                    state = "\u06e8\u06e6\u06e0";
                    break;
                case 1753571:
                    builder = new StringBuilder();
                    state = "\u06e7\u06e7\u06e7";
                    break;
                case 1747747:
                    builder.append("");
                    state = "\u06e2\u06e5\u06e1";
                    break;
                case 1754443:
                    // Activity.runOnUiThread runs the task at once if the caller is already on the
                    // UI thread, and otherwise posts it to that thread's queue.
                    activity.runOnUiThread(uiTask);
                    state = "\u06e7\u06e4\u06e4";
                    break;
                case 1749796:
                    uiTask = new ControlActivity$3$1$2(this, data, callback);
                    state = "\u06e7\u06e1\u06e5";
                    break;
                default:
                    // Reads the enclosing handler so that a later case can fetch its activity
                    // field.
                    outerResult = this.outer;
                    state = "\u06e0\u06e5\u06e7";
                    break;
            }
        }


    }

    @Override
    protected void onFail(int code, String message, Object result) {
        String state = "\u06e3\u06e1\u06df";
        String data = null;
        while (true){
            switch (StateSwitcher.nextCase(state)){
                case 1750593:
                    // The same String cast as in onSuccess; a null result passes through as null.
                    data = (String) result;
                    state = "\u06e8\u06e2\u06e8";
                    break;
                case 1755557:
                    return;
                default:
                    // Forwards to the String overload below, which discards the failure.
                    onFail(code,message,data);
                    state = "\u06e8\u06e6\u06e3";
                    break;
            }
        }
    }
    protected void onFail(int code, String message, String data) {
        // Failures are not reported.
    }
}
