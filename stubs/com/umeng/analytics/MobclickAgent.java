// Stand-in for the UMeng Analytics SDK's MobclickAgent (not served by any registry): usage statistics.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Sends page, session and event statistics to UMeng. There is no statistics server here, so
 * nothing is recorded.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void enableEncrypt(boolean encrypt) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }
}
