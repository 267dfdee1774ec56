/*
 * Writes log lines under one tag, and only when ApiConstants.IS_DEBUG is true. The three level
 * methods hold that check. The print helpers build one multi-line text with appendMap and pass it
 * to d or e, so they follow the same check.
 */
package com.dalvinia.common.utils;

import android.util.Log;

import com.dalvinia.common.api.ApiConstants;

import java.util.Map;

/**
 * 日志工具, 只在测试模式(ApiConstants.IS_DEBUG)下输出
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        if (ApiConstants.IS_DEBUG) {
            // String.valueOf turns a null message into "null" rather than handing null to Log.
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (ApiConstants.IS_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (ApiConstants.IS_DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * 打印请求参数, 每行一个 key = value
     */
    public static void printMap(String title, Map<String, String> map) {
        // Output is the title and a colon, then one "key = value" line per entry.
        StringBuilder sb = new StringBuilder(title).append(":\n");
        appendMap(sb, map);
        d(sb.toString());
    }

    /**
     * 打印一次请求: 响应头、请求参数、地址和响应内容
     */
    public static void printRequest(Map<String, String> headers, Map<String, String> params, String url, String response) {
        // The message runs url, headers, params, then the response text.
        StringBuilder sb = new StringBuilder("url: ").append(url).append("\nheaders:\n");
        appendMap(sb, headers);
        sb.append("params:\n");
        appendMap(sb, params);
        sb.append("response:\n").append(response);
        d(sb.toString());
    }

    /**
     * 打印一次失败的请求: 响应头、地址和错误信息
     */
    public static void printErrorRequest(Map<String, String> headers, String url, String error) {
        StringBuilder sb = new StringBuilder("url: ").append(url).append("\nheaders:\n");
        appendMap(sb, headers);
        sb.append("error: ").append(error);
        // Written at error level, unlike the other two print helpers, which use debug.
        e(sb.toString());
    }

    private static void appendMap(StringBuilder sb, Map<String, String> map) {
        // A null map adds nothing, so its section heading appears with no lines under it; null
        // keys or values print as "null".
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
        }
    }
}
