package cn.velvivel.yihaofang.mvp.personal.bean;

/**
 * Reply of the legacy member calls (change name or sex, log out, exit). status "yes" means done;
 * info is the message.
 */
public class StatusBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
