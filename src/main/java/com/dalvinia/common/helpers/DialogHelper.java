/*
 * Creates a platform ProgressDialog in indeterminate mode; only outside touches are disabled, so
 * the back key can still cancel it.
 */
package com.dalvinia.common.helpers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 对话框工具
 */
public class DialogHelper {

    /**
     * 带文字的加载框 (未显示, 由调用者show/dismiss); 点击外部不会关闭
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
