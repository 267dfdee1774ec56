/*
 * Read-only holder for a company and branch pair; nothing in the class assigns its fields, so
 * unset ids read 0 and names read null.
 */
package cn.velvivel.yihaofang.mvp.login.bean;

public class NewGetBranchBean {

    private int companyId;
    private int branchId;
    private String companyName;
    private String branchName;

    public int getCompanyId() {
        return companyId;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBranchName() {
        return branchName;
    }
}
