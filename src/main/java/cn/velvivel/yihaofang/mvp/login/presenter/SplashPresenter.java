/*
 * Loads the splash content and can sign the user in by phone or by WeChat. All three subscribers
 * are built with only false and no label. Each result goes to its own mView callback. Each error
 * goes to showErrorTip with a prefix naming its source, so the one error channel shows whether the
 * splash content, the phone login or the WeChat login failed. The methods do not call each other,
 * so which login runs, if any, is chosen by the caller.
 */
package cn.velvivel.yihaofang.mvp.login.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.SplashBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class SplashPresenter extends LoginContract.ISplashPresenter {
    @Override
    public void loadSplashBeanRequest() {
        mRxManage.add(mModel.loadSplashBean()
                .subscribe(new RxSubscriber<SplashBean>(mContext, false) {
                    @Override
                    protected void _onNext(SplashBean splashBean) {
                        mView.returnSplashView(splashBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A message "timeout" would be shown as "广告:timeout".
                        mView.showErrorTip("广告:" + message);
                    }
                }));
    }

    @Override
    public void loadLoginRequest(String phone, String userPassword, String loginType, String deviceToken) {
        mRxManage.add(mModel.loadLoginBean(phone, userPassword, loginType, deviceToken)
                .subscribe(new RxSubscriber<NewPhoneLoginBean>(mContext, false) {
                    @Override
                    protected void _onNext(NewPhoneLoginBean loginBean) {
                        mView.returnLoginBean(loginBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The prefix separates phone-login failures from WeChat ones below, which
                        // share the same tip method.
                        mView.showErrorTip("手机号登录:" + message);
                    }
                }));
    }

    @Override
    public void loadWeChatLoginRequest(final String weixinUnionId, final String weixinOpenId,
                                       final String loginType, final String weixinAppOpenId,
                                       String deviceToken) {
        // The deviceToken is sent along with the WeChat ids, as in the phone login.
        mRxManage.add(mModel.loadWeChatLoginBean(weixinUnionId, weixinOpenId, loginType, weixinAppOpenId, deviceToken)
                .subscribe(new RxSubscriber<ResponseBody<NewLoginBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ResponseBody<NewLoginBean> weChatLoginBean) {
                        mView.returnWeChatLoginBean(weChatLoginBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip("微信登录:" + message);
                    }
                }));
    }
}
