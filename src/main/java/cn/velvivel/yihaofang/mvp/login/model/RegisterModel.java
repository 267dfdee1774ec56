/*
 * Drives account creation: checking whether a WeChat union id is already known, registering a new
 * user, and logging in with a phone and password. Registration builds a RequestRegisterBean, turns
 * it into JSON with Gson and sends it as an OkHttp body; the other two calls take plain
 * parameters. Each method returns the Api Observable after a map that leaves items unchanged and
 * the io_main transformer, without subscribing.
 */
package cn.velvivel.yihaofang.mvp.login.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginMsgBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.bean.RequestRegisterBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;

import com.dalvinia.common.baserx.RxSchedulers;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class RegisterModel implements LoginContract.IRegisterModel {

    @Override
    public Observable<NewLoginMsgBean> loadRegisterBean(String name, String phone, String userPassword, String deviceToken, String title, String weixinOpenId, String weixinAppOpenId, String weixinUnionId, String picture, String type) {
        // The constructor receives the WeChat ids in the order union, app-open, open, and takes
        // picture before title. This method lists title, open, app-open, union, then picture. The
        // mapping is by position, so both orders have to change together.
        RequestRegisterBean requestRegisterBean = new RequestRegisterBean(name, phone, userPassword
                , deviceToken, weixinUnionId, weixinAppOpenId, weixinOpenId, picture, title, type);
        Gson gson = new Gson();
        String route = gson.toJson(requestRegisterBean);
        // Declaring the media type with charset utf-8 makes OkHttp encode the JSON string as
        // UTF-8, which keeps non-ASCII names and titles intact.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        return Api.getDefault(4).newRegister(requestBody)
                .map(new Func1<NewLoginMsgBean, NewLoginMsgBean>() {
                    @Override
                    public NewLoginMsgBean call(NewLoginMsgBean newLoginMsgBean) {
                        return newLoginMsgBean;
                    }
                }).compose(RxSchedulers.<NewLoginMsgBean>io_main());
    }

    @Override
    public Observable<NewStatusBean> loadVerifyWeChatBean(String weixinunionid) {
        return Api.getDefault(4).newVerifyWeChat(weixinunionid)
                .map(new Func1<NewStatusBean, NewStatusBean>() {
                    @Override
                    public NewStatusBean call(NewStatusBean verifyWeChatBean) {
                        return verifyWeChatBean;
                    }
                }).compose(RxSchedulers.<NewStatusBean>io_main());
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
}
