package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * Reply of the legacy SMS code check (login/newClickcode), with the legacy status and info.
 */
public class NewVerifyCodeBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
