/*
 * Reports connectivity from the system ConnectivityManager, reached through the application
 * context held by Utils.
 */
package com.dalvinia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo() {
        // Relies on Utils.init having run; before that, getContext returns null.
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // A null info means no active network, which counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 当前连接的网络是否为wifi
     */
    public static boolean getWifiEnabled() {
        NetworkInfo info = getActiveNetworkInfo();
        // Needs both a connected state and the wifi type; a wifi network that is still connecting
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
