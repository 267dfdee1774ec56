package cn.velvivel.yihaofang.beans;

/**
 * Reply of the legacy follow-up calls (mark a follow-up or report as read). status "success" means
 * done; info is the server's message.
 */
public class WriteFollowBean {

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
