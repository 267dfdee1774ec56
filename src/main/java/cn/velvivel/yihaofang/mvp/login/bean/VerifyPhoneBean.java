package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * Reply of the legacy phone number check (login/isHaveMobilephone), with the legacy status and info.
 */
public class VerifyPhoneBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
