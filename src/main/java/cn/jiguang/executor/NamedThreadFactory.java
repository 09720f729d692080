package cn.jiguang.executor;

import android.text.TextUtils;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程名工厂，用于为线程池中的线程命名
 */
public class NamedThreadFactory implements ThreadFactory {

    public final ThreadGroup group;
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(String name) {
        SecurityManager securityManager = System.getSecurityManager();
        group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        name = TextUtils.isEmpty(name) ? StringDecoder.decode("") : name.toLowerCase();
        namePrefix = StringDecoder.decode("") + name + StringDecoder.decode("");
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = null;
        try {
            String threadName = namePrefix + threadCounter.getAndIncrement();
            thread = new Thread(group, r, threadName, 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
            try {
                String threadName = namePrefix + threadCounter.getAndIncrement();
                thread = new Thread(group, r, threadName, 0);
                if (thread.isDaemon()) {
                    thread.setDaemon(false);
                }
                if (thread.getPriority() != Thread.NORM_PRIORITY) {
                    thread.setPriority(Thread.NORM_PRIORITY);
                }
            } catch (Throwable e1) {
                Logger.error(StringDecoder.decode(""),
                        StringDecoder.decode("") + e1.getMessage());
            }
        }
        return thread;
    }

}
