package com.xiaomi.push;

public class ConnectionCheckTask implements Runnable {

    public final PushManager owner;

    public ConnectionCheckTask(PushManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        if (NetworkMonitor.getInstance().isConnected()) {
            PushManager.connectFromTask(owner);
        } else {
            PushManager.disconnectFromTask(owner);
        }
    }
}
