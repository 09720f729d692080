// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// runs tasks on the main thread.
package com.alibaba.baichuan.trade.common.utils;

import android.os.Handler;
import android.os.Looper;

public class ExecutorServiceUtils {
    private static final ExecutorServiceUtils INSTANCE = new ExecutorServiceUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ExecutorServiceUtils getInstance() {
        return INSTANCE;
    }

    public void postUITask(Runnable task) {
        handler.post(task);
    }
}
