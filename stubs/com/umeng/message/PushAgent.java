// Stand-in for the UMeng Push SDK's PushAgent (not served by any registry): push registration and settings.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

/**
 * The push SDK's per-app agent. There is no push server here: register() makes a device token
 * (random, UUID-based, kept for the lifetime of the app process) and hands it to the callback.
 * The handlers and notification settings are kept for whatever delivers messages.
 */
public class PushAgent {
    private static PushAgent instance;

    private String registrationId = "";
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private Class<? extends UmengMessageService> pushIntentServiceClass;
    private int notificationPlaySound;
    private int notificationPlayLights;
    private int notificationPlayVibrate;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Counts an app start for push statistics; there is no statistics server, so nothing happens. */
    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        synchronized (this) {
            if (registrationId.isEmpty()) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        if (callback != null) {
            callback.onSuccess(registrationId);
        }
    }

    /** The device token, or "" before registration. */
    public String getRegistrationId() {
        return registrationId;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        notificationPlayLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        notificationPlayVibrate = mode;
    }
}
