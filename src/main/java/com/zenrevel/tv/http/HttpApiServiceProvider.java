/*
 * Builds and caches the one HttpApiService. provideApiService creates a disk cache, a logger, an
 * OkHttpClient and a converter factory, passes them to a Retrofit builder and creates the service.
 * Each piece lives in a static field and is built lazily on its first request, so every later call
 * reuses the same objects.
 */
package com.zenrevel.tv.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrevel.tv.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApiServiceProvider {

    private static HttpApiServiceProvider messageService;
    private static HttpApiService apiService;
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    private static HttpLoggingInterceptor httpLoggingInterceptor;
    private static Cache cache = null;
    private static Converter.Factory converterFactory;
    private static Gson gson;

    public static HttpApiServiceProvider getInstance() {
        // Locking on the class object stops two threads from each creating a provider. The provide
        // methods take no lock.
        synchronized (HttpApiServiceProvider.class) {
            if (messageService == null) {
                messageService = new HttpApiServiceProvider();
            }
            return messageService;
        }
    }

    private HttpApiServiceProvider() {

    }

    private Cache provideCache() {
        if (cache == null) {
            // Puts 10 MiB of space in an http_cache folder under the app cache directory. It needs
            // App.getContext() to be set before the first call.
            cache = new Cache(new File(App.getContext().getCacheDir(), "http_cache"),
                    10 * 1024 * 1024);
        }
        return cache;
    }

    private OkHttpClient provideClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        if (okHttpClient == null) {
            // OkHttp runs application interceptors in the order they are added, so the logger sees
            // each request after BasicInterceptor has handled it. Only the connect timeout is set,
            // and read and write keep OkHttp's defaults.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new BasicInterceptor())
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(5, TimeUnit.SECONDS).build();
        }
        return okHttpClient;
    }

    private Converter.Factory provideConverter(Gson gson) {
        if (converterFactory == null) {
            converterFactory = new ResponseConverterFactory();
        }
        return converterFactory;
    }

    private HttpLoggingInterceptor provideLogger() {
        if (httpLoggingInterceptor == null) {
            httpLoggingInterceptor = new HttpLoggingInterceptor();
            // At Level NONE, requests pass through the interceptor without anything being logged.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return httpLoggingInterceptor;
    }

    private Retrofit provideRetrofit(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        if (retrofit == null) {
            // Retrofit asks converter factories in the order they were added, so
            // ResponseConverterFactory gets the first chance at every type and Gson handles only
            // the types it declines. Config.getHttpDomain() is read once, here, because the
            // Retrofit instance is cached.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.getHttpDomain())
                    .addConverterFactory(converterFactory)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    public HttpApiService provideApiService() {
        if (apiService == null) {
            // The whole chain runs only on the first call. After that the cached service is
            // returned.
            apiService = provideRetrofit(provideClient(provideCache(), provideLogger()), provideConverter(provideGson())).create(HttpApiService.class);
        }
        return apiService;
    }

    public Gson provideGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }
}
