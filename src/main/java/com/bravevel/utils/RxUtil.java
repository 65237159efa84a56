/*
 * Supplies a Transformer for Observable.compose that moves subscription work to the io scheduler
 * and delivery of results to the Android main thread.
 */
package com.bravevel.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx 线程切换
 */
public class RxUtil {

    /**
     * 在 io 线程订阅，在主线程接收结果
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
