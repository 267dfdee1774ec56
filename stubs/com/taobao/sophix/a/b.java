// Stand-in for a Sophix SDK internal (not served by any registry): status reporting and process helpers.
package com.taobao.sophix.a;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;


/**
 * a(listener, code, msg) reports a status to a callback (if any); a() describes the device for
 * patch queries; a(context) tells whether this is the app's main process.
 */
public class b {

    public static void a(com.taobao.sophix.aidl.b listener, int code, String msg) { if (listener != null) listener.a(code, msg); }

    public static String a() { return Build.MANUFACTURER + " " + Build.MODEL; }

    public static boolean a(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
