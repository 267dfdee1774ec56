package cn.velvivel.yihaofang.mvp.login.bean;

/**
 * JSON body of the branch binding (PUT /api/v1/agent/updateMemberCompany/): the company (parent)
 * and branch ids found by branch code, and the member id. No accessors: the body is built from
 * the fields.
 */
public class RequestBindBranchBean {

    private String companyId;
    private String branchId;
    private String id;

    public RequestBindBranchBean(String companyId, String branchId, String id) {
        this.companyId = companyId;
        this.branchId = branchId;
        this.id = id;
    }
}
