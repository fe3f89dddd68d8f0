package com.zenrevel.tv.fragment;

import android.text.TextUtils;

import com.zenrevel.tv.bean.SelectPosition;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.util.MyLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that reads the start of a playlist to spot a variant stream or a key line. The
 * follow-up work is then posted to the UI thread.
 */
class SelectVideoItemDownloadFragment$5 implements Callback {
    final /* synthetic */ SelectVideoItemDownloadFragment fragment;
    final /* synthetic */ SelectPosition selectPosition;
    final /* synthetic */ String playUrl;
    final /* synthetic */ String realPlayUrl;
    final /* synthetic */ VideoDetailPlay videoDetailPlayItem;

    final /* synthetic */ Map headers;

    SelectVideoItemDownloadFragment$5(SelectVideoItemDownloadFragment fragment, SelectPosition selectPosition, String realPlayUrl, VideoDetailPlay videoDetailPlayItem, String playUrl, Map headers) {
        this.fragment = fragment;
        this.selectPosition = selectPosition;
        this.realPlayUrl = realPlayUrl;
        this.videoDetailPlayItem = videoDetailPlayItem;
        this.playUrl = playUrl;
        this.headers = headers;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // getActivity() is null once the fragment is detached, and nothing is posted then.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new SelectVideoItemDownloadFragment$5$1(this));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            int count = 0;
            BufferedReader in = new BufferedReader(new InputStreamReader(response.body().byteStream()));
            String data;
            String newRealPlayUrlSuffix = "";
            boolean isAnotherM3u8 = false;
            while ((data = in.readLine()) != null) {
                // Only the first 10 lines are examined, so stream or key lines further down go
                // unseen.
                if (count >= 10) {
                    break;
                }
                MyLog.d("TEST-----line data:" + data + ";isAnotherM3u8:" + isAnotherM3u8);
                // after a stream entry, the last address line read is taken as the variant playlist address
                if (isAnotherM3u8 && !data.trim().isEmpty() && !data.startsWith("#")) {
                    newRealPlayUrlSuffix = data.trim();
                }
                if (data.startsWith("#EXT-X-STREAM-INF")) {
                    isAnotherM3u8 = true;
                }
                if (data.startsWith("#EXT-X-KEY")) {
                    // An #EXT-X-KEY line within those lines marks the selected item as keyed.
                    selectPosition.isKeyMovie = 1;
                }
                count++;
            }
            MyLog.d("TEST----isAnotherM3u8:" + isAnotherM3u8 + ";newRealPlayUrlSuffix:" + newRealPlayUrlSuffix);
            if (isAnotherM3u8 && !TextUtils.isEmpty(newRealPlayUrlSuffix)) {
                URL url1 = new URL(realPlayUrl);
                MyLog.d("TEST---url protocol:" + url1.getProtocol() + ";host:" + url1.getHost() + ";content:");
                StringBuffer newRealPlayUrl = null;
                boolean joinSuffix = (videoDetailPlayItem.getSource() == 103 || videoDetailPlayItem.getSource() == 111 || videoDetailPlayItem.getSource() == 303) && !newRealPlayUrlSuffix.contains("://");
                if (joinSuffix) {
                    newRealPlayUrl = new StringBuffer(realPlayUrl.substring(0, realPlayUrl.lastIndexOf("/")));
                } else {
                    newRealPlayUrl = new StringBuffer(new URL(url1, newRealPlayUrlSuffix).toString());
                }
                MyLog.d("newRealPlay:" + newRealPlayUrl);
                // A joined base never ends with "/", so exactly one slash joins base and suffix.
                if (joinSuffix && newRealPlayUrlSuffix.startsWith("/")) {
                    newRealPlayUrl.append(newRealPlayUrlSuffix);
                } else if (joinSuffix) {
                    newRealPlayUrl.append("/" + newRealPlayUrlSuffix);
                }

                MyLog.d("newRealPlay1:" + newRealPlayUrl);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new SelectVideoItemDownloadFragment$5$2(this, newRealPlayUrl));
                }
            } else {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new SelectVideoItemDownloadFragment$5$3(this));
                }
            }

        } catch (Exception e) {
            // Any exception, such as a malformed realPlayUrl, skips both hand-offs, but the
            // dismissal below still runs.
            e.printStackTrace();
        } finally {
            response.close();
        }
        // This is posted after the hand-off from the same thread, so it runs on the UI thread
        // after it.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new SelectVideoItemDownloadFragment$5$4(this));
        }
    }
}
