/*
 * Wraps three account-recovery requests on the Api service in Observables for the
 * forgotten-password flow: sending a code to a phone, checking that code, and submitting the new
 * password. Each method makes its call, passes the result through a map that returns it unchanged,
 * applies the RxSchedulers io_main transformer, and returns the stream without subscribing.
 * Nothing here enforces an order, so the caller decides when to send, verify and change.
 */
package cn.velvivel.yihaofang.mvp.login.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.ChangePasswordBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ForgetPasswordModel implements LoginContract.IForgetPasswordModel {

    @Override
    public Observable<ChangePasswordBean> loadChangePasswordBean(String mobilephone, String password, String code) {
        // The password change goes through the Api instance from getDefault(1), while the two code
        // methods use getDefault(4); keep each method on its own instance when editing.
        return Api.getDefault(1).changePassword(mobilephone, password, code)
                .map(new Func1<ChangePasswordBean, ChangePasswordBean>() {
                    @Override
                    public ChangePasswordBean call(ChangePasswordBean changePasswordBean) {
                        return changePasswordBean;
                    }
                }).compose(RxSchedulers.<ChangePasswordBean>io_main());
    }

    @Override
    public Observable<NewStatusBean> loadNewGetCodeBean(String phone) {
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
}
