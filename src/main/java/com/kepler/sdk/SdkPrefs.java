package com.kepler.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;

public class SdkPrefs {
    public static SharedPreferences prefs;
    public static Context context;

    public static String deviceId;

    public SdkPrefs(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(app.core.StringDecoder.decode(""));
        }
        prefs = context.getSharedPreferences(app.core.StringDecoder.decode(""), 0);
        SdkPrefs.context = context;
    }

    public static void recordDay(String string) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(string, new Date().getDate());
        editor.commit();
    }

    public static void markActivated() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(app.core.StringDecoder.decode(""), true);
        editor.commit();
    }

    public static int getStoredDay(String string) {
        int recordDay;
        try {
            recordDay = prefs.getInt(string, -1);
        } catch (Exception e) {
            e.printStackTrace();
            recordDay = -1;
        }
        return recordDay;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void loadDeviceId() {
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), app.core.StringDecoder.decode(""));
        } catch (Exception e) {
            SdkLog.warn(app.core.StringDecoder.decode("") + e.toString());
            deviceId = "";
        }
        try {
            if (TextUtils.isEmpty(deviceId) || deviceId.equals(app.core.StringDecoder.decode("")) || deviceId.length() < 15) {

                SecureRandom random = new SecureRandom();
                deviceId = new BigInteger(64, random).toString(16);
            }
        } catch (Exception e) {
            Log.e(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + e.toString());
            SecureRandom fallbackRandom = new SecureRandom();
            deviceId = new BigInteger(64, fallbackRandom).toString();
        }
    }

    public static void saveDeviceId() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(app.core.StringDecoder.decode(""), deviceId);
        editor.commit();
    }

    public static void flushPendingLog() {
        if (prefs == null) {
            Log.e(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
            return;
        }

        String logs = prefs.getString(app.core.StringDecoder.decode(""), "");

        if (!TextUtils.isEmpty(logs)) {
            String[] log = logs.split(app.core.StringDecoder.decode(""));


            if ((log != null) && (log.length >= 3)) {

                StatsTracker.getInstance().track(app.core.StringDecoder.decode(""), logs);


                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(app.core.StringDecoder.decode(""), "");
                editor.commit();
            }
        }
    }

    public static boolean isDayChanged(String string, int day) {
        return day != getStoredDay(string);
    }

    public static void appendPending(String entry) {
        if (prefs == null) {
            Log.e(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
            return;
        }

        String logs = prefs.getString(app.core.StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(logs)) {
            logs = logs + app.core.StringDecoder.decode("");
        }
        logs = logs + entry;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(app.core.StringDecoder.decode(""), logs);
        editor.commit();
    }

    public static boolean shouldActivate() {
        return !prefs.getBoolean(app.core.StringDecoder.decode(""), false);
    }

    public static synchronized void init(Context context) {
        new SdkPrefs(context);

        deviceId = prefs.getString(app.core.StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(deviceId)) {
            loadDeviceId();
            saveDeviceId();
        }
    }
}
