/*
 * Wraps one CellularNetManager request per call and turns its single ResultCallback into one of
 * the NetworkStateListener's two calls. Two flags are shared by the callback and the runnable.
 * answered lets only the first result through. requesting tells whether a failure arrived while
 * requestCellular was still running.
 */
package cn.jiguang.verifysdk.network;

import android.content.Context;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.login.network.CellularNetManager;
import com.unicom.xiaowo.login.network.ResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Brings up the cellular network for a request while another network (Wi-Fi) is active: the same
 * mechanism as {@link CellularNetManager#requestCellular} (ConnectivityManager.requestNetwork for
 * TRANSPORT_CELLULAR with a 3 s time limit; route-to-host before Android 5), so it runs that, one
 * manager per request so that parallel requests don't share a timer. The request is made on the main
 * looper, which the time limit's CountDownTimer needs; the listener hears once.
 */
public class NetworkRouter {

    /** No cellular network came up in time (or it could not be asked for). */
    public static final int CODE_NO_CELLULAR = -10002;

    public static void request(final Context context, final String url, final NetworkStateListener listener) {
        final CellularNetManager manager = new CellularNetManager();
        // compareAndSet lets only the first result reach the listener; any later result from the
        // same manager returns without a call.
        final AtomicBoolean answered = new AtomicBoolean(false);
        // a failure while requestCellular runs means the request threw before registering its callback
        final AtomicBoolean requesting = new AtomicBoolean(false);
        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(boolean success, Network network) {
                if (!answered.compareAndSet(false, true)) {
                    return;
                }
                if (success) {
                    listener.onNetworkAvailable(network, url, manager.networkCallback);
                } else {
                    // While requestCellular is still running no registration exists yet, so null
                    // is passed. Once it has returned, the manager's networkCallback is handed
                    // over so the listener can unregister it.
                    listener.onError(CODE_NO_CELLULAR, "no cellular network for " + url,
                            requesting.get() ? null : manager.networkCallback);
                }
            }
        };
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                requesting.set(true);
                try {
                    manager.requestCellular(context, url, callback);
                } finally {
                    requesting.set(false);
                }
            }
        };
        // A thread that has a looper runs the request at once, on that thread; a thread without
        // one posts it to the main looper so the time limit's timer has a looper to run on.
        if (Looper.myLooper() != null) {
            ask.run();
        } else {
            new Handler(Looper.getMainLooper()).post(ask);
        }
    }
}
