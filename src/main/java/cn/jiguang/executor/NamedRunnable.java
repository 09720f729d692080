package cn.jiguang.executor;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

public abstract class NamedRunnable implements Runnable {

    public String name;
    public Thread.UncaughtExceptionHandler uncaughtHandler;

    public NamedRunnable() {
        uncaughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Logger.error(StringDecoder.decode(""),
                        StringDecoder.decode("") + NamedRunnable.this.name
                                + StringDecoder.decode("") + (t != null ? t.getName() : "")
                                + StringDecoder.decode("") + (t != null ? (Object) Long.valueOf(t.getId()) : "")
                                + StringDecoder.decode("") + e);
            }
        };
    }

    public NamedRunnable(String name) {
        this.name = name;
        uncaughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Logger.error(StringDecoder.decode(""),
                        StringDecoder.decode("") + NamedRunnable.this.name
                                + StringDecoder.decode("") + (t != null ? t.getName() : "")
                                + StringDecoder.decode("") + (t != null ? (Object) Long.valueOf(t.getId()) : "")
                                + StringDecoder.decode("") + e);
            }
        };
    }

    public abstract void runTask();

    @Override
    public void run() {
        Thread.currentThread().setUncaughtExceptionHandler(uncaughtHandler);
        runTask();
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

}
