package cn.velvivel.yihaofang.mvp.login.bean;

import cn.velvivel.yihaofang.base.ResponseBody;

/**
 * 注释：登陆
 */

public class NewLoginMsgBean  extends ResponseBody<NewLoginBean> {

}
