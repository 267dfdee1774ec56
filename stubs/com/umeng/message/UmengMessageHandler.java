// Stand-in for the UMeng Push SDK's UmengMessageHandler (not served by any registry): handles incoming push messages.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Handles a delivered message: custom messages go to dealWithCustomMessage, notification
 * messages are shown with the notification from getNotification.
 */
public class UmengMessageHandler {

    public UmengMessageHandler() {
    }

    /** A custom (non-notification) message arrived; the default ignores it. */
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    /** The default notification: the app icon with the message's ticker, title and text. */
    @SuppressWarnings("deprecation")
    public Notification getNotification(Context context, UMessage message) {
        return new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setTicker(message.ticker)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setAutoCancel(true)
                .build();
    }
}
