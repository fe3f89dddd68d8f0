/*
 * Holds one lazily built Retrofit service whose calls pass through BasicInterceptor, decode via
 * ResponseConverterFactory and return RxJava observables.
 */
package com.zenrevel.tv.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The same service as HttpApiServiceProvider, on the play server (Config.getHttpPlay()).
 */
public class HttpPlayServiceProvider {

    private static HttpPlayServiceProvider instance;
    private static HttpApiService apiService;

    /**
     * Locking on the class makes concurrent first calls share one instance.
     */
    public static HttpPlayServiceProvider getInstance() {
        synchronized (HttpPlayServiceProvider.class) {
            if (instance == null) {
                instance = new HttpPlayServiceProvider();
            }
            return instance;
        }
    }

    private HttpPlayServiceProvider() {
    }

    public HttpApiService provideApiService() {
        // The client and base URL are fixed on the first call. Later changes to the play setting
        // in Config do not reach the cached static service.
        if (apiService == null) {
            // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new BasicInterceptor())
                    .connectTimeout(5, TimeUnit.SECONDS).build();
            apiService = new Retrofit.Builder()
                    .baseUrl(Config.getHttpPlay())
                    .addConverterFactory(new ResponseConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build().create(HttpApiService.class);
        }
        return apiService;
    }
}
