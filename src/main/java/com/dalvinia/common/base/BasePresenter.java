/*
 * Holds the context, view and model a presenter works with. setVM stores both and then calls
 * onStart; onDestroy cancels every subscription added to mRxManage.
 */
package com.dalvinia.common.base;

import android.content.Context;

import com.dalvinia.common.baserx.RxManager;

/**
 * Presenter基类: 持有View、Model和订阅管理
 */
public abstract class BasePresenter<V, M> {

    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
