package cn.velvivel.yihaofang.manager;

import android.content.Context;
import android.content.Intent;

import cn.velvivel.yihaofang.mvp.login.view.SplashActivity;

import com.dalvinia.common.utils.LogUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Click handler for push notifications with a custom action: opens the app at its start screen,
 * the same target as the notifications the app posts itself.
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {

    private static final String TAG = "CustomNotificationHandler";

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        LogUtils.i(TAG + " --> msg.custom:" + msg.custom);
        Intent intent = new Intent(context, SplashActivity.class);
        // Started from a non-activity context, so it needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
