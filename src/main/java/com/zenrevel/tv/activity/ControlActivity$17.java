package com.zenrevel.tv.activity;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpPlayServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.RxUtil;

import io.flutter.plugin.common.MethodChannel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Receives the Flutter reply and uses it to request the real play url. Error and notImplemented
 * replies are ignored.
 */
class ControlActivity$17 implements MethodChannel.Result {

    ControlActivity$17(ControlActivity controlActivity, long timestamp, Gson gson, Activity activity, String url, MethodChannelPlugin methodChannelPlugin) {
        this.controlActivity = controlActivity;
        this.timestamp = timestamp;
        this.gson = gson;
        this.activity = activity;
        this.url = url;
        this.methodChannelPlugin = methodChannelPlugin;
    }

    final ControlActivity controlActivity;
    final long timestamp;
    final Gson gson;
    final Activity activity;
    final String url;
    final MethodChannelPlugin methodChannelPlugin;

    @Override
    public void success(Object data) {
        // The result has the form "body|sign".
        String[] parts = String.valueOf(data).split("\\|");
        // The reply must contain at least one '|'. With fewer parts, the index reads here throw
        // before any request is made.
        Log.e("postbody", parts[0]);
        Log.e("signasd", parts[1]);
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type, parts[0]);
        HttpPlayServiceProvider provider = HttpPlayServiceProvider.getInstance();
        HttpApiService service = provider.provideApiService();
        // The captured long is sent as its decimal text, so 42 becomes "42".
        String timestamp = new StringBuilder().append(this.timestamp).append("").toString();
        // parts[0] is the JSON body and parts[1] is the sign. The version, platform and channel
        // are fixed here.
        Observable<HttpResult<String>> observable = service.getRealPlayUrl(timestamp, parts[1], "1.1.3", "android", "zenrevel", body);
        Observable.Transformer transformer = RxUtil.netWorkSchedules();
        Observable composed = observable.compose(transformer);
        VideoUrlCallback subscriber = new VideoUrlCallback(this);
        composed.subscribe(subscriber);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    @Override
    public void notImplemented() {
    }

}
