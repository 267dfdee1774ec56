/*
 * Runs two login paths: by phone and password, or by WeChat ids. Each calls mModel, subscribes,
 * and passes the result object or the error message to mView. They differ in what they return: the
 * phone path yields a NewPhoneLoginBean, and the WeChat path yields a NewLoginBean wrapped in
 * ResponseBody.
 */
package cn.velvivel.yihaofang.mvp.login.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class LoginPresenter extends LoginContract.ILoginPresenter {
    @Override
    public void loadLoginRequest(String phone, String userPassword, String loginType, String deviceToken) {
        // loginType and deviceToken are passed through unchanged, and no checks on empty or null
        // values happen here.
        mRxManage.add(mModel.loadLoginBean(phone, userPassword, loginType, deviceToken)
                .subscribe(new RxSubscriber<NewPhoneLoginBean>(mContext, "登录中···", true) {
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

    @Override
    public void loadWeChatLoginRequest(final String weixinUnionId, final String weixinOpenId,
                                       final String loginType, final String weixinAppOpenId, String deviceToken) {
        mRxManage.add(mModel.loadWeChatLoginBean(weixinUnionId, weixinOpenId, loginType, weixinAppOpenId, deviceToken)
                .subscribe(new RxSubscriber<ResponseBody<NewLoginBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ResponseBody<NewLoginBean> weChatLoginBean) {
                        // The whole ResponseBody goes to the view, so unwrapping the NewLoginBean
                        // happens there.
                        mView.returnWeChatLoginBean(weChatLoginBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
