/*
 * Wraps one CompositeSubscription for the owner's lifetime; add collects subscriptions, and clear
 * unsubscribes every one collected so far.
 */
package com.dalvinia.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理Presenter的订阅, 页面销毁时统一取消
 */
public class RxManager {

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * 取消全部订阅; 之后仍可继续add
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
