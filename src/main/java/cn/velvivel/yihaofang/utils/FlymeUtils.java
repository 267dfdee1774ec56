/*
 * Returns true when android.os.Build declares a public no-argument method named hasSmartBar;
 * getMethod throws when the method is absent, and that gives false.
 */
package cn.velvivel.yihaofang.utils;

import android.os.Build;

import java.lang.reflect.Method;

public class FlymeUtils {
    public static boolean isFlyme(){
        try {
            final Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (final Exception e) {
            return false;
        }
    }
}
