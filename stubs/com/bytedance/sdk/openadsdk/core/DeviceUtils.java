// Stand-in for the Pangle ad SDK's device helpers (SDK core, not served): the Android id.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
