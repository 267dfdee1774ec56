package cn.velvivel.yihaofang.beans;

/**
 * Reply of the legacy device-token upload (login/updateDevice). Only status is read; info carries
 * the server's message as in the other legacy replies.
 */
public class ChangeData {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
