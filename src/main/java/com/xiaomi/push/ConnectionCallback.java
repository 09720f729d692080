/*
 * Sends both connect and disconnect events to owner.scheduleConnectionCheck without reading the
 * NetworkInfo, so the scheduled check alone decides what happens to the push channel.
 */
package com.xiaomi.push;

import android.net.NetworkInfo;

/**
 * PushManager's network listener: on every connectivity change it schedules the connection check,
 * which connects or disconnects the push channel as the network allows.
 */
public class ConnectionCallback implements NetworkStateListener {
    public final PushManager owner;

    public ConnectionCallback(PushManager owner, SyntheticMarker marker) {
        this.owner = owner;
    }

    @Override
    public void onNetworkConnected(NetworkInfo info) {
        owner.scheduleConnectionCheck();
    }

    @Override
    public void onNetworkDisconnected(NetworkInfo info) {
        owner.scheduleConnectionCheck();
    }
}
