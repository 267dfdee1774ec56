/*
 * Starts the process-wide services in onCreate: the shared context first, then the map SDK, push,
 * the keep-alive job, usage statistics, hot fix and the WeChat API. The WeChat handle and the
 * register flag are static fields that other screens read and write directly. The video cache
 * proxy is not made at start-up; getProxy creates it on first use and then hands back the same
 * instance.
 */
package cn.velvivel.yihaofang;

import android.app.Application;
import android.content.Context;

import cn.velvivel.yihaofang.manager.VMDaemonManager;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.PushUtils;
import cn.velvivel.yihaofang.utils.SopHixUtils;

import com.baidu.mapapi.SDKInitializer;
import com.dalvinia.common.utils.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 应用的Application: 初始化全局Context、推送、统计、热修复、百度地图和微信, 并提供视频缓存代理.
 */
public class MyApp extends Application {

    /**
     * 微信开放平台接口 (登录/注册页发起微信授权)
     */
    public static IWXAPI iwxapi;
    /**
     * 注册页打开期间为true, 登录页据此忽略微信授权的广播
     */
    public static boolean isRegister;

    /**
     * One instance for the whole process, created by getProxy and never reset.
     */
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // 其它初始化都通过Utils.getContext()取Context, 必须最先执行
        Utils.init(this);
        // Runs after Utils.init, so the map SDK starts with the shared context already set.
        SDKInitializer.initialize(this);
        // 通知点击交给CustomNotificationHandler, 消息交给MyPushIntentService
        PushUtils.init(true);
        // 保活: 定时任务VMDaemonJobService重新拉起推送服务
        VMDaemonManager.getInstance().scheduleDaemonJob(this);
        MobClickAgentUtils.initMobClickAgent();
        SopHixUtils.initSopHix(this);
        registerToWeChat();
    }

    private void registerToWeChat() {
        // The handle is created and then registered with the same app id before any screen uses
        // it.
        iwxapi = WXAPIFactory.createWXAPI(this, IDUtils.APP_ID, true);
        iwxapi.registerApp(IDUtils.APP_ID);
    }

    /**
     * 视频边下边播的本地缓存代理, 第一次使用时创建
     */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        // The method is synchronized, so two first callers cannot each create a server.
        if (proxy == null) {
            // The application context is used so the long-lived server does not hold on to a
            // screen.
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
