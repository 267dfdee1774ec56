/*
 * Drives the phone-change requests of the personal module: checking a phone number, asking for a
 * code, checking a phone and code pair, and saving the new number for a member. Each method starts
 * one model call, registers its subscription with the inherited mRxManage and sends the
 * NewStatusBean or the error text to the view through a matching return method. The methods share
 * no state, so the presenter enforces no order among them, and any sequence is up to the caller.
 */
package cn.velvivel.yihaofang.mvp.personal.presenter;

import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSubscriber;

/**
 * 修改手机号 Presenter
 */

public class EditPhonePresenter extends PersonalContract.IEditPhonePresenter {
    @Override
    public void loadVerifyPhoneRequest(String phone) {
        mRxManage.add(mModel.loadVerifyPhoneBean(phone)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, "验证中···", true) {
                    @Override
                    protected void _onNext(NewStatusBean verifyPhoneBean) {
                        mView.returnVerifyPhoneBean(verifyPhoneBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    /**
     * Returns the same NewStatusBean type as the other three requests, so the view tells the
     * results apart only by which return method is called.
     */
    @Override
    public void loadNewGetCodeRequest(String phone) {
        mRxManage.add(mModel.loadNewGetCodeBean(phone)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, "获取中···", true) {
                    @Override
                    protected void _onNext(NewStatusBean newGetCodeBean) {
                        mView.returnGetCodeBean(newGetCodeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    @Override
    public void loadNewVerifyCodeRequest(String phone, String randCode) {
        // randCode goes to the model unchanged along with the phone, and neither value is checked
        // here.
        mRxManage.add(mModel.loadNewVerifyCodeBean(phone, randCode)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, "验证中···", true) {
                    @Override
                    protected void _onNext(NewStatusBean newVerifyCodeBean) {
                        mView.returnVerifyCodeBean(newVerifyCodeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    /**
     * Unlike the name and sex presenters, this save reports a NewStatusBean rather than a
     * StatusBean.
     */
    @Override
    public void loadStatusBeanRequest(String memberId, String mobilePhone) {
        mRxManage.add(mModel.loadStatusBean(memberId, mobilePhone)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, "修改中···", true) {
                    @Override
                    protected void _onNext(NewStatusBean statusBean) {
                        mView.returnStatusBean(statusBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
