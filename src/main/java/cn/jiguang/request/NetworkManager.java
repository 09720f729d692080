/*
 * One shared instance turns a network-change notice into a new ServiceStarter.start run, but only
 * when the change flag is set and a connection is up.
 */
package cn.jiguang.request;

import android.content.Context;

import cn.jiguang.f.NetworkUtils;

/** Reacts to a network change: when the network is back, the core's reports are started again. */
public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, boolean changed) {
        // A notice with changed false, or a change that leaves no network, starts nothing.
        if (changed && NetworkUtils.isNetworkConnected(context)) {
            ServiceStarter.start(context);
        }
    }
}
