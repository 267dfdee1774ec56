// Stand-in for a Sophix SDK internal (not served by any registry): the launch-crash watch.
package com.taobao.sophix.a;

/**
 * a() starts watching for a crash of this launch; b() tells whether it is watching, c() whether
 * an uncaught exception has happened since.
 */
public class c {
    private static volatile boolean watching;
    private static volatile boolean crashed;

    public static void a() {
        if (watching) {
            return;
        }
        watching = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                crashed = true;
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public static boolean b() { return watching; }

    public static boolean c() { return crashed; }
}
