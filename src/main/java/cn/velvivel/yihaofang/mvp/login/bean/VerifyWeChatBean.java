package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * Reply of the legacy WeChat id check (login/isHaveWeiXin), with the legacy status and info.
 */
public class VerifyWeChatBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
