package cn.velvivel.yihaofang.beans;

/**
 * Reply of the legacy Volley report request. ReportActivity keeps a request typed with it but no
 * longer sends one; it carries the usual legacy status and info.
 */
public class ReportBean {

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
