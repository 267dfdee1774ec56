/*
 * Generic wrapper for an API reply holding a status code, message and typed payload. A reply
 * counts as successful only when code is 200, and failures toast the message unless the caller
 * passes false.
 */
package cn.velvivel.yihaofang.base;

import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import java.io.Serializable;

/**
 * 接口返回 基类
 */

public class ResponseBody<T> implements Serializable {
    protected int code;
    protected String msg;
    protected T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return StringUtils.getString(msg);
    }

    public T getData() {
        return data;
    }

    /**
     * 接口是否成功
     *
     * @return
     */
    public boolean isSuccess() {
        if (code == 200) {
            return true;
        }
        // The one-argument form toasts on every non-200 code.
        ToastUtils.MyToastShort(msg);
        return false;
    }

    /**
     * @param isToast 是否提示消息
     * @return
     */
    public boolean isSuccess(boolean isToast) {
        if (code == 200) {
            return true;
        }
        if (isToast) {
            ToastUtils.MyToastShort(msg);
        }
        return false;
    }

}
