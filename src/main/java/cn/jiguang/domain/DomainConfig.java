/*
 * Resolves the server addresses the SDK connects to from three sources: built-in host tables,
 * test-environment overrides and hosts cached in PreferenceStore. Each getter first checks
 * JCoreManager.isTestEnv() together with a non-empty test value, then falls back to the cached or
 * built-in value. parseHostConfig writes the two cached hosts that getPrimaryHost and
 * getSecondaryHost read back. Those getters therefore return server-supplied values only after a
 * successful parse, and built-in values before it.
 */
package cn.jiguang.domain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.g.CacheKey;
import cn.jiguang.g.PreferenceStore;

import app.core.StringDecoder;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class DomainConfig {
    public static String hostOverride;
    public static int portOverride;
    public static String backupHostOverride;
    public static int backupPortOverride;

    /**
     * Insertion-ordered, so iteration yields the hosts in the order they were put; every entry
     * maps to port 19000.
     */
    public static final LinkedHashMap<String, Integer> defaultHosts = new LinkedHashMap<>();

    static {
        Integer port = 19000;
        // Keys come from separate decode calls; if two decode to the same host, the later put
        // overwrites instead of adding, leaving fewer than three entries.
        defaultHosts.put(StringDecoder.decode(""), port);
        defaultHosts.put(StringDecoder.decode(""), port);
        defaultHosts.put(StringDecoder.decode(""), port);
    }

    public static final LinkedHashMap<String, Integer> fallbackHosts = new LinkedHashMap<>();

    static {
        Integer port = 19000;
        // All three decodes run before any put, so a failure in any of them, such as an
        // IllegalArgumentException from malformed Base64, is swallowed and leaves the map empty
        // rather than partly filled.
        try {
            // new String(byte[]) decodes the bytes with the platform default charset.
            String ip1 = new String(Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP));
            String ip2 = new String(Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP));
            String ip3 = new String(Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP));

            fallbackHosts.put(ip1, port);
            fallbackHosts.put(ip2, port);
            fallbackHosts.put(ip3, port);
        } catch (Throwable e) {
        }
    }

    /* ------------------------------------- TEST ------------------------------------- */
    public static final LinkedHashMap<String, Integer> testHosts = new LinkedHashMap<>();
    /**
     * The test tables and hosts are consulted only while JCoreManager.isTestEnv() is true and they
     * are non-empty, so leaving them empty keeps production values in effect even in a test
     * environment.
     */
    public static final LinkedHashMap<String, Integer> testFallbackHosts =
            new LinkedHashMap<>();
    public static String testImHost = "";
    public static String testPushHost = "";
    public static String testStatHost = "";
    public static String testReportHost = "";
    /* ----------------------------------- TEST END ----------------------------------- */

    public static String getPrimaryHost(Context ctx) {
        if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(testImHost)) {
            return testImHost;
        } else {
            // The host cached by parseHostConfig takes precedence over the built-in value below.
            String host = PreferenceStore.get(ctx, CacheKey.primaryHost());
            if (!TextUtils.isEmpty(host)) {
                return host;
            }
            return StringDecoder.decode("");
        }
    }

    public static String getSecondaryHost(Context ctx) {
        if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(testPushHost)) {
            return testPushHost;
        } else {
            // Same precedence as getPrimaryHost, using the secondary cache key that
            // parseHostConfig fills from the second JSON field.
            String host = PreferenceStore.get(ctx, CacheKey.secondaryHost());
            if (!TextUtils.isEmpty(host)) {
                return host;
            }
            return StringDecoder.decode("");
        }
    }

    public static String getStatHost() {
        if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(testStatHost)) {
            return testStatHost;
        } else {
            return StringDecoder.decode("");
        }
    }

    public static String getReportHost() {
        if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(testReportHost)) {
            return testReportHost;
        } else {
            // Outside the test override no report host is configured, so callers receive an empty
            // string.
            return "";
        }
    }

    /**
     * Returns the shared static map itself, so any change a caller makes to it alters what later
     * callers see.
     */
    public static LinkedHashMap<String, Integer> getDefaultHosts() {
        if (JCoreManager.isTestEnv() && !testHosts.isEmpty()) {
            return testHosts;
        } else {
            return defaultHosts;
        }
    }

    public static LinkedHashMap<String, Integer> getFallbackHosts() {
        if (JCoreManager.isTestEnv() && !testFallbackHosts.isEmpty()) {
            return testFallbackHosts;
        } else {
            return fallbackHosts;
        }
    }

    public static void parseHostConfig(Context ctx, String host) {
        // Null or empty input is logged and ignored, leaving previously cached hosts untouched.
        if (TextUtils.isEmpty(host)) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + host);
        // Malformed JSON or a store failure is swallowed silently, so a bad payload never throws
        // to the caller; a failure after the first put keeps the primary host already written.
        try {
            JSONObject addr = new JSONObject(host);
            // optString yields an empty string for a missing key and the emptiness check then
            // skips the write, so a payload carrying only one of the two fields updates that host
            // alone.
            String firstValue = addr.optString(StringDecoder.decode(""));
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + firstValue);
            if (!TextUtils.isEmpty(firstValue)) {
                PreferenceStore.put(ctx, CacheKey.primaryHost().value(firstValue));
            }
            String secondValue = addr.optString(StringDecoder.decode(""));
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + secondValue);
            if (!TextUtils.isEmpty(secondValue)) {
                PreferenceStore.put(ctx, CacheKey.secondaryHost().value(secondValue));
            }
        } catch (Throwable e) {
        }
    }
}
