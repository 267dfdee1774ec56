/*
 * Covers phone checks during registration: checking the phone, requesting and checking a code, and
 * binding a WeChat account to the phone. Three of the four calls return a NewStatusBean and are
 * told apart only by which mView callback receives them. The bind call returns a ResponseBody
 * wrapping a NewLoginBean. Every error goes to showErrorTip unchanged. No state is kept, so the
 * phone number is passed again to each call.
 */
package cn.velvivel.yihaofang.mvp.login.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class RegisterVerifyPresenter extends LoginContract.IRegisterVerifyPresenter {
    @Override
    public void loadVerifyPhoneRequest(String phone) {
        // No follow-up request starts here, so sending a code after the phone check is up to the
        // view.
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
                }));
    }

    @Override
    public void loadNewGetCodeRequest(String phone) {
        // Same model method that ForgetPasswordPresenter uses for its code request.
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
                }));
    }

    @Override
    public void loadNewVerifyCodeRequest(String phone, String randCode) {
        // The code argument is named randCode here, but it fills the same slot as code in
        // ForgetPasswordPresenter.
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
                }));
    }

    @Override
    public void loadBindWeChatRequest(String phone, String weixinUnionId, String weixinAppOpenId,
                                      String weixinOpenId, String loginType) {
        // The argument order differs from the WeChat login call: phone comes first, and the app
        // open id comes before the open id. Match the strings by name when editing.
        mRxManage.add(mModel.loadBindWeChatBean(phone, weixinUnionId, weixinAppOpenId, weixinOpenId, loginType)
                .subscribe(new RxSubscriber<ResponseBody<NewLoginBean>>(mContext, "请稍后···", true) {
                    @Override
                    protected void _onNext(ResponseBody<NewLoginBean> loginWithWxBean) {
                        // The view receives the same wrapped NewLoginBean type that the WeChat
                        // login returns in LoginPresenter.
                        mView.returnBindWeChatBean(loginWithWxBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
