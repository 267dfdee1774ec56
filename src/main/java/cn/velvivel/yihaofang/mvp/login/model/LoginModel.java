/*
 * Offers the login screen two ways in, each as an Observable: a phone-and-password login, and a
 * WeChat login that uses the WeChat ids. Neither method holds state. Each builds a request on the
 * Api instance from getDefault(4), leaves the response unchanged, applies io_main and hands back
 * the stream without subscribing.
 */
package cn.velvivel.yihaofang.mvp.login.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LoginModel implements LoginContract.ILoginModel {


    @Override
    public Observable<NewPhoneLoginBean> loadLoginBean(String phone, String userPassword, String loginType, String deviceToken) {
        // RegisterModel and SplashModel build the same newLogin request with the same parameter
        // order, so a change to its arguments has to be made in all three.
        return Api.getDefault(4).newLogin(phone, userPassword, loginType, deviceToken)
                .map(new Func1<NewPhoneLoginBean, NewPhoneLoginBean>() {
                    @Override
                    public NewPhoneLoginBean call(NewPhoneLoginBean newPhoneLoginBean) {
                        return newPhoneLoginBean;
                    }
                }).compose(RxSchedulers.<NewPhoneLoginBean>io_main());
    }

    @Override
    public Observable<ResponseBody<NewLoginBean>> loadWeChatLoginBean(String weixinUnionId, String weixinOpenId, String loginType, String weixinAppOpenId, String deviceToken) {
        return Api.getDefault(4).weChatLogin(weixinUnionId, weixinOpenId, loginType, weixinAppOpenId, deviceToken)
                .map(new Func1<ResponseBody<NewLoginBean>, ResponseBody<NewLoginBean>>() {
                    @Override
                    public ResponseBody<NewLoginBean> call(ResponseBody<NewLoginBean> weChatLoginBean) {
                        return weChatLoginBean;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewLoginBean>>io_main());
    }
}
