/*
 * Receives Umeng push messages and turns each one into app-wide refresh signals plus a status-bar
 * notification that opens SplashActivity. onCreate registers the device with PushAgent and
 * publishes the returned token. onMessage parses the JSON body into a UMessage, fires broadcasts
 * and event-bus posts, and reacts to company-certification results in the text. It then shows a
 * notification and reports the message to UTrack. showNotification2 uses the standard builder
 * layout; showNotification uses a custom RemoteViews layout from getRemoteViews. The nested
 * UPushInnerService only enters the foreground briefly and then stops.
 */
package cn.velvivel.yihaofang.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RemoteViews;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.events.DeviceTokenEvent;
import cn.velvivel.yihaofang.events.RequestInfoEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.manager.ListenerManager;
import cn.velvivel.yihaofang.mvp.login.view.SplashActivity;
import com.dalvinia.common.utils.DateUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.UMengPushUtils;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {

    private static final String TAG = MyPushIntentService.class.getName();

    /**
     * Notification id used only by UPushInnerService when it calls startForeground.
     */
    private static final int CORE_SERVICE_ID = -10240;

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.i("MyPushIntentService:注册推送服务");

        final PushAgent mPushAgent = PushAgent.getInstance(this);

        // The Handler binds to the thread running onCreate, so registration runs as a later
        // message on that thread, after onCreate returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                mPushAgent.register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {

                        //注册成功会返回deviceToken
                        LogUtils.i("device token: " + deviceToken);
                        // The token is kept in a static field for other code to read, and
                        // announced through the event bus. A failed registration is only logged
                        // and leaves the field unchanged.
                        UMengPushUtils.deviceToken = deviceToken;
                        EventBusManager.post(new DeviceTokenEvent(deviceToken));
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        LogUtils.i("register failed: " + errorCode + " " + errorMessage);
                    }
                });
            }
        });
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            // A body that is missing or isn't valid JSON throws here, so none of the broadcasts or
            // notifications below are sent for it.
            JSONObject jsonObject = new JSONObject(message);
            final UMessage msg = new UMessage(jsonObject);
            // The same refresh action goes out as a system broadcast and, further down, as a local
            // broadcast. These reach different sets of receivers.
            sendBroadcast(new Intent("refreshAllUnread"));
            sendBroadcast(new Intent("refreshListPush"));
            //发射广播
            ListenerManager.getInstence().sendBroadCast("");

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refreshListPush"));

            LogUtils.d("MyPushIntentService --> message=" + message);
            LogUtils.d("MyPushIntentService --> custom=" + msg.custom);

            LogUtils.d("MyPushIntentService --> title=" + msg.title);
            LogUtils.d("MyPushIntentService --> text=" + msg.text);

            // Tapping the notification always opens SplashActivity. NEW_TASK is needed because the
            // start comes from a service context.
            Intent intentAct = new Intent();
            intentAct.setClass(context, SplashActivity.class);
            intentAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Company-certification results are recognized only by substrings of the message text.
            // A null text throws and is caught below.
            if (msg.text.toString().contains("公司认证已经通过")) {
                LogUtils.i("MyPushIntentService --> 发送公司通过广播");
                EventBusManager.post(new RequestInfoEvent("company"));
            } else if (msg.text.toString().contains("公司认证被驳回")) {
                //发送广播
                sendBroadcast(new Intent("rejectCompany"));
            }

            // Only this builder-based notification is shown for incoming messages.
            showNotification2(context, msg, intentAct);

            // The flag is fixed to true, so each handled message is reported to UTrack as a click.
            boolean isClickOrDismissed = true;
            if (isClickOrDismissed) {
                //直接调用sdk
                UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            } else {
                //仅对通知的删除事件发送埋点
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
            }
        } catch (Exception e) {
            UmLog.e(TAG, e.getMessage());
        }
    }


    private void showNotification2(Context context, UMessage msg, Intent intent) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        // Combined with the fixed id below, a new message arriving while the previous notification
        // is still showing replaces it without vibrating again.
        builder.setOnlyAlertOnce(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker(msg.ticker);
        builder.setContentTitle(msg.title);
        builder.setContentText(msg.text);

        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        builder.setDefaults(Notification.DEFAULT_VIBRATE); //只接受震动
        builder.setPriority(Notification.PRIORITY_DEFAULT); //默认优先级
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message,
        // updating it to the latest intent.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(contentIntent);

        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A constant id of 104 means at most one notification from this method is visible at a
        // time.
        manager.notify(Integer.valueOf(104), builder.build());
    }

    /**
     * 自定义的通知样式
     */
    public void showNotification(Context context, UMessage msg, Intent intent) {
        // Builds a notification with the custom layout, shown under id 103, so it does not replace
        // the one from showNotification2.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification mNotification;
        // 通知栏的build
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);

        builder.setTicker(msg.ticker);// 测试通知滚动效果

        builder.setSmallIcon(R.mipmap.ic_launcher);

        mNotification = builder.build();
        mNotification.icon = R.mipmap.ic_launcher;
        // Sound and vibration bits are ORed onto whatever defaults the builder already set, so
        // both apply together.
        int defaults1 = mNotification.defaults;
        //设置声音存在及模式
        defaults1 |= Notification.DEFAULT_SOUND;
        //设置震动的同时存在声音
        defaults1 |= Notification.DEFAULT_VIBRATE;
        mNotification.defaults = defaults1;
        // 设置通知栏状态栏上显示的滚动提示语
        mNotification.tickerText = msg.ticker;
        // 当前时间
        mNotification.when = System.currentTimeMillis();
        // The custom layout replaces the builder's standard content view.
        mNotification.contentView = getRemoteViews(msg);

        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = contentIntent;

        mNotificationManager.notify(Integer.valueOf(103), mNotification);
    }


    /**
     * Fills the custom notification layout with the app icon, the message title and text, and the
     * time at which the layout is built.
     */
    private RemoteViews getRemoteViews(UMessage msg) {

        final RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.activity_umeng_push);
        mRemoteViews.setImageViewResource(R.id.Umeng_view, R.mipmap.ic_launcher);
        // 通知栏标题
        mRemoteViews.setTextViewText(R.id.push_title, msg.title);
        // 通知栏内容
        mRemoteViews.setTextViewText(R.id.push_content, msg.text);
        // 通知栏时间
        mRemoteViews.setTextViewText(R.id.push_time, DateUtils.currentTime());

        return mRemoteViews;
    }

    /**
     * Minimal service: each start command puts it in the foreground with a bare Notification under
     * CORE_SERVICE_ID, then stops it in the same call. It does no other work.
     */
    public static class UPushInnerService extends Service {

        @Override
        public void onCreate() {
            LogUtils.i(TAG + " -- > UPushInnerService -> onCreate");
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            LogUtils.i(TAG + " -- > UPushInnerService -> onStartCommand");
            startForeground(CORE_SERVICE_ID, new Notification());
            // stopSelf runs before the method returns, so the service ends right after entering
            // the foreground.
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Binding is not supported; any bind attempt throws.
            throw new UnsupportedOperationException("Not yet implemented");
        }

        @Override
        public void onDestroy() {
            LogUtils.i(TAG + " -- > UPushInnerService -> onDestroy");
            super.onDestroy();
        }
    }
}
