/*
 * Holds the Intent action string used for the status-update broadcast.
 */
package cn.velvivel.yihaofang.utils;

public class BroadCastContact {
    public final static String UPDATE_STATUS_ACTION = "cn.velvivel.yihaofang.action.UPDATE_STATUS";
}
