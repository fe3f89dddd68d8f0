/*
 * Callback contract for a request's outcome: typed success, exception, or error code.
 */
package com.zenrevel.tv.httprequest;

public interface HttpRequestCallBack<T> {
    //这里model表示你所需要加载的数据
    void onSuccess(T model, String result);
    void onException(Exception e);
    void onFailure(int code,String msg);
}
