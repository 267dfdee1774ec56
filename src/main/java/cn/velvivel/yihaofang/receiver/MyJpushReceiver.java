/*
 * Declares an empty class with no fields, methods or superclass.
 */
package cn.velvivel.yihaofang.receiver;

public class MyJpushReceiver {
}
