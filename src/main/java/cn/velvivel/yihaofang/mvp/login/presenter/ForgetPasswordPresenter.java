/*
 * Drives a forgot-password screen with three separate requests: send a code, check a code, and
 * change the password. Each method passes its inputs to mModel, subscribes to the returned stream,
 * and forwards the single result to its own mView callback, or the error text to showErrorTip. The
 * methods share only the inherited mModel, mView, mContext and mRxManage, and none of them calls
 * another. Any order of steps between getting a code, checking it and changing the password is
 * left to the view.
 */
package cn.velvivel.yihaofang.mvp.login.presenter;

import cn.velvivel.yihaofang.mvp.login.bean.ChangePasswordBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class ForgetPasswordPresenter extends LoginContract.IForgetPasswordPresenter {

    @Override
    public void loadChangePasswordRequest(final String mobilephone, final String password, final String code) {
        // The subscription is handed to mRxManage rather than dropped, so it stays with the
        // presenter's manager after this method returns.
        mRxManage.add(mModel.loadChangePasswordBean(mobilephone, password, code)
                .subscribe(new RxSubscriber<ChangePasswordBean>(mContext, "修改中···", true) {
                    @Override
                    protected void _onNext(ChangePasswordBean changePasswordBean) {
                        // The bean is handed over as is, so judging success from its fields is the
                        // view's job.
                        mView.returnChangePasswordBean(changePasswordBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors reach the view as plain message text with no prefix.
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void loadNewGetCodeRequest(final String mobilephone) {
        // Nothing from this call is stored, so loadNewVerifyCodeRequest takes the mobile number
        // again as its own argument.
        mRxManage.add(mModel.loadNewGetCodeBean(mobilephone)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, "获取中···", true) {
                    @Override
                    protected void _onNext(NewStatusBean newGetCodeBean) {
                        mView.returnGetCodeBean(newGetCodeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void loadNewVerifyCodeRequest(String mobilephone, String code) {
        mRxManage.add(mModel.loadNewVerifyCodeBean(mobilephone, code)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, "验证中···", true) {
                    @Override
                    protected void _onNext(NewStatusBean newVerifyCodeBean) {
                        mView.returnVerifyCodeBean(newVerifyCodeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

}
