/*
 * Fixes ResponseBody's type parameter to String and adds no members.
 */
package cn.velvivel.yihaofang.mvp.login.bean;

import cn.velvivel.yihaofang.base.ResponseBody;

public class NewStatusBean extends ResponseBody<String>{

}
