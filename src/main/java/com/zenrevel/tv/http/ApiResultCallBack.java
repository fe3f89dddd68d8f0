/*
 * Turns each HttpResult emitted by an Rx stream into one of three callbacks, so subclasses never
 * touch the raw wrapper.
 */
package com.zenrevel.tv.http;

import rx.Subscriber;

/**
 * 接口回调: unwraps HttpResult; code 200 goes to onSuccess, any other code to onFail, errors to
 * onException.
 */
public abstract class ApiResultCallBack<T> extends Subscriber<Object> {

    /**
     * Left empty, so a stream that completes without onNext produces no callback at all.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onException(e);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object o) {
        HttpResult<T> result = (HttpResult<T>) o;
        // Only exactly 200 counts as success, and data reaches the callback in either branch.
        if (result.getCode() == 200) {
            onSuccess(result.getData(), result.getMsg());
        } else {
            onFail(result.getCode(), result.getMsg(), result.getData());
        }
    }

    protected abstract void onSuccess(T data, String msg);

    protected abstract void onFail(int code, String msg, T data);

    protected abstract void onException(Throwable e);
}
