// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// runs work on a background thread.
package com.alibaba.alibclinkpartner.smartlink;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncRunner {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "alsl-async");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
