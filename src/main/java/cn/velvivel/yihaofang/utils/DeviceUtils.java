/*
 * Keeps the screen width in pixels in a static field. It starts as the system display width and
 * can be replaced by the width of an activity's window.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class DeviceUtils {

    /**
     * 屏幕宽度 (px). 启动页调用getWindowMetrics后为窗口的宽度, 之前为系统显示的宽度.
     */
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;

    /**
     * 读取activity所在窗口的宽度
     */
    public static void getWindowMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Overwrites the shared value for every later reader. Code that read it earlier saw the
        // system value.
        width = metrics.widthPixels;
    }
}
