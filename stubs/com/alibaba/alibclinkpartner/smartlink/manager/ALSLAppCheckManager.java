// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// whether an app is installed and can be opened.
package com.alibaba.alibclinkpartner.smartlink.manager;

import android.content.Context;

public class ALSLAppCheckManager {
    public static boolean isAppCanOpen(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }
}
