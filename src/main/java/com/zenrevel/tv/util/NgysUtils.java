/*
 * Fetches a film's play details over HTTP and Base64-decodes the response key they carry. The
 * request blocks the calling thread and returns null on any failure. A caller passes the decoded
 * key text to decryptResponseKeyNew.
 */
package com.zenrevel.tv.util;

import android.text.TextUtils;
import android.util.Base64;

import com.zenrevel.tv.bean.AppConfig;
import com.zenrevel.tv.http.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 南瓜视频接口（阻塞调用，须在子线程中执行）
 */
public class NgysUtils {

    /**
     * 请求影片播放信息，返回 {data:{response_key}} 文本；失败返回 null
     */
    public static String nanguaVideoRequest(String vodId, AppConfig config) {
        // The config's play URL is used when present; otherwise the default from
        // Config.getHttpPlay() is used, so a null config is allowed.
        String host = config != null && !TextUtils.isEmpty(config.getPlayUrl()) ? config.getPlayUrl() : Config.getHttpPlay();
        // The host must end with a slash, and vodId is joined to the URL as it is, with no
        // encoding.
        Request request = new Request.Builder().url(host + "ng/vod/detail?vod_id=" + vodId).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx status or a missing body gives null, and try-with-resources closes the
            // response either way.
            return !response.isSuccessful() || response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            MyLog.d("TEST----ng request:" + e);
            return null;
        }
    }

    /**
     * 解出 response_key 中的影片信息 JSON
     */
    public static String decryptResponseKeyNew(String responseKey) {
        // Android Base64 with DEFAULT flags, read back as UTF-8; malformed input makes decode
        // throw IllegalArgumentException.
        return new String(Base64.decode(responseKey, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
