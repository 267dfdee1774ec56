package cn.velvivel.yihaofang.utils;

import android.app.Activity;
import android.content.Context;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.events.RefreshInfoEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;

import com.dalvinia.common.baserx.RxSchedulers;
import com.dalvinia.common.baserx.RxSubscriber;

import rx.functions.Func1;
import com.dalvinia.common.utils.LogUtils;

/**
 * 去服务器拉取一下用户信息
 */
public
abstract
class GetMemberInfoUtils {
    public GetMemberInfoUtils() {
    }

    /**
     * Runs after the new data has been saved and the event posted, so an implementation already
     * sees the updated values in SpUtils.
     */
    public abstract void toDo(NewLoginBean data);
    /**
     * 请求最新得用户信息
     * @param message 通知消息发送的广播
     */
    public void  getInfo(final Context mContext, final String message) {

        Api.getDefault(4).getAgentInfo(IDUtils.getMemberID())
                .map(new Func1<ResponseBody<NewLoginBean>, ResponseBody<NewLoginBean>>() {
                    @Override
                    public ResponseBody<NewLoginBean> call(ResponseBody<NewLoginBean> responseBody) {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.<ResponseBody<NewLoginBean>>io_main())//线程转化
                .subscribe(new RxSubscriber<ResponseBody<NewLoginBean>>(mContext, false) {

                    @Override
                    protected void _onNext(ResponseBody<NewLoginBean> statusBean) {
                        if (statusBean.isSuccess()) {
                            // 修改sp中存储得用户信息
                            SpUtils.saveLoginInfo(statusBean.getData());
                            // 发送消息
                            EventBusManager.post(new RefreshInfoEvent(message));
                            toDo(statusBean.getData());
                        } else {
                            ToastUtils.MyToastShort(statusBean.getMsg());
                            // mContext is cast to Activity here, so callers must pass an Activity
                            // or this failure path throws ClassCastException.
                            AppUtils.exitApp((Activity) mContext);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.MyToastShort(message);
                    }
                });
    }

    public void getLoginInfo(final Context mContext, final String message) {
        LogUtils.i("请求了登录接口啦");
        // Sends the stored phone number, the password stored under "password", login mode "1" and
        // the push device token.
        Api.getDefault(4).newLogin(
                IDUtils.getPhone(),//登录名字（手机号）
                SpUtils.getLoginInfoStr("password"),//密码
                "1",//登录方式
                PushUtils.getDeviceToken())
                .map(new Func1<ResponseBody<NewLoginBean>, ResponseBody<NewLoginBean>>() {
                    @Override
                    public ResponseBody<NewLoginBean> call(ResponseBody<NewLoginBean> responseBody) {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.<ResponseBody<NewLoginBean>>io_main())//线程转化
                .subscribe(new RxSubscriber<ResponseBody<NewLoginBean>>(mContext, false) {

                    @Override
                    protected void _onNext(ResponseBody<NewLoginBean> statusBean) {
                        if (statusBean.isSuccess()) {
                            // 修改sp中存储得用户信息
                            SpUtils.saveLoginInfo(statusBean.getData());
                            // 发送消息
                            EventBusManager.post(new RefreshInfoEvent(message));
                            toDo(statusBean.getData());
                        } else {
                            ToastUtils.MyToastShort(statusBean.getMsg());
                            AppUtils.exitApp((Activity) mContext);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.MyToastShort(message);
                    }
                });
    }

    public void getWxLoginInfo(final Context mContext, final String message) {
        // The WeChat open id is passed in both the second and the fourth argument positions; the
        // response is handled the same way as in getLoginInfo.
        Api.getDefault(4).weChatLogin(
                IDUtils.getWeChatUnionId(),
                IDUtils.getWeChatOpenId(),
                "1",//登录方式
                IDUtils.getWeChatOpenId(),
                PushUtils.getDeviceToken())
                .map(new Func1<ResponseBody<NewLoginBean>, ResponseBody<NewLoginBean>>() {
                    @Override
                    public ResponseBody<NewLoginBean> call(ResponseBody<NewLoginBean> responseBody) {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.<ResponseBody<NewLoginBean>>io_main())//线程转化
                .subscribe(new RxSubscriber<ResponseBody<NewLoginBean>>(mContext, false) {

                    @Override
                    protected void _onNext(ResponseBody<NewLoginBean> statusBean) {
                        if (statusBean.isSuccess()) {
                            // 修改sp中存储得用户信息
                            SpUtils.saveLoginInfo(statusBean.getData());
                            // 发送消息
                            EventBusManager.post(new RefreshInfoEvent(message));
                            toDo(statusBean.getData());
                        } else {
                            ToastUtils.MyToastShort(statusBean.getMsg());
                            AppUtils.exitApp((Activity) mContext);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.MyToastShort(message);
                    }
                });
    }

    /**
     * For example, a stored "weChat" calls getWxLoginInfo and "phone" calls getLoginInfo, while
     * null or any other value logs and sends the user to the login screen; this method never calls
     * getInfo.
     */
    public void refreshInfo(Context context, String message) {
        //检查之前的登录方式
        //1	手机号登录    phone  weChat
        String loginWay = SpUtils.getLoginInfoStr("loginWay");
        //2 根据上次登录方式 重新登录 获得新的用户信息
        if ("phone".equals(loginWay)) {
            //手机号登录
            getLoginInfo(context, message);
        } else if ("weChat".equals(loginWay)) {
            //微信登录
            getWxLoginInfo(context, message);
        } else {
            LogUtils.i("无上次登录方式");
            AppUtils.exitToLoginApp();
        }
    }
}
