/*
 * Empty subclass of the support library's FileProvider that inherits all its behavior.
 */
package cn.velvivel.yihaofang.provider;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider{
}
