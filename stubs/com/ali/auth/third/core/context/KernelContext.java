// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the SDK's kernel: app context, app key, options and its services by interface.
package com.ali.auth.third.core.context;

import android.content.Context;

import com.ali.auth.third.core.config.AuthOption;

import java.util.HashMap;
import java.util.Map;

public class KernelContext {

    /** Where the SDK's log lines go when the host sets one. */
    public interface LoggerProxy {
        void d(String tag, String msg);
        void d(String tag, String msg, Throwable tr);
        void e(String tag, String msg);
        void e(String tag, String msg, Throwable tr);
        void i(String tag, String msg);
        void w(String tag, String msg);
    }

    public static LoggerProxy mLoggerProxy;
    public static String sdkVersion = "4.0.0";
    public static boolean isMini;
    public static String UUID = java.util.UUID.randomUUID().toString();
    public static AuthOption authOption = AuthOption.NORMAL;
    public static AuthOption sOneTimeAuthOption;
    private static Context context;
    private static String appKey;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void init(Context context, String appKey) {
        KernelContext.context = context.getApplicationContext();
        KernelContext.appKey = appKey;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static synchronized <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }
}
