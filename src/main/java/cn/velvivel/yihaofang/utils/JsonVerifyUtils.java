/*
 * Declares a public class with no fields or methods.
 */
package cn.velvivel.yihaofang.utils;

public class JsonVerifyUtils {
}
