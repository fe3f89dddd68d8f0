/*
 * Mutable holder of a response's code, msg and untyped data, filled through its setters.
 */
package com.zenrevel.tv.http;

/**
 * 接口返回 (fastjson): data stays a JSONObject, JSONArray or plain value.
 */
public class HttpResult2 {

    private int code;
    private String msg;
    /**
     * Typed Object, so readers must check its runtime type before casting.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
