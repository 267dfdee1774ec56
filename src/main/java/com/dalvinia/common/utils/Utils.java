/*
 * Holds the application context in a static field, so code without a Context can still get one or
 * a LayoutInflater.
 */
package com.dalvinia.common.utils;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 全局工具: 保存Application的Context, 供没有Context的地方使用
 */
public class Utils {

    private static Context context;

    /**
     * 在Application.onCreate中调用一次
     */
    public static void init(Context ctx) {
        // Keeps the application context rather than ctx itself, so no activity is held for the
        // life of the process.
        context = ctx.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return context;
    }

    public static LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }
}
