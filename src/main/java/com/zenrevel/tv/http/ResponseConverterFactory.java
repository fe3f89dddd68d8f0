/*
 * Supplies Retrofit with a response converter that hands the raw body to a shared Gson, using the
 * method's declared return type.
 */
package com.zenrevel.tv.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解析返回: Gson reads the body into the declared HttpResult type.
 */
public class ResponseConverterFactory extends Converter.Factory {

    /**
     * One Gson serves every converter this factory creates.
     */
    private final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return gson.fromJson(value.charStream(), type);
                } finally {
                    // Closing in finally releases the body even when Gson throws on malformed
                    // JSON.
                    value.close();
                }
            }
        };
    }
}
