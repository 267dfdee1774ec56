/*
 * Adds a presenter and model pair, a single loading dialog and a permission request with one
 * pending callback on top of the toolbar activity. The presenter gets this activity as its context
 * before initPresenter runs. On destroy, the dialog is closed and then the presenter is told,
 * after the superclass has finished.
 */
package cn.velvivel.yihaofang.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.velvivel.yihaofang.view.ProgressDialog;

import com.dalvinia.common.base.BaseModel;
import com.dalvinia.common.base.BasePresenter;
import com.dalvinia.common.base.BaseToolbarActivity;
import com.dalvinia.common.utils.TUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP页面的基类. 页面放在BaseToolbarActivity的(默认隐藏的)toolbar下面, 用setToolbarTitle显示标题.
 * mPresenter和mModel按子类的泛型实参创建 (原始类型的子类两者都为null);
 * onCreate中依次: setContentView(getLayoutId())、initPresenter()、initView()、initData(), 此前mContext和intent已赋值.
 * 页面把自己当作View.OnClickListener传给控件, 在onClick中处理点击.
 */
public abstract class BaseMvpActivity<T extends BasePresenter, E extends BaseModel> extends BaseToolbarActivity
        implements View.OnClickListener {

    /**
     * requestPermissions使用的请求码
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0x7a01;

    /**
     * Created from type argument 0 (T) and 1 (E) of the subclass declaration.
     */
    public T mPresenter;
    public E mModel;
    /**
     * 页面自身
     */
    protected Context mContext;
    /**
     * 启动本页面的Intent
     */
    protected Intent intent;

    /**
     * showDialog显示的加载框
     */
    private Dialog loadingDialog;
    /**
     * 正在等待结果的权限申请回调
     */
    private RequestPermissionCallBack permissionCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        intent = getIntent();
        // The layout is set first so that initView can find its controls.
        setContentView(getLayoutId());
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            // Set before initPresenter, so the presenter already has a context when setVM is
            // called.
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
        initData();
    }

    /**
     * 内容布局id
     */
    protected abstract int getLayoutId();

    /**
     * 给mPresenter设置View和Model, 一般是 mPresenter.setVM(this, mModel)
     */
    protected abstract void initPresenter();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据, 在initView之后
     */
    protected abstract void initData();

    /**
     * 打开页面cls
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 显示加载框; 之前的加载框还在显示时先关掉
     */
    public void showDialog(String msg) {
        // Only one dialog reference is kept, so the old one is closed before it is replaced.
        dialogDismiss();
        loadingDialog = ProgressDialog.createLoadingDialog(this, msg);
        // On a finishing screen the dialog is created and stored but not shown.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭showDialog显示的加载框
     */
    public void dialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 申请权限: 已全部授予时直接回调granted(), 否则弹出系统授权框, 结果全部授予回调granted(), 否则denied()
     */
    public void requestPermissions(Activity activity, String[] permissions, RequestPermissionCallBack callBack) {
        // Only permissions not yet granted are asked for. An empty array goes straight to
        // granted().
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.granted();
            return;
        }
        // Only one callback is kept, so a second request before the result arrives replaces the
        // first callback, and the first one never fires.
        permissionCallBack = callBack;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSIONS || permissionCallBack == null) {
            return;
        }
        // Cleared before the call, so a callback that starts a new request can store its own
        // callback.
        RequestPermissionCallBack callBack = permissionCallBack;
        permissionCallBack = null;
        // An empty result, as when the request is cancelled, counts as denied. For example,
        // [GRANTED, DENIED] also gives denied().
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callBack.granted();
        } else {
            callBack.denied();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still tied to this screen before the presenter is released.
        dialogDismiss();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * 权限申请结果回调
     */
    public interface RequestPermissionCallBack {

        /**
         * 申请的权限全部授予
         */
        void granted();

        /**
         * 至少有一个权限被拒绝
         */
        void denied();
    }
}
