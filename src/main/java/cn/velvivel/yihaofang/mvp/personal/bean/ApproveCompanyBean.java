package cn.velvivel.yihaofang.mvp.personal.bean;

/**
 * Company certification of a member (/api/v1/isAccredit/load/). state "0" or "2" means under
 * review and "1" certified; anything else counts as not certified.
 */
public class ApproveCompanyBean {

    private String state;
    private String companyName;

    public String getState() {
        return state;
    }

    public String getCompanyName() {
        return companyName;
    }
}
