package com.zenrevel.tv.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.zenrevel.tv.bean.SelectPosition;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.http.HttpPlayServiceProvider;
import com.zenrevel.tv.util.LoadingDialogUtil;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.util.ToastManager;

import io.flutter.plugin.common.MethodChannel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Receives the channel's signing result and uses it to send the real-play-URL request.
 */
class SelectVideoItemDownloadFragment$4 implements MethodChannel.Result {
    SelectVideoItemDownloadFragment$4(final SelectVideoItemDownloadFragment fragment, final long timestamp, final Gson gson, final int source, final SelectPosition selectPosition, final VideoDetailPlay videoDetailPlayItem, final String playUrl, final MethodChannelPlugin methodChannelPlugin) {
        this.fragment = fragment;
        this.timestamp = timestamp;
        this.gson = gson;
        this.source = source;
        this.selectPosition = selectPosition;
        this.videoDetailPlayItem = videoDetailPlayItem;
        this.playUrl = playUrl;
        this.methodChannelPlugin = methodChannelPlugin;
    }
    
    @Override
    public void error(final String s, final String s2, final Object o) {
        ToastManager.showToast("获取视频失败");
        LoadingDialogUtil.dismissLoadingDialog(fragment.getActivity());
    }
    
    @Override
    public void notImplemented() {
    }
    
    @Override
    public void success(final Object o) {
        // The channel result holds the request body and the sign, separated by '|'
        final String[] split = String.valueOf(o).split("\\|");
        Log.e("signasd", split[1]);
        Log.e("postbody", split[0]);
        final StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.timestamp);
        // The header needs the timestamp as text, so 1700000000 becomes "1700000000".
        final String timestamp = sb.toString();
        // The first field is sent as the raw JSON request body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), split[0]);
        // The header values are the timestamp, the sign, a version string, the platform and an app
        // name. The timestamp must match the one already put into the channel URL.
        HttpPlayServiceProvider.getInstance().provideApiService().getRealPlayUrl(timestamp, split[1], "1.1.3", "android", "zenrevel", body).compose(RxUtil.netWorkSchedules()).subscribe(new SelectVideoItemDownloadFragment$4$1(this));
    }
    
    final SelectVideoItemDownloadFragment fragment;
    final int source;
    final SelectPosition selectPosition;
    final VideoDetailPlay videoDetailPlayItem;
    final long timestamp;
    final MethodChannelPlugin methodChannelPlugin;
    final String playUrl;
    final Gson gson;
}
