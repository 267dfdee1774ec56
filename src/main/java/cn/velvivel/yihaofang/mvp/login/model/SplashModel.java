/*
 * Serves the splash screen: it fetches the splash image data and offers the same phone and WeChat
 * logins as LoginModel. Each method builds its request, passes the item through a map that leaves
 * it unchanged, applies io_main and returns the Observable, leaving the subscription to the
 * caller.
 */
package cn.velvivel.yihaofang.mvp.login.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.SplashBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class SplashModel implements LoginContract.ISplashModel {

    @Override
    public Observable<SplashBean> loadSplashBean() {
        // The splash request takes no arguments and uses the Api instance from getDefault(1),
        // while both login methods below use getDefault(4).
        return Api.getDefault(1).splashImage()
                .map(new Func1<SplashBean, SplashBean>() {
                    @Override
                    public SplashBean call(SplashBean splashBean) {
                        return splashBean;
                    }
                }).compose(RxSchedulers.<SplashBean>io_main());
    }

    @Override
    public Observable<NewPhoneLoginBean> loadLoginBean(String phone, String userPassword, String loginType, String deviceToken) {
        return Api.getDefault(4).newLogin(phone, userPassword, loginType, deviceToken)
                .map(new Func1<NewPhoneLoginBean, NewPhoneLoginBean>() {
                    @Override
                    public NewPhoneLoginBean call(NewPhoneLoginBean loginBean) {
                        return loginBean;
                    }
                }).compose(RxSchedulers.<NewPhoneLoginBean>io_main());
    }


    @Override
    public Observable<ResponseBody<NewLoginBean>> loadWeChatLoginBean(String weixinUnionId, String weixinOpenId, String loginType, String weixinAppOpenId, String deviceToken) {
        // The parameters go to weChatLogin in the order union id, open id, login type, app open
        // id, device token, which matches this method's signature one to one.
        return Api.getDefault(4).weChatLogin(weixinUnionId, weixinOpenId, loginType, weixinAppOpenId, deviceToken)
                .map(new Func1<ResponseBody<NewLoginBean>, ResponseBody<NewLoginBean>>() {
                    @Override
                    public ResponseBody<NewLoginBean> call(ResponseBody<NewLoginBean> weChatLoginBean) {
                        return weChatLoginBean;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewLoginBean>>io_main());
    }
}
