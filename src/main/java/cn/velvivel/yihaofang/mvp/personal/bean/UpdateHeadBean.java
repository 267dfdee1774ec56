package cn.velvivel.yihaofang.mvp.personal.bean;

/**
 * Reply of the legacy avatar update (login/v2.5.1/updatePhoto), with the legacy status and info.
 */
public class UpdateHeadBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
