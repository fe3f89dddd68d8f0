/*
 * Bridges Android and Flutter over one method channel named "MethodChannelPlugin". registerWith
 * builds the channel on the given BinaryMessenger, creates the handler and attaches it, and it is
 * the only way to construct one because the constructor is private. Outgoing calls go straight to
 * the channel, with or without a result callback. Incoming calls are logged, and only "sign" gets
 * an answer, its own arguments echoed back; any other method name gets notImplemented.
 */
package com.zenrevel.tv.event;

import android.app.Activity;

import io.flutter.Log;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class MethodChannelPlugin implements MethodChannel.MethodCallHandler {
    private Activity activity;
    private MethodChannel channel;

    private MethodChannelPlugin(Activity activity,MethodChannel channel){
        this.activity = activity;
        this.channel = channel;

    }

    public static MethodChannelPlugin registerWith(Activity activity,BinaryMessenger messenger){
        MethodChannel channel = new MethodChannel(messenger,"MethodChannelPlugin");
        MethodChannelPlugin ps = new MethodChannelPlugin(activity,channel);
        // Without this step, calls arriving from Flutter would never reach onMethodCall.
        channel.setMethodCallHandler(ps);
        return ps;
    }

    //传递数据到flutter
    public void invokeMethod(String method, Object arguments) {
        channel.invokeMethod(method, arguments);
    }

    //传递数据到flutter
    public void invokeMethod(String method, Object arguments, MethodChannel.Result callback) {
        channel.invokeMethod(method, arguments, callback);
    }

    //接收flutter传递过来的数据
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Log.e("fdsajiufjsad",call.arguments+"");
        switch (call.method) {
            case "sign":
                result.success(call.arguments);
                break;
            default:
                result.notImplemented();
        }
    }


}
