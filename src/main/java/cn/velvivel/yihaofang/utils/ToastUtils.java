/*
 * Shows toast messages, either as new system toasts or through one shared animated toast from
 * MyToast. The shared toast is reused, so new text replaces the message on screen instead of
 * waiting behind it. The MyToast* methods post their work to a main-looper Handler, so they can be
 * called from background threads. The showError overloads map error text to short messages shown
 * through MyToastShort. The shared toast is built when the class loads, so Utils.getContext() must
 * be available by then.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.view.MyToast;

import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.utils.LogUtils;

public class ToastUtils {
    /**
     * This field is public and mutable; if any code sets it to null, the next MyToast* call builds
     * a new toast placed at the top with a y offset of 100.
     */
    public static Toast toast = MyToast.makeTextAnim(Utils.getContext(),
            "", Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast);
    /**
     * Bound to the main looper, so the posted runnables touch the toast on the UI thread whatever
     * thread calls in.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public static void ToastLong(String des) {
        Toast.makeText(Utils.getContext(), des, Toast.LENGTH_LONG).show();
    }

    public static void ToastLong(int resId) {
        Toast.makeText(Utils.getContext(), resId, Toast.LENGTH_LONG).show();
    }

    public static void ToastShort(String des) {
        // Builds a new Toast on each call and shows it for LENGTH_LONG at the top of the screen.
        Toast mToast1 = Toast.makeText(Utils.getContext(), des, Toast.LENGTH_LONG);
        mToast1.setGravity(Gravity.TOP, 0, 0);
        mToast1.show();
    }

    public static void ToastShort(int resId) {
        Toast mToast2 = Toast.makeText(Utils.getContext(), resId, Toast.LENGTH_LONG);
        mToast2.setGravity(Gravity.TOP, 0, 0);
        mToast2.show();
    }

    public static void MyToastShort(final int resId) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = MyToast.makeTextAnim(Utils.getContext(), "", Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast);
                    toast.setGravity(Gravity.TOP, 0, 100);
                } else {
                    // Reusing the toast updates its text and duration in place, so rapid calls
                    // replace the visible message rather than stacking toasts.
                    toast.setText(resId);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });
    }

    public static void MyToastShort(final String des) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = MyToast.makeTextAnim(Utils.getContext(), "", Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast);
                    TextView view = (TextView) toast.getView().findViewById(android.R.id.message);
                    toast.setGravity(Gravity.TOP, 0, 100);
                } else {
                    toast.setText(des);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });
    }

    public static void MyToastLong(final int resId) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    // When rebuilt here, the toast is created with the message itself and
                    // LENGTH_LONG.
                    toast = MyToast.makeTextAnim(Utils.getContext(), resId, Toast.LENGTH_LONG, R.style.Lite_Animation_Toast);
                    TextView view = (TextView) toast.getView().findViewById(android.R.id.message);
                    toast.setGravity(Gravity.TOP, 0, 100);
                } else {
                    toast.setText(resId);
                    toast.setDuration(Toast.LENGTH_LONG);
                }
                toast.show();
            }
        });
    }

    public static void MyToastLong(final String des) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = MyToast.makeTextAnim(Utils.getContext(), des, Toast.LENGTH_LONG, R.style.Lite_Animation_Toast);
                    TextView view = (TextView) toast.getView().findViewById(android.R.id.message);
                    toast.setGravity(Gravity.TOP, 0, 100);
                } else {
                    toast.setText(des);
                    toast.setDuration(Toast.LENGTH_LONG);
                }
                toast.show();
            }
        });
    }
    //非常规方法统一报错信息处理
    public static void showError(String errorMsg,String msg,Context context) {
        // Checks run in this order and the first matching substring wins. errorMsg must be
        // non-null. Unmatched text is logged together with msg, and msg is shown.
        if (errorMsg.contains("ServerError")){
            MyToastShort("服务器错误");
        }else if (errorMsg.contains("TimeoutError")){
            MyToastShort("请求超时");
        }else if (errorMsg.contains("NoConnectionError")){
            MyToastShort("404");
        }else if (errorMsg.contains("JSONException")){
            MyToastShort("查询失败");
        }else if (errorMsg.contains("NullPointerException")){
            MyToastShort("参数错误");
        }else {
            LogUtils.i(msg + "----->" + errorMsg);
            MyToastShort(msg);
        }
    }

    //volley统一报错信息处理
    public static void showError(VolleyError error, String msg) {
        //此处根据返回的错误信息提示用户 error.toString()
        String errorMsg = error.toString();
        // A Volley error's toString starts with its class name, e.g.
        // "com.android.volley.TimeoutError", which is what these substring checks match.
        // NoConnectionError is shown as "404".
        if (errorMsg.contains("ServerError")){
            MyToastShort("服务器错误");
        }else if (errorMsg.contains("TimeoutError")){
            MyToastShort("请求超时");
        }else if (errorMsg.contains("NoConnectionError")){
            MyToastShort("404");
        }else if (errorMsg.contains("JSONException")){
            MyToastShort("查询失败");
        }else if (errorMsg.contains("NullPointerException")){
            MyToastShort("参数错误");
        }else {
            LogUtils.i(msg + "----->" + errorMsg);
            MyToastShort(msg);
        }
    }
}
