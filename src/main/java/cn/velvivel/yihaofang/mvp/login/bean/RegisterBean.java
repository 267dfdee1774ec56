package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * Reply of the legacy registration (login/register_2), with the legacy status and info.
 */
public class RegisterBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
