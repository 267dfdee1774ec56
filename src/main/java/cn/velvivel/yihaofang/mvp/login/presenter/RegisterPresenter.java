/*
 * Backs a registration flow that can register an account, check a WeChat union id, and log in by
 * phone. Each call forwards its model result to a separate mView callback and sends errors
 * unprefixed to showErrorTip. loadLoginRequest makes the same model call as
 * LoginPresenter.loadLoginRequest, differing only in the label. This lets the screen log the user
 * in without another presenter. The class keeps no state between calls.
 */
package cn.velvivel.yihaofang.mvp.login.presenter;

import cn.velvivel.yihaofang.mvp.login.bean.NewLoginMsgBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class RegisterPresenter extends LoginContract.IRegisterPresenter {
    @Override
    public void loadRegisterRequest(String name, String phone, String userPassword,
                                    String deviceToken, String title,
                                    String weixinOpenId, String weixinAppOpenId, String weixinUnionId,
                                    String picture, String type) {
        // All ten strings are passed by position in the declared order. Since they share one type,
        // the compiler will not catch a misplaced one, so any change to the signature must keep
        // both lists in step.
        mRxManage.add(mModel.loadRegisterBean(name, phone, userPassword, deviceToken, title, weixinOpenId, weixinAppOpenId, weixinUnionId, picture, type)
                .subscribe(new RxSubscriber<NewLoginMsgBean>(mContext, "注册中···", true) {
                    @Override
                    protected void _onNext(NewLoginMsgBean newLoginMsgBean) {
                        // Registration yields a NewLoginMsgBean, not the NewPhoneLoginBean that
                        // login returns.
                        mView.returnRegisterBean(newLoginMsgBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void loadVerifyWeChatRequest(String weixinUnionId) {
        // Only the union id is sent; the open ids used by registration are not part of this check.
        mRxManage.add(mModel.loadVerifyWeChatBean(weixinUnionId)
                .subscribe(new RxSubscriber<NewStatusBean>(mContext, "加载中···", true) {
                    @Override
                    protected void _onNext(NewStatusBean newStatusBean) {
                        mView.returnVerifyWeChatBean(newStatusBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void loadLoginRequest(String phone, String userPassword, String loginType, String deviceToken) {
        mRxManage.add(mModel.loadLoginBean(phone, userPassword, loginType, deviceToken)
                .subscribe(new RxSubscriber<NewPhoneLoginBean>(mContext, "加载中···", true) {
                    @Override
                    protected void _onNext(NewPhoneLoginBean loginBean) {
                        mView.returnLoginBean(loginBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
