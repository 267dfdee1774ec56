/*
 * Serves a branch-registration screen with three independent requests: looking up a branch by
 * code, registering a member under a branch and parent, and fetching the member's company
 * approval. Each routes the model's result to its own mView callback and sends every error to
 * showErrorTip. Only the approval error gets a prefix.
 */
package cn.velvivel.yihaofang.mvp.login.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.NewGetBranchBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;

import com.dalvinia.common.baserx.RxSubscriber;

public class RegisterBranchPresenter extends LoginContract.IRegisterBranchPresenter {
    @Override
    public void loadRegisterBranch(String branchID, String parentID, String memberId) {
        // The three ids go to the model in the order they arrive. All are strings, so swapping
        // branchID and parentID would not be caught here.
        mRxManage.add(mModel.loadRegisterBranchBean(branchID, parentID, memberId)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, false) {
                    @Override
                    protected void _onNext(NewStatusBean updateBranchBean) {
                        mView.returnRegisterBranch(updateBranchBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void loadChooseBranch(String branchcode) {
        // The branch code is the only input, and the lookup result comes back wrapped in
        // ResponseBody.
        mRxManage.add(mModel.loadChooseBranchBean(branchcode)
                .subscribe(new RxSubscriber<ResponseBody<NewGetBranchBean>>(mContext, "加载中···", true) {
                    @Override
                    protected void _onNext(ResponseBody<NewGetBranchBean> chooseBranchBean) {
                        mView.returnChooseBranch(chooseBranchBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void loadApproveCompanyRequest(String memberId) {
        mRxManage.add(mModel.loadApproveCompanyBean(memberId)
                .subscribe(new RxSubscriber<ResponseBody<ApproveCompanyBean>>(mContext, "加载中···", true) {
                    @Override
                    protected void _onNext(ResponseBody<ApproveCompanyBean> approveCompanyBean) {
                        mView.returnApproveCompanyBean(approveCompanyBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The prefix marks this error as coming from the approval request, since
                        // all three methods share showErrorTip; for example, a message "timeout"
                        // is shown as "认证公司:timeout".
                        mView.showErrorTip("认证公司:" + message);
                    }
                }));
    }
}
