/*
 * Backs the phone verification step of registration and the linking of a WeChat account to a
 * phone. The methods check whether a phone is already registered, send a code, check a code, and
 * bind the WeChat ids to the phone, each as a separate request on the Api instance from
 * getDefault(4). Results pass through unchanged and then through io_main. The caller subscribes
 * and chooses the order, since nothing here records which step has run.
 */
package cn.velvivel.yihaofang.mvp.login.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class RegisterVerifyModel implements LoginContract.IRegisterVerifyModel {

    @Override
    public Observable<NewStatusBean> loadVerifyPhoneBean(String phone) {
        return Api.getDefault(4).newVerifyPhone(phone)
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean verifyPhoneBean) {
                        return verifyPhoneBean;
                    }
                }).compose(RxSchedulers.<NewStatusBean>io_main());
    }


    @Override
    public Observable<NewStatusBean> loadNewGetCodeBean(String phone) {
        // Builds exactly the same newGetCode request as ForgetPasswordModel does, so registration
        // and password recovery send codes through one Api method.
        return Api.getDefault(4).newGetCode(phone)
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean verifyPhoneBean) {
                        return verifyPhoneBean;
                    }
                }).compose(RxSchedulers.<NewStatusBean>io_main());
    }

    @Override
    public Observable<NewStatusBean> loadNewVerifyCodeBean(String phone, String randCode) {
        return Api.getDefault(4).newVerifyCode(phone, randCode)
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean newVerifyCodeBean) {
                        return newVerifyCodeBean;
                    }
                }).compose(RxSchedulers.<NewStatusBean>io_main());
    }

    @Override
    public Observable<ResponseBody<NewLoginBean>> loadBindWeChatBean(String phone, String weixinUnionId, String weixinAppOpenId, String weixinOpenId, String loginType) {
        // The other three methods yield NewStatusBean, but binding yields
        // ResponseBody<NewLoginBean>, the same type that the WeChat login in LoginModel and
        // SplashModel returns.
        return Api.getDefault(4).bindWeChat(phone, weixinUnionId, weixinAppOpenId, weixinOpenId, loginType)
                .map(new Func1<ResponseBody<NewLoginBean>, ResponseBody<NewLoginBean>>() {
                    @Override
                    public ResponseBody<NewLoginBean> call(ResponseBody<NewLoginBean> loginWithWxBean) {
                        return loginWithWxBean;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewLoginBean>>io_main());
    }
}
