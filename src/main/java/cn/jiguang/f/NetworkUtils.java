/*
 * Answers whether the active network is connected, and treats any failure as offline.
 */
package cn.jiguang.f;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network. */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        // False when there is no ConnectivityManager, no active network, an active network that is
        // not connected, or any Throwable.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }
}
