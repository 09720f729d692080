/*
 * Each request gets exactly one of these two calls, because NetworkRouter forwards only the first
 * result; onError's code is NetworkRouter.CODE_NO_CELLULAR.
 */
package cn.jiguang.verifysdk.network;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The answer of {@link NetworkRouter#request}: the cellular network to send the request for {@code url}
 * over, or why there is none. {@code networkCallback} is the registration that brought the network
 * (null when none was made); the listener unregisters it when done.
 */
public interface NetworkStateListener {

    void onNetworkAvailable(Network network, String url, ConnectivityManager.NetworkCallback networkCallback);

    void onError(int code, String exception, ConnectivityManager.NetworkCallback networkCallback);
}
