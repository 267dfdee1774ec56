/*
 * Integer codes for backend hosts, passed to ApiConstants.getHost. The codes run from 1 to 7, and
 * TYPE_COUNT equals the highest.
 */
package com.dalvinia.common.api;

/**
 * Host 类型
 */

public class HostType {

    public static final int COMMON = 1;
    public static final int COMMON_2 = 4;
    public static final int COMMON_3 = 5;
    public static final int COMMON_4 = 6;
    public static final int COMMON_5 = 7;

    public static final int UPLOAD = 3;

    public static final int IMAGE = 2;

    public static final int TYPE_COUNT = 7;

}
