/*
 * Builds one Retrofit at first use and creates service interfaces from it. The holder class
 * constructs the single RetrofitManager. Its constructor sets up an OkHttpClient with the basic
 * interceptor and a non-logging interceptor, then stores a Retrofit using Config's base URL, the
 * response converter and the RxJava call adapter. create then turns any annotated interface into a
 * working client.
 */
package com.zenrevel.tv.httprequest;

import com.zenrevel.tv.App;
import com.zenrevel.tv.http.BasicInterceptor;
import com.zenrevel.tv.http.ResponseConverterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitManager {
    private static Retrofit retrofit;
    private static HttpApiService apiService;
    private RetrofitManager() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        File cacheDir = App.getContext().getCacheDir();
        // The cache is built but never attached to the client
        new Cache(new File(cacheDir, "http_cache"), 14035731L ^ 0x762B13L);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new BasicInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(1892109L ^ 0x1CDF08L, TimeUnit.SECONDS)
                .build();
        RetrofitManager.retrofit = new Retrofit.Builder()
                .baseUrl(Config.getHttpDomain())
                .addConverterFactory(new ResponseConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public static RetrofitManager getInstance() {
        synchronized (RetrofitManager.class) {
            return SingletonHolder.INSTANCE;
        }
    }

    //创建指定的服务对象
    public <T> T create(Class<T> service) {

        // retrofit is static but is set only in the constructor, and calling this needs an
        // instance, so it is always built by then.
        return retrofit.create(service);

    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so construction is lazy
     * and runs only once even with concurrent callers.
     */
    private static class SingletonHolder {

        private static final RetrofitManager INSTANCE = new RetrofitManager();

    }

}
