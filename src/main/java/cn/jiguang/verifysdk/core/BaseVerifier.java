/*
 * Base of the verify engine. It holds the shared threads and executors: a single-thread dispatch
 * executor, a cached pool that runAsync uses for work, and a main-looper handler that delivers
 * finished requests to their listeners. checkReady runs before a request; it fails with 2002 when
 * the engine is not initialised and otherwise defers to the subclass's checkPrerequisites.
 * isAvailable requires a ready SIM with an operator code and an active, connected mobile network.
 * getInstance always returns the VerifyEngine singleton, so subclasses supply the abstract
 * operations.
 */
package cn.jiguang.verifysdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.verifysdk.authpage.AuthPageEventCallback;
import cn.jiguang.verifysdk.authpage.ResultCallback;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.ResultHolder;
import cn.jiguang.verifysdk.listener.VerifyListener2;
import cn.jiguang.verifysdk.telecom.VerifyEngine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The verify engine's base: its work thread and handler, the executors a request runs on, the
 * main-thread handler that hands a finished request's code to its listener, and the checks
 * before a request (initialised, a SIM with an operator on the mobile network).
 */
public abstract class BaseVerifier {

    /** Message type of a finished request on {@link #callbackHandler}. */
    public static final int MSG_RESULT = 11;

    public Context appContext;
    public Handler handler;
    public WorkThread workThread;
    public String currentAction;
    /**
     * Atomic flags, so init and request checks on different threads see a consistent value without
     * locking.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * One worker thread, so tasks given to this executor run one at a time in submission order.
     */
    public final ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();
    /**
     * Cached pool that grows with demand, so several runAsync tasks can run in parallel.
     */
    public final ExecutorService taskExecutor = Executors.newCachedThreadPool();

    /**
     * Runs on the main looper, so listener callbacks from deliver always happen on the UI thread.
     */
    public final Handler callbackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_RESULT messages carrying an AuthContext are handled; msg.arg1 is the code
            // handed to deliver, and every other message is ignored.
            if (msg.what == MSG_RESULT && msg.obj instanceof AuthContext) {
                ((AuthContext) msg.obj).deliver(msg.arg1);
            }
        }
    };

    public static BaseVerifier getInstance() {
        // Always returns the VerifyEngine singleton, regardless of which subclass calls it.
        return VerifyEngine.getInstance();
    }

    public static class WorkThread extends HandlerThread {
        public WorkThread(String name) {
            super(name);
        }
    }

    public abstract void init(Context context);

    public abstract void setTimeout(long timeout);

    public abstract void startVerify(Context context, int timeout, VerifyListener2 listener);

    public abstract void setConfigListener(AuthPageEventCallback callback);

    public abstract void fetchToken(boolean onlyReportResult, ResultCallback<String> callback);

    public abstract boolean checkPrerequisites(VerifyListener2 listener, ResultHolder holder);

    public abstract boolean checkRequest(AuthContext authContext);

    public abstract void setEnabled(boolean enabled);

    public abstract boolean isForeground();

    /** A timeout under a second is taken as the default of 5 s; the longest is 30 s. */
    public long resolveTimeout(int timeout) {
        // Values under 1000 ms become 5000 and larger ones are capped, so 500 gives 5000, 1000
        // stays 1000 and 45000 gives 30000.
        if (timeout < 1000) {
            return 5000;
        }
        return Math.min(timeout, 30000);
    }

    /** Initialised and the operator helpers can serve: else the listener gets the error. */
    public boolean checkReady(Context context, VerifyListener2 listener, ResultHolder holder) {
        // When not initialised, the holder is stamped with 2002, ended and reported if a context
        // is given, and then the listener gets the same error; either may be null.
        if (!initialized.get()) {
            if (holder != null) {
                holder.code = 2002;
                holder.message = "sdk not initialised";
                holder.end();
                if (context != null) {
                    holder.report(context);
                }
            }
            if (listener != null) {
                listener.onError(2002, "sdk not initialised");
            }
            return false;
        }
        // Once initialised, the result depends entirely on the subclass's checkPrerequisites.
        return checkPrerequisites(listener, holder);
    }

    /** The operator's gateway needs a ready SIM with an operator and the mobile network active. */
    public boolean isAvailable(Context context, boolean strict) {
        if (context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A SIM that is absent or not ready, or that has an empty operator code, fails before the
        // network is even checked.
        if (tm == null || cm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY
                || TextUtils.isEmpty(tm.getSimOperator())) {
            return false;
        }
        NetworkInfo active = cm.getActiveNetworkInfo();
        // Only an active, connected mobile network passes, so a device on Wi-Fi gives false even
        // with a ready SIM.
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public void runAsync(Runnable runnable) {
        // Work goes to the cached pool rather than the single dispatch thread, so these tasks may
        // overlap each other.
        taskExecutor.execute(runnable);
    }
}
