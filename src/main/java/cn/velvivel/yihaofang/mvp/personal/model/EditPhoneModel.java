/*
 * Backs the change-phone flow with four calls on the client from Api.getDefault(4): check a phone
 * number, request a code for it, check the typed code, and write the new number to the member.
 * Each returns a NewStatusBean, passed through unchanged by an identity map, with the
 * RxSchedulers.io_main transformer applied. The class keeps no state between calls, so nothing
 * here enforces the order of those steps; whoever subscribes must run them in sequence.
 */
package cn.velvivel.yihaofang.mvp.personal.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.RequestUpdatePhoneBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.utils.JsonUtil;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class EditPhoneModel implements PersonalContract.IEditPhoneModel {

    /**
     * Only the phone number is sent, as a plain argument, and the status is returned unchanged.
     */
    @Override
    public Observable<NewStatusBean> loadVerifyPhoneBean(String phone) {
        return Api.getDefault(4)
                .newVerifyPhone(phone)
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean verifyPhoneBean) {
                        return verifyPhoneBean;
                    }
                })
                .compose(RxSchedulers.<NewStatusBean>io_main());
    }

    /**
     * Requests a code for the given number; the result is just a status, and any code sent to the
     * user never passes through this method.
     */
    @Override
    public Observable<NewStatusBean> loadNewGetCodeBean(String phone) {
        return Api.getDefault(4)
                .newGetCode(phone)
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean verifyPhoneBean) {
                        return verifyPhoneBean;
                    }
                })
                .compose(RxSchedulers.<NewStatusBean>io_main());
    }

    /**
     * The phone goes out together with the typed code as two plain arguments, so the check is made
     * against that number.
     */
    @Override
    public Observable<NewStatusBean> loadNewVerifyCodeBean(String phone, String randCode) {
        return Api.getDefault(4)
                .newVerifyCode(phone, randCode)
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean newVerifyCodeBean) {
                        return newVerifyCodeBean;
                    }
                })
                .compose(RxSchedulers.<NewStatusBean>io_main());
    }

    /**
     * Unlike the other three calls, this one sends a JSON body built by JsonUtil.getBody from a
     * RequestUpdatePhoneBean, whose constructor takes the phone first and the member id second,
     * the reverse of this method's parameter order.
     */
    @Override
    public Observable<NewStatusBean> loadStatusBean(String memberId, String mobilePhone) {
        return Api.getDefault(4)
                .updatePhone(JsonUtil.getBody(new RequestUpdatePhoneBean(mobilePhone, memberId)))
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean statusBean) {
                        return statusBean;
                    }
                })
                .compose(RxSchedulers.<NewStatusBean>io_main());
    }
}
