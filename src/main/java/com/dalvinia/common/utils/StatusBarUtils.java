/*
 * Makes the status bar transparent with content drawn beneath it, switches its icons to dark and
 * reads its height. hintStautsBar and statusBarLightMode act on the activity's window flags and
 * decor view flags. The height helpers let callers pad views that sit under the transparent bar.
 */
package com.dalvinia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 状态栏工具: 透明状态栏、状态栏深色图标、状态栏高度
 */
public class StatusBarUtils {

    /**
     * How statusBarLightMode can darken the status bar icons on this device: 3 for the standard
     * Android 6.0+ flag, 0 when it cannot.
     */
    public static int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 0;

    /**
     * 状态栏图标改为深色 (用于浅色标题栏); type为0时不做处理
     */
    public static void statusBarLightMode(Activity activity, int type) {
        // Both the argument and the running SDK must allow it, so passing 3 on a device below 6.0
        // does nothing.
        if (type == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the flag in, keeping any system UI flags already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 透明状态栏, 内容延伸到状态栏下; 图标用深色
     */
    public static void hintStautsBar(Activity activity) {
        hintStautsBar(activity, true);
    }

    /**
     * 5.0以上透明状态栏, 内容延伸到状态栏下.
     *
     * @param darkIcon 是否使用深色状态栏图标 (6.0以上有效)
     */
    public static void hintStautsBar(Activity activity, boolean darkIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status flag keeps its own tinted background, so it is cleared before a
            // colour is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // Replaces all system UI flags rather than adding to them, so flags set earlier on the
            // decor view are dropped.
            window.getDecorView().setSystemUiVisibility(flags);
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 状态栏高度(px), 取系统资源status_bar_height; 没有时为0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such resource, which maps to a height
        // of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 状态栏高度(px), 通过反射读取com.android.internal.R.dimen.status_bar_height;
     * 读取不到时同getStatusBarHeight
     */
    public static int getStatusHeight2(Context context) {
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Field field = clazz.getField("status_bar_height");
            // The field value is read as an Object and parsed through its string form to get the
            // int resource id.
            int id = Integer.parseInt(field.get(null).toString());
            return context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            return getStatusBarHeight(context);
        }
    }
}
