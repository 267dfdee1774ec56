/*
 * Supplies a Transformer for compose, so the chain above it subscribes on the io scheduler and its
 * results are delivered on the Android main thread.
 */
package com.dalvinia.common.baserx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava线程切换
 */
public class RxSchedulers {

    /**
     * 在io线程订阅, 在主线程接收结果
     */
    public static <T> Observable.Transformer<T, T> io_main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
