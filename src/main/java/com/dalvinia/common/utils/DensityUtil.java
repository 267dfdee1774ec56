/*
 * Converts between dp and px using the display density of the given context.
 */
package com.dalvinia.common.utils;

import android.content.Context;

/**
 * dp与px的换算
 */
public class DensityUtil {

    /**
     * dp转px, 四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values, e.g. 10.2 dp at density 3 is
        // 30.6 + 0.5 = 31.1, so 31 px; negative values are truncated toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp, 四舍五入
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
