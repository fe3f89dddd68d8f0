/*
 * OkHttp interceptor that adds fixed client headers to every outgoing request and proceeds with
 * the rebuilt copy.
 */
package com.zenrevel.tv.http;

import com.zenrevel.tv.manager.AppInfoSPManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头: version, platform and, once logged in, the user's token.
 */
public class BasicInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("ver", "1.1.3")
                .header("platform", "Android");
        // header() replaces any header of the same name, and Authorization is added only while
        // AppInfoSPManager reports a login.
        if (AppInfoSPManager.getInstance().isLogined()) {
            builder.header("Authorization", "Bearer " + AppInfoSPManager.getInstance().getUsertoken());
        }
        return chain.proceed(builder.build());
    }
}
