/*
 * Sets up push messaging through the push SDK and shares the resulting device token. init(boolean)
 * installs either the app's own click handler and intent service or the inline handlers from the
 * private init, then registers in both cases; registration is posted to the main looper, and
 * success stores the token in UMengPushUtils.deviceToken and posts a DeviceTokenEvent.
 * updateDeviceToken uploads the current registration ID through UpdateMemberModel only when one
 * exists.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.events.DeviceTokenEvent;
import cn.velvivel.yihaofang.manager.CustomNotificationHandler;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateMemberBean;
import cn.velvivel.yihaofang.mvp.personal.model.UpdateMemberModel;
import cn.velvivel.yihaofang.service.MyPushIntentService;

import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.utils.LogUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 消息推送
 */
public class PushUtils {

    private static final String TAG = "PushUtils";

    public static void init(boolean custom) {
        PushAgent mPushAgent = PushAgent.getInstance(Utils.getContext());
        // With custom true, the sound, light and vibration settings and the message handler from
        // the private init are not applied.
        if (custom) {
            mPushAgent.setNotificationClickHandler(new CustomNotificationHandler());
            mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        } else {
            init(mPushAgent);
        }
        register(mPushAgent);
    }

    /**
     * Sets notification sound, lights and vibration, then installs a message handler that posts
     * its work to a main-looper Handler so the Toast runs on the UI thread, and a click handler
     * that reopens the app.
     */
    private static void init(PushAgent mPushAgent) {
        //初始化消息推送
        final Handler handler = new Handler(Utils.getContext().getMainLooper());
        //通知声音
        mPushAgent.setNotificationPlaySound(1);

        //通知灯光
        mPushAgent.setNotificationPlayLights(2);

        //通知震动
        mPushAgent.setNotificationPlayVibrate(2);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isClickOrDismissed = true;
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(Utils.getContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(Utils.getContext()).trackMsgDismissed(msg);
                        }
                        // msg.custom is shown as a long toast using the context the SDK passed in.
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             * */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Logs the extra fields, then returns the default notification so the standard
                // layout is kept.
                LogUtils.i(TAG + " --> push message:" + msg.extra);
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        /**
         * 自定义行为的回调处理，启动Activity需添加Intent.FLAG_ACTIVITY_NEW_TASK
         * */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                LogUtils.i(TAG + " --> msg.custom:" + msg.custom);
                // If the package manager has no launch intent for this package, the click is
                // ignored.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent == null) {
                    return;
                }
                // NEW_TASK lets startActivity work from a non-Activity context; setFlags replaces
                // the intent's existing flags rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getContext().startActivity(intent);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 开启推送并设置注册的回调处理
     */
    public static void register(PushAgent mPushAgent) {
        LogUtils.i(TAG + " --> 注册推送服务");
        // Posting to the main looper defers register, so when init runs on the main thread
        // registration happens after init returns.
        final Handler handler = new Handler(Utils.getContext().getMainLooper());

        Runnable runnable = new Runnable(){
            @Override
            public void run() {
                mPushAgent.register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        //注册成功会返回device token

                        LogUtils.i(TAG + " --> register success\ndevice token: " + deviceToken);
                        // The static field is set before the event is posted, so subscribers can
                        // also read UMengPushUtils.deviceToken.
                        UMengPushUtils.deviceToken = deviceToken;
                        EventBusManager.post(new DeviceTokenEvent(deviceToken));
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        // Failures are only logged, and deviceToken keeps its previous value.
                        LogUtils.i(TAG + " --> register failed: " + s + " " + s1);
                    }

                });
            }
        };
        handler.post(runnable);
    }

    /**
     * 获取DeviceToken
     * @return DeviceToken
     */
    public static String getDeviceToken() {
        // Reads the registration ID from the SDK rather than the static field set in register.
        PushAgent mPushAgent = PushAgent.getInstance(Utils.getContext());
        return mPushAgent.getRegistrationId();
    }

    /**
     * 将token上传到服务器
     * @param context 上下文
     */
    public static void updateDeviceToken(final Context context){
        // A null or empty ID skips the upload; getDeviceToken is read separately for each check
        // and again for update, three SDK reads per upload.
        if (getDeviceToken() !=null  && !getDeviceToken().equals("") ){
            new UpdateMemberModel(){
                @Override
                public void toDo(ResponseBody statusBean, UpdateMemberBean updateMemberBean) {
                    // Only the response message is logged.
                    LogUtils.i(statusBean.getMsg());
                }
            }.update(context,"1",getDeviceToken());
        }
    }

}
