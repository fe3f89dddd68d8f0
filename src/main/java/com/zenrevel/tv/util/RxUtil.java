/*
 * Supplies reusable RxJava pieces. One shared transformer runs subscription work on the IO
 * scheduler and delivers events on the Android main thread. A second transformer turns each
 * upstream item into a counted timer. An operator for lift forwards events to a downstream
 * subscriber held only through a weak reference.
 */
package com.zenrevel.tv.util;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 处理RxJava线程关系
 */
public class RxUtil {
    /**
     * 计数起始值
     */
    private static final int COUNTER_START = 1;
    /**
     * 尝试次数
     */
    private static final int ATTEMPTS = 5;
    private static final int ORIGINAL_DELAY_IN_SECONDS = 10;
    /**
     * 网络请求线程转换器
     */
    private static final Observable.Transformer netWorkTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            Observable ob = (Observable) observable;
            Scheduler sc = Schedulers.io();
            ob = ob.subscribeOn(sc);
            sc = AndroidSchedulers.mainThread();
            // delayError is true, so an upstream error reaches the main thread only after the
            // items already queued ahead of it, instead of cutting them off.
            ob = ob.observeOn(sc, true);
            return ob;
        }
    };

    /**
     * 网络请求线程转换器
     */
    public static <T, R> Observable.Transformer<T, R> netWorkSchedules() {
        // Hands every caller the same raw instance under an unchecked cast; the transformer leaves
        // the element type unchanged.
        return (Observable.Transformer<T, R>) netWorkTransformer;
    }

    /**
     * 失败重试，设置尝试5次
     */
    public static <T> Observable.Transformer<T, Long> retry() {
        return new Observable.Transformer<T, Long>() {
            @Override
            public Observable<Long> call(Observable<T> observable) {
                // Counter values 1 to 5. zipWith completes after the fifth pair, so an upstream of
                // seven items yields only five outputs.
                Observable<Integer> range = Observable.range(COUNTER_START, ATTEMPTS);

                // Waits count seconds, then emits 0
                Func1<Integer, Observable<Long>> toDelay = new Func1<Integer, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Integer count) {
                        return Observable.timer(
                                count,
                                TimeUnit.SECONDS
                        );
                    }
                };


                Func2 func2 = new Func2<T, Integer, Integer>() {
                    @Override
                    public Integer call(T t, Integer integer) {
                        return integer;
                    }
                };
                // Each item is replaced by its counter, and flatMap merges the timers. Items
                // arriving together produce 0L at about 1, 2, 3, 4 and 5 seconds.
                return observable.zipWith(range, func2).flatMap(toDelay);
            }
        };
    }

    /**
     * 弱引用订阅
     */
    public static class WeakSubscriptionOperator<T> implements Observable.Operator<T, T> {
        @Override
        public Subscriber<? super T> call(Subscriber<? super T> tSubscriber) {
            return new WeakSubscriptionSubscriber<>(tSubscriber);
        }
    }

    /**
     * 弱引用订阅者
     */
    private static class WeakSubscriptionSubscriber<T> extends Subscriber<T> {

        /**
         * A weak link only, so this wrapper does not keep the downstream subscriber reachable;
         * once it is collected, events are dropped silently.
         */
        private final WeakReference<Subscriber<? super T>> mWeakReference;

        private WeakSubscriptionSubscriber(Subscriber<? super T> tSubscriber) {
            mWeakReference = new WeakReference<>(tSubscriber);
            // Registering with downstream ties the two together: when downstream unsubscribes,
            // this subscriber is unsubscribed too and upstream stops.
            tSubscriber.add(this);
        }

        @Override
        public void onCompleted() {
            Subscriber<? super T> tSubscriber = mWeakReference.get();
            if (isUnsubscribed()) {
                return;
            }
            if (tSubscriber != null) {
                tSubscriber.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            Subscriber<? super T> tSubscriber = mWeakReference.get();
            if (isUnsubscribed()) {
                return;
            }
            if (tSubscriber != null) {
                tSubscriber.onError(e);
            }
        }

        @Override
        public void onNext(T t) {
            Subscriber<? super T> tSubscriber = mWeakReference.get();
            if (isUnsubscribed()) {
                return;
            }
            if (tSubscriber != null) {
                tSubscriber.onNext(t);
            }
        }
    }
}
