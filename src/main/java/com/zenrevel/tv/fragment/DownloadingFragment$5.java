package com.zenrevel.tv.fragment;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpPlayServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.util.RxUtil;

import io.flutter.plugin.common.MethodChannel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Receives the first Flutter reply, a body and signature joined by '|', and posts it to fetch the
 * real play url.
 */
class DownloadingFragment$5 implements MethodChannel.Result {
    final String playUrl;
    final MethodChannelPlugin methodChannelPlugin;

    final Activity activity;

    final DownloadMoviePlay movie;

    final int source;

    final Gson gson;

    final long timestamp;

    final DownloadingFragment fragment;

    DownloadingFragment$5(DownloadingFragment downloadingFragment, long time, Gson gsonParser, int sourceType, DownloadMoviePlay moviePlay, Activity hostActivity, String url, MethodChannelPlugin plugin) {
        this.fragment = downloadingFragment;
        this.timestamp = time;
        this.gson = gsonParser;
        this.source = sourceType;
        this.movie = moviePlay;
        this.activity = hostActivity;
        this.playUrl = url;
        this.methodChannelPlugin = plugin;
    }

    public void success(Object o) {
        // The first field is the request body, the second the signature
        String data = String.valueOf(o);
        // Example: "{...}|ab12" gives the JSON body and "ab12"; a reply without '|' has no
        // parts[1] and throws.
        String[] parts = data.split("\\|");
        Log.e("signasd", parts[1]);
        Log.e("postbody", parts[0]);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parts[0]);
        HttpApiService service = HttpPlayServiceProvider.getInstance().provideApiService();
        // The same timestamp and version literal are later passed to the Flutter "url" call, so
        // both steps must agree.
        Observable<HttpResult<String>> observable = service.getRealPlayUrl(this.timestamp + "", parts[1], "1.1.3", "android", "zenrevel", body);
        // The response is handled in DownloadingFragment$5$1, which makes the second Flutter call.
        observable.compose(RxUtil.netWorkSchedules()).subscribe(new DownloadingFragment$5$1(this));
    }

    public void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    public void notImplemented() {
    }
}
