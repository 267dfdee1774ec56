/*
 * Holds two strings, status and woDeGuanZhu, each with a plain getter and setter. Like
 * TidingsBean, it does not implement Serializable.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

public class UpdateAttentionBean {
    private String status;

    private String woDeGuanZhu;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWoDeGuanZhu() {
        return woDeGuanZhu;
    }

    public void setWoDeGuanZhu(String woDeGuanZhu) {
        this.woDeGuanZhu = woDeGuanZhu;
    }
}
