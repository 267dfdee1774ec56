/*
 * A subscriber that can show a loading dialog from onStart and close it on completion, on error or
 * on unsubscription. Items go straight to _onNext, and errors are turned into message text for
 * _onError. Because the dialog field is cleared after dismissal, the several paths that close it
 * can run in any order without a second dismiss.
 */
package com.dalvinia.common.baserx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.dalvinia.common.helpers.DialogHelper;
import com.dalvinia.common.utils.NetworkUtils;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * 订阅者基类: 可在请求期间显示加载框, 把错误转成提示文字后交给_onError
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context mContext;
    private String msg;
    private boolean showDialog;
    private Dialog loadingDialog;

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "加载中···", showDialog);
    }

    public RxSubscriber(Context context) {
        // This shortest form shows the dialog with the default message.
        this(context, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog needs a live activity window.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            loadingDialog = DialogHelper.createLoadingDialog(mContext, msg);
            loadingDialog.show();
            // 页面销毁时取消订阅, 结果和错误都不再到来: 加载框随之关闭
            add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    dismissDialog();
                }
            }));
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        String message;
        // Connectivity is checked first, so when offline the exception's own message is replaced
        // by the offline text. An online error with an empty or null message gets the generic
        // retry text.
        if (!NetworkUtils.isConnected()) {
            message = "网络不可用";
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            message = e.getMessage();
        } else {
            message = "请求失败, 请稍后再试";
        }
        _onError(message);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    /**
     * The null check plus reset make repeated calls harmless, such as onCompleted followed by the
     * unsubscribe action.
     */
    private void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
