package cn.velvivel.yihaofang.mvp.login.bean;

import cn.velvivel.yihaofang.base.ResponseBody;

/**
 * 注释：手机号登陆
 */

public class NewPhoneLoginBean extends ResponseBody<NewLoginBean> {

}
