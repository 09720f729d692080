// Stand-in for JD MA analytics' network helper (part of the JD SDK core, not served): the active
// network's type name ("wifi", "mobile", ...) or "none".
package com.weltetia.jdma.entrance;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class NetUtils {
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() ? info.getTypeName().toLowerCase(Locale.US) : "none";
    }
}
