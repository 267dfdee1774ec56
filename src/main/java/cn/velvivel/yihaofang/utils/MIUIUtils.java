/*
 * Detects MIUI by reading a system property through reflection.
 */
package cn.velvivel.yihaofang.utils;

import java.lang.reflect.Method;

/**
 * 判断是否是小米MIUI系统
 */
public class MIUIUtils {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * MIUI会设置系统属性 ro.miui.ui.version.name; 读不到或为空时返回false
     */
    public static boolean isMIUI() {
        try {
            // SystemProperties is hidden from the SDK, so its static get(key, default) is looked
            // up and invoked by reflection with a null receiver.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            String versionName = (String) get.invoke(null, KEY_MIUI_VERSION_NAME, "");
            return versionName != null && versionName.length() > 0;
        } catch (Exception e) {
            // Any reflection or invocation failure counts as not MIUI.
            return false;
        }
    }
}
