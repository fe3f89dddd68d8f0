/*
 * Retrofit interface whose calls each yield an Observable of HttpResult wrapping raw JsonElement
 * data.
 */
package com.zenrevel.tv.httprequest;

import com.google.gson.JsonElement;
import com.zenrevel.tv.http.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths start with a slash, so Retrofit resolves them from the host root and discards any path in
 * the base URL.
 */
public interface HttpApiService {

    /**
     * 求片: asks for a film by name.
     */
    @FormUrlEncoded
    @POST("/tomato/feedback/movie")
    Observable<HttpResult<JsonElement>> movieFeedBack(@Field("name") String key);

    /**
     * 取消收藏 of one video.
     */
    @GET("/tomato/user/favorites/delete")
    Observable<HttpResult<JsonElement>> cancelFavor(@Query("videoIds") long videoId);
}
