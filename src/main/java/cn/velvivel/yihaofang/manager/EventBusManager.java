/*
 * Static wrapper over the default EventBus; the isRegistered checks let register and unregister be
 * called repeatedly without registering twice.
 */
package cn.velvivel.yihaofang.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus的统一入口: 注册、反注册和发送事件都经过默认的EventBus
 */
public class EventBusManager {

    /**
     * 已注册的订阅者不会重复注册 (EventBus对重复注册会抛异常)
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * A subscriber that is not registered is skipped rather than passed to EventBus.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
