// Stand-in for the ByteDance applog SDK's device id helper (SDK core, not served): the Android id.
package com.bytedance.embedapplog;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    public static String getUdid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
