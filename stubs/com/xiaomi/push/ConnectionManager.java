// Stand-in for the Xiaomi push SDK's long connection to the push server (no server can be had): it
// keeps the connection state the SDK's handler reads and sets; connect() records the attempt and
// stays in the "connecting" state, as there is no server to answer.
package com.xiaomi.push;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Future;

public class ConnectionManager {

    /** Receives the messages the server pushes. */
    public interface MessageCallback {
        void onMessage(String body);
    }

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private final Object lock = new Object();
    private MessageCallback callback;
    private Future<?> pendingTask;
    private HashMap<?, ?> lastResult;
    private int state;
    private int stateUpdates;

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public static Object getLock(ConnectionManager manager) {
        return manager.lock;
    }

    public static MessageCallback getCallback(ConnectionManager manager) {
        return manager.callback;
    }

    public static void setState(ConnectionManager manager, int state) {
        manager.state = state;
    }

    public static Future<?> getPendingTask(ConnectionManager manager) {
        return manager.pendingTask;
    }

    public static void handleResult(ConnectionManager manager, HashMap<?, ?> result) {
        manager.lastResult = result;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    public void connect(Context context) {
        synchronized (lock) {
            state = STATE_CONNECTING;
        }
        onStateUpdated();
    }

    public void disconnect() {
        synchronized (lock) {
            state = STATE_DISCONNECTED;
        }
        onStateUpdated();
    }

    public void refresh() {
        onStateUpdated();
    }

    public void onStateUpdated() {
        stateUpdates++;
    }
}
