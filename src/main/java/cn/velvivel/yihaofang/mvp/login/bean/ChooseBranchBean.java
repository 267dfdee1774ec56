package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * Reply of the legacy branch code lookup (login/branchcode), with the legacy status and info.
 */
public class ChooseBranchBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
