// Stand-in for the UMeng Push SDK's UmengNotificationClickHandler (not served by any registry): handles taps on push notifications.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Called when the user taps a push notification; custom actions go to dealWithCustomAction.
 */
public class UmengNotificationClickHandler {

    public UmengNotificationClickHandler() {
    }

    /** A notification with a custom action was tapped; the default ignores it. */
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
