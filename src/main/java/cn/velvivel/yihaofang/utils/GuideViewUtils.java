/*
 * Declares an empty class with no fields or methods.
 */
package cn.velvivel.yihaofang.utils;

public class GuideViewUtils {
}
