// Stand-in for a Sophix SDK internal (not served by any registry): the SDK's logger.
package com.taobao.sophix.d;

import android.util.Log;

/**
 * Logs to logcat while enabled: a = debug, b and c = info, d = warn, e = error. The arguments are
 * the tag, then message parts joined by spaces; a trailing Throwable is logged with its stack.
 */
public class b {
    private static boolean enabled;
    private static int minPriority = Log.INFO;

    public enum a { V, D, I }

    public static void a(boolean enable) { enabled = enable; }

    public static void a(a level) { minPriority = level == a.V ? Log.VERBOSE : level == a.D ? Log.DEBUG : Log.INFO; }

    public static void a(String tag, Object... args) { log(Log.DEBUG, tag, args); }

    public static void b(String tag, Object... args) { log(Log.INFO, tag, args); }

    public static void c(String tag, Object... args) { log(Log.INFO, tag, args); }

    public static void d(String tag, Object... args) { log(Log.WARN, tag, args); }

    public static void e(String tag, Object... args) { log(Log.ERROR, tag, args); }

    private static void log(int priority, String tag, Object... args) {
        if (!enabled || priority < minPriority) {
            return;
        }
        StringBuilder message = new StringBuilder();
        Throwable throwable = null;
        for (Object arg : args) {
            if (arg instanceof Throwable) {
                throwable = (Throwable) arg;
            } else {
                message.append(message.length() == 0 ? "" : " ").append(arg);
            }
        }
        Log.println(priority, tag, throwable == null ? message.toString() : message + "\n" + Log.getStackTraceString(throwable));
    }
}
