package cn.velvivel.yihaofang.mvp.project.bean;

/**
 * Reply of the legacy project list (Project/newproject), with the legacy status and info.
 */
public class ProjectListBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
