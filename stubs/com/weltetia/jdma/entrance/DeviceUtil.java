// Stand-in for JD MA analytics' device-id helper (part of the JD SDK core, not served): a UUID kept in
// the app's preferences and the Android id; IMSI, IMEI and MAC are not readable by apps and stay empty.
package com.weltetia.jdma.entrance;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtil {
    private static DeviceUtil instance;
    private final Context context;

    private DeviceUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUtil(context);
        }
        return instance;
    }

    public UUID getUuid() {
        SharedPreferences prefs = context.getSharedPreferences("jdma_device", Context.MODE_PRIVATE);
        String stored = prefs.getString("uuid", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", stored).apply();
        }
        return UUID.fromString(stored);
    }

    public String getImsi() {
        return "";
    }

    public String getImei() {
        return "";
    }

    public String getMac() {
        return "";
    }

    public String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
