/*
 * Handles the branch step of registration: looking a branch up by code, binding a member to a
 * branch, and fetching the member's company approval data. Only the bind call sends a JSON body,
 * which JsonUtil.getBody makes from a RequestBindBranchBean; the other two pass plain strings. All
 * three return an Observable without subscribing, after passing each item through unchanged and
 * applying the io_main transformer.
 */
package cn.velvivel.yihaofang.mvp.login.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewGetBranchBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.bean.RequestBindBranchBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;
import cn.velvivel.yihaofang.utils.JsonUtil;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class RegisterBranchModel implements LoginContract.IRegisterBranchModel {

    @Override
    public Observable<NewStatusBean> loadRegisterBranchBean(String branchID, String parentID, String memberId) {
        // The bean constructor takes parentID first and branchID second, the reverse of this
        // method's parameters, so changing either signature without the other would put the two
        // ids in each other's fields.
        return Api.getDefault(4).updateBranch(JsonUtil.getBody(new RequestBindBranchBean(parentID, branchID, memberId)))
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean updateBranchBean) {
                        return updateBranchBean;
                    }
                }).compose(RxSchedulers.<NewStatusBean>io_main());
    }

    @Override
    public Observable<ResponseBody<NewGetBranchBean>> loadChooseBranchBean(String branchcode) {
        // The branch code goes to getBranch as given, with no trimming or empty check here, so an
        // empty code is still sent.
        return Api.getDefault(4).getBranch(branchcode)
                .map(new Func1<ResponseBody<NewGetBranchBean>, ResponseBody<NewGetBranchBean>>() {
                    @Override
                    public ResponseBody<NewGetBranchBean> call(ResponseBody<NewGetBranchBean> chooseBranchBean) {
                        return chooseBranchBean;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewGetBranchBean>>io_main());
    }

    @Override
    public Observable<ResponseBody<ApproveCompanyBean>> loadApproveCompanyBean(String memberId) {
        return Api.getDefault(4).approveCompany(memberId)
                .map(new Func1<ResponseBody<ApproveCompanyBean>, ResponseBody<ApproveCompanyBean>>() {
                    @Override
                    public ResponseBody<ApproveCompanyBean> call(ResponseBody<ApproveCompanyBean> approveCompanyBean) {
                        return approveCompanyBean;
                    }
                }).compose(RxSchedulers.<ResponseBody<ApproveCompanyBean>>io_main());
    }
}
