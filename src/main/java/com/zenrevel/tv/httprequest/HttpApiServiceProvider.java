/*
 * Lazily builds one shared Retrofit service for HttpApiService and hands it out. provideApiService
 * drives the chain: a cache and a logger go to provideClient, provideGson's result goes to
 * provideConverter, and the client and converter factory go to provideRetrofit, which creates the
 * service interface. Each built object sits in a static field, so all instances share it, and it
 * is reused once made.
 */
package com.zenrevel.tv.httprequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrevel.tv.App;
import com.zenrevel.tv.http.BasicInterceptor;
import com.zenrevel.tv.http.ResponseConverterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class HttpApiServiceProvider {
	private static HttpApiServiceProvider messageService;
	private static HttpApiService apiService;
	private static Retrofit retrofit;
	private static OkHttpClient okHttpClient;
	private static Gson gson;
	private static Cache cache = null;
	private static Converter.Factory converterFactory;
	private static HttpLoggingInterceptor httpLoggingInterceptor;

	private HttpApiServiceProvider(){}

	/**
	 * The whole check runs under the class lock, so concurrent first calls still get a single
	 * instance.
	 */
	public static HttpApiServiceProvider getInstance(){
		synchronized (HttpApiServiceProvider.class){
			if (null == messageService) {
				synchronized (HttpApiServiceProvider.class){
					if (null == messageService) {
						messageService = new HttpApiServiceProvider();
					}
				}
			}
			return messageService;
		}
	}

	/**
	 * The outer test skips locking once the service exists. The inner test stops a thread that
	 * waited on the lock from building it again. The private providers therefore run inside the
	 * lock.
	 */
	public HttpApiService provideApiService(){
		if (apiService == null)
			synchronized (HttpApiServiceProvider.class){
				if (apiService == null)
					apiService = provideRetrofit(provideClient(provideCache(),provideLogger()),provideConverter(provideGson())).create(HttpApiService.class);
			}
		return apiService;
	}

	/**
	 * The base URL is read from Config only when the Retrofit is first built, so later domain
	 * changes don't reach it.
	 */
	private Retrofit provideRetrofit(OkHttpClient client, Converter.Factory factory) {
		if (retrofit == null)
			synchronized (HttpApiServiceProvider.class){
				if (retrofit == null)
					retrofit = new Retrofit.Builder()
					.baseUrl(Config.getHttpDomain())
					.addConverterFactory(factory)
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.client(client)
					.build();
			}
		return retrofit;
	}

	private OkHttpClient provideClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
		if (okHttpClient == null)
			okHttpClient = new OkHttpClient.Builder()
					.addInterceptor(new BasicInterceptor())
					.addInterceptor(httpLoggingInterceptor)
					.connectTimeout(1095994L ^ 0x10B906L, TimeUnit.SECONDS)
					.build();
		return okHttpClient;
	}

	private Cache provideCache() {
		if (cache == null) {
			cache = new Cache(new File(App.getContext().getCacheDir(), "http_cache"),
					10212698L ^ 0x3BD55AL);
		}
		return cache;
	}
	private HttpLoggingInterceptor provideLogger() {
		if (httpLoggingInterceptor == null){
			httpLoggingInterceptor = new HttpLoggingInterceptor();
			// Level NONE lets requests pass through the interceptor without any logging.
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		}
		return httpLoggingInterceptor;
	}

	public Gson provideGson() {
		if (gson == null)
			gson = new GsonBuilder()
					.create();
		return gson;
	}

	private Converter.Factory provideConverter(Gson gson) {
		if (converterFactory == null){
			converterFactory = new ResponseConverterFactory();
		}
		return converterFactory;
	}

}
