package com.zenrevel.tv.http;

/**
 * 接口返回: {code, msg, data}; code 200 means success.
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
