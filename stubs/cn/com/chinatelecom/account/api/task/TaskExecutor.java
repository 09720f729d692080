// Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account, not served): the SDK's
// background worker; pre-login answers and report uploads run on it.
package cn.com.chinatelecom.account.api.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
