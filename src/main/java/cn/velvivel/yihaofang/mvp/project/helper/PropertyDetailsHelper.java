/*
 * Declares a class with no fields, methods or explicit constructors.
 */
package cn.velvivel.yihaofang.mvp.project.helper;

public class PropertyDetailsHelper {
}
