/*
 * Loads the personal centre data and a member's company approval through the inherited model, each
 * delivered to the view as a ResponseBody wrapping its bean. Errors from both paths reach the same
 * showErrorTip, so the approval path prefixes its text to mark where it came from.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;
import cn.velvivel.yihaofang.mvp.personal.bean.PersonalDataBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSubscriber;

/**
 * 个人中心 Presenter
 */

public class PersonalPresenter extends PersonalContract.IPersonalPresenter {
    @Override
    public void loadPersonalDataRequest(String memberId, final String condition) {
        // This subscriber is given the text 加载中··· and a true flag, while the approval request
        // passes only false.
        mRxManage.add(mModel.loadPersonalData(memberId, condition)
                .subscribe(new RxSubscriber<ResponseBody<PersonalDataBean>>(mContext, "加载中···", true) {
                    @Override
                    protected void _onNext(ResponseBody<PersonalDataBean> personalDataBean) {
                        mView.returnPersonalDataBean(personalDataBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    @Override
    public void loadApproveCompanyRequest(String memberId) {
        mRxManage.add(mModel.loadApproveCompanyBean(memberId)
                .subscribe(new RxSubscriber<ResponseBody<ApproveCompanyBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ResponseBody<ApproveCompanyBean> approveCompanyBean) {
                        mView.returnApproveCompanyBean(approveCompanyBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The prefix 认证公司: (company approval) tells this error apart from a
                        // personal data error; for example, a message timeout shows as
                        // 认证公司:timeout.
                        mView.showErrorTip("认证公司:" + message);
                    }
                })
        );
    }
}
