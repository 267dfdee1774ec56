// Stand-in for a Sophix SDK internal (not served by any registry): runs SDK work in the background.
package com.taobao.sophix.d;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks one after another on a background (daemon) thread.
 */
public class g {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "sophix");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void a(Runnable task) { executor.execute(task); }
}
