// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// the app's label.
package com.alibaba.alibclinkpartner.smartlink.util;

import android.content.Context;

public class ALSLSystemUtil {
    public static String getAppName(Context context) {
        return context != null ? String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())) : "";
    }
}
