package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * Reply of the legacy password change (login/changepassword). status "yes" means changed; info is
 * the message.
 */
public class ChangePasswordBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
