/*
 * Static state shared by all callers: the application context, one worker thread and an in-memory
 * event record. init stores the context and then starts SdkBootstrap with it. onEvent reads its
 * arguments by fixed position and records only events that reach the end of the switch. The task
 * codes return early, so they never appear in getEvents.
 */
package cn.jiguang.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.jiguang.event.SdkBootstrap;

/**
 * JCore's entry: starts the core ({@link SdkBootstrap}) and takes the events the SDK's parts send
 * ({@link #onEvent}): task posts (codes 75-78) run on the core's thread, a finished request (61) is
 * told to its callback, the rest are kept as the core's event record.
 * A test environment ({@code -Ddorrovio.jcore.test=true}) lets DomainConfig's test hosts apply.
 */
public class JCoreManager {

    private static volatile Context appContext;
    /**
     * A single thread runs the posted tasks one at a time, in the order they arrive.
     */
    private static final ExecutorService CORE_THREAD = Executors.newSingleThreadExecutor();
    private static final List<String> events = new ArrayList<String>();

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        // Falls back to the given context when getApplicationContext returns null, so appContext
        // is set whenever init gets a context.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SdkBootstrap.init(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isTestEnv() {
        return Boolean.getBoolean("dorrovio.jcore.test");
    }

    public static boolean isInternal() {
        return false;
    }

    /** The events the core has taken so far, as "code:action". */
    public static List<String> getEvents() {
        synchronized (events) {
            // A copy taken under the lock, so callers can read it while onEvent keeps adding.
            return new ArrayList<String>(events);
        }
    }

    public static Object onEvent(Context context, String action, int code, Object... args) {
        switch (code) {
            case 75:
            case 76:
            case 77:
            case 78: {
                // The task is the third argument; a non-Runnable, or a list shorter than three, is
                // skipped without error.
                Object task = arg(args, 2);
                if (task instanceof Runnable) {
                    CORE_THREAD.execute((Runnable) task);
                }
                return null;
            }
            case 61: {
                // For example, a ReportCallBack at index 8 and the Integer 0 at index 2 lead to
                // onFinish(0); a result that is not an Integer becomes -1.
                Object callback = arg(args, 8);
                Object result = arg(args, 2);
                if (callback instanceof ReportCallBack) {
                    ((ReportCallBack) callback).onFinish(result instanceof Integer ? (Integer) result : -1);
                }
                break;
            }
            default:
                break;
        }
        synchronized (events) {
            // For example, code 61 with action "report" is recorded as "61:report"; the list only
            // grows.
            events.add(code + ":" + action);
        }
        return null;
    }

    private static Object arg(Object[] args, int index) {
        // A null or too-short array gives null instead of an index exception.
        return args != null && args.length > index ? args[index] : null;
    }
}
