/*
 * Process-wide static switches, each paired with a flag marking that it was explicitly set, so
 * readers can fall back to their own default while the flag is false.
 */
package cn.jiguang.verifysdk.config;

import android.os.Bundle;

/**
 * The verify SDK's global switches; each value has a "Set" flag so a reader can tell an explicit
 * false from an untouched default.
 */
public class GlobalConfig {
    /**
     * The static fields are plain, neither volatile nor synchronized, so each value and its flag
     * are written separately and a reader on another thread may see one without the other.
     */
    public static boolean cmDebug;
    public static boolean cmDebugSet;
    public static boolean controlWifiSwitch;
    public static boolean controlWifiSet;
    public static boolean debugMode;
    public static boolean debugModeSet;
    public static String hosts;
    public static boolean hostsSet;
    public static long smsIntervalTime;
    public static boolean smsIntervalSet;
    public static Bundle test;
    public static boolean testSet;
}
