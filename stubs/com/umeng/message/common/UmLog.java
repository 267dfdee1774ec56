// Stand-in for the UMeng Push SDK's UmLog (not served by any registry): the push SDK's logger.
package com.umeng.message.common;

import android.util.Log;

/**
 * Logs to logcat.
 */
public class UmLog {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
