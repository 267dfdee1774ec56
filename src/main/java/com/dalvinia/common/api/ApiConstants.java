/*
 * Maps a host type code to its base URL: COMMON gives URL_HEAD, IMAGE gives the image host, and
 * any other code gives an empty string.
 */
package com.dalvinia.common.api;

/**
 * 常量配置
 */

public class ApiConstants {

    public static final String URL_HEAD = "http://debug.com/";

    public static final boolean IS_DEBUG = true; // 是否为测试模式

    public static String getHost(int hostType) {
        String host = "";
        switch (hostType) {
            case HostType.COMMON:
                host = URL_HEAD;
                break;
            case HostType.IMAGE:
                host = "http://image.com/";
                break;
        }
        return host;
    }

}
