// Stand-in for the Pangle ad SDK's thread pool (SDK core, not served; the SDK also calls it
// executor.ThreadPool): a cached pool of daemon threads named after each task.
package com.bytedance.sdk.openadsdk.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "tt-pool");
        t.setDaemon(true);
        return t;
    });

    public static void execute(final NamedTask task) {
        POOL.execute(() -> {
            Thread current = Thread.currentThread();
            String old = current.getName();
            if (task.getName() != null && !task.getName().isEmpty()) {
                current.setName(task.getName());
            }
            try {
                task.run();
            } finally {
                current.setName(old);
            }
        });
    }

    /** The same, with the SDK's priority hint (the pool does not order tasks). */
    public static void execute(NamedTask task, int priority) {
        execute(task);
    }
}
