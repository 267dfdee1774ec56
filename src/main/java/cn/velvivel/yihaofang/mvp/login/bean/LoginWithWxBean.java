package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * Reply of the legacy phone login that binds WeChat (login/mobileLogin), with the legacy status and
 * info.
 */
public class LoginWithWxBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
