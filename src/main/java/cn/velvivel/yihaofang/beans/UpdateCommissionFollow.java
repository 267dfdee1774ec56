package cn.velvivel.yihaofang.beans;

/**
 * Reply of the legacy call that marks a commission follow-up as read. status "success" means done.
 */
public class UpdateCommissionFollow {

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
