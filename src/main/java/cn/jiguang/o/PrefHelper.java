/*
 * Wraps one private SharedPreferences file in static getters and setters for ints, longs, strings
 * and booleans. Each key name is built from decoded constants, and sometimes a caller key, via
 * joinKey. getPrefs opens the file lazily on first use and in the same step fills the in-memory
 * table of default intervals, so that table stays empty until some preference access has happened.
 * Timestamps and intervals work in pairs: recordTimestamp or updateTimestamp stores the current
 * time under a suffixed key, and isIntervalElapsed compares it against a stored or default
 * interval. Every write uses apply(), which updates memory at once and disk asynchronously.
 */
package cn.jiguang.o;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.f.CryptoUtils;

import java.util.HashMap;

@SuppressLint("CommitPrefEdits")
public class PrefHelper {

    /**
     * Shared cached instance; null until getPrefs or initPrefs runs, and the accessors reach it
     * only through getPrefs.
     */
    public static SharedPreferences prefs = null;
    /**
     * Default intervals in milliseconds keyed by joined strings; null until initIntervals runs
     * from initPrefs, which is why getDefaultInterval must cope with a null map.
     */
    public static HashMap<String, Long> intervalDefaults = null;

    /**
     * 拼接prefs的key名
     */
    public static String joinKey(String secondKey, String firstKey) {
        // The result is the first argument followed by the second, so joinKey("a", "b") yields
        // "ab"; callers pass a caller key either first or second, and the getter for a name must
        // use the same order as its setter.
        return secondKey + firstKey;
    }

    /**
     * 初始化各key的默认间隔时间(毫秒)
     */
    public static void initIntervals() {
        // A new map replaces any earlier one each time initPrefs runs, so defaults are rebuilt
        // rather than merged; if two pairs join to the same string, the later put wins.
        intervalDefaults = new HashMap<String, Long>();
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 900000L); //15 minutes
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 3600000L); //1 hour
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 3600000L); //1 hour
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 3600000L); //1 hour

        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 86400000L); //1 day
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 3600000L); //1 hour
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 3600000L); //1 hour
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 86400000L); //1 day

        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 3600000L); //1 hour
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 604800000L); //7 days

        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 604800000L); //7 days
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 3600000L); //1 hour
        intervalDefaults.put(joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("")), 604800000L); //7 days
    }

    /**
     * 存,取int数据,取完后,int数据+1,然后再重新缓存
     */
    public static void incrementCounter(Context context) {
        // The counter lives under the key named by the current saved path, the string
        // saveCurrentName writes; for a stored 4 it becomes 5, and with nothing stored the default
        // 0 gives 1.
        String key = getSavedPath(context);
        int value = getPrefs(context).getInt(key, 0) + 1;
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * 取计数,key为空时返回Integer.MAX_VALUE
     */
    public static int getCounter(Context context, String key) {
        // An empty key yields Integer.MAX_VALUE instead of 0, so a comparison such as count <
        // limit fails for a missing key.
        if (CryptoUtils.isEmpty(key)) {
            return Integer.MAX_VALUE;
        }
        return getPrefs(context).getInt(key, 0);
    }

    /**
     * 存,取int数据
     * 存储:key固定不变+value
     * 获取:key固定不变
     */
    public static int getIntValue(Context context) {
        // Reads as 1 when nothing has been stored yet.
        return getPrefs(context).getInt(app.core.StringDecoder.decode(""), 1);
    }

    public static void saveIntValue(Context context, int value) {
        getPrefs(context).edit().putInt(app.core.StringDecoder.decode(""), value).apply();
    }

    /**
     * 存,取long数据
     */
    public static long getLongValue(Context context) {
        // Reads as 0 when nothing has been stored yet.
        return getPrefs(context).getLong(app.core.StringDecoder.decode(""), 0L);
    }

    public static void saveLongValue(Context context, long value) {
        getPrefs(context).edit().putLong(app.core.StringDecoder.decode(""), value).apply();
    }

    public static void saveIntForKey(Context context, String key, int value) {
        // The caller key is appended to the second decoded part before joining, so the name is
        // prefix + part + key; saveIntForKey and getIntForKey build it the same way and must stay
        // in step.
        String keyFirstName = joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + key);
        getPrefs(context).edit().putInt(keyFirstName, value).apply();
    }

    public static int getIntForKey(Context context, String key) {
        String keyFirstName = joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + key);
        return getPrefs(context).getInt(keyFirstName, 0);
    }

    public static int getIntSetting(Context context) {
        // Reads as 1 when nothing has been stored yet.
        return getPrefs(context).getInt(app.core.StringDecoder.decode(""), 1);
    }

    public static void saveIntSetting(Context context, int settingValue) {
        getPrefs(context).edit().putInt(app.core.StringDecoder.decode(""), settingValue).apply();
    }

    public static void saveLongForKey(Context context, String key, long value) {
        // Negative values are dropped without any write or log.
        if (value < 0) {
            return;
        }
        // For keys containing a particular decoded marker, a value above the limit read by
        // getIntervalLimit for a fixed decoded key is also dropped; if neither a stored limit nor
        // a map default exists, that limit is 0 and every positive value is rejected.
        if (key.contains(app.core.StringDecoder.decode("")) && value > getIntervalLimit(context, app.core.StringDecoder.decode(""))) {
            return;
        }
        // Stored under the key plus a decoded suffix, the same name getLongForKey reads and
        // isIntervalExpired treats as the last time.
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        Logger.log(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + key + app.core.StringDecoder.decode("") + value);
        getPrefs(context).edit().putLong(keyName, value).apply();
    }

    public static long getLongForKey(Context context, String key) {
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        return getPrefs(context).getLong(keyName, 0);
    }

    public static long getLongSetting(Context context) {
        return getPrefs(context).getLong(app.core.StringDecoder.decode(""), 0);
    }

    public static void saveLongSetting(Context context, long settingValue) {
        getPrefs(context).edit().putLong(app.core.StringDecoder.decode(""), settingValue).apply();
    }

    public static void saveStringSetting(Context context, String settingValue) {
        getPrefs(context).edit().putString(app.core.StringDecoder.decode(""), settingValue).apply();
    }

    /**
     * 可以先移除老的path值，再存
     */
    public static void saveCurrentName(Context context, String value) {
        // Values that CryptoUtils.isEmpty rejects leave the stored name and its counter untouched.
        if (CryptoUtils.isEmpty(value)) {
            return;
        }
        // The saved path is also used as a preference key by incrementCounter, so when the name
        // changes, the counter under the old name is removed before the new name is written; an
        // unchanged name keeps its counter.
        String old = getSavedPath(context);
        if (old != null && !old.equals(value)) {
            getPrefs(context).edit().remove(old).apply();
        }
        getPrefs(context).edit().putString(app.core.StringDecoder.decode(""), value).apply();
    }

    public static void saveStringKey(Context context, String value) {
        String keyName = joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
        getPrefs(context).edit().putString(keyName, value).apply();
    }

    /**
     * 按key存,取字符串
     */
    public static void saveStringForKey(Context context, String key, String value) {
        String keyName = joinKey(app.core.StringDecoder.decode(""), key);
        getPrefs(context).edit().putString(keyName, value).apply();
    }

    public static String getStringForKey(Context context, String key) {
        String keyName = joinKey(app.core.StringDecoder.decode(""), key);
        // When unset, the fallback is a decoded string rather than null.
        return getPrefs(context).getString(keyName, app.core.StringDecoder.decode(""));
    }

    public static void saveBooleanValue(Context context, boolean val) {
        String keyName = joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
        getPrefs(context).edit().putBoolean(keyName, val).apply();
    }

    public static boolean getFlagForKey(Context context, String key) {
        String keyName = joinKey(app.core.StringDecoder.decode(""), key);
        return getPrefs(context).getBoolean(keyName, false);
    }

    /**
     * 保存boolean
     */
    public static void saveBooleanForKey(Context context, String key, boolean value) {
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        getPrefs(context).edit().putBoolean(keyName, value).apply();
    }

    public static void markFlagTrue(Context context, String key) {
        String keyName = joinKey(app.core.StringDecoder.decode(""), key);
        getPrefs(context).edit().putBoolean(keyName, true).apply();
    }

    /**
     * key固定不变,最后存储的value字符串（可以自由保存）
     */
    public static String getSavedValue(Context context) {
        // These string getters return an empty string when unset, so callers need no null check,
        // unlike getSavedPath.
        return getPrefs(context).getString(app.core.StringDecoder.decode(""), "");
    }

    public static void saveStringLogged(Context context, String value) {
        Logger.log(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
        getPrefs(context).edit().putString(app.core.StringDecoder.decode(""), value).apply();
    }

    public static String getSavedString(Context context) {
        return getPrefs(context).getString(app.core.StringDecoder.decode(""), "");
    }

    public static void saveStringU(Context context, String value) {
        getPrefs(context).edit().putString(app.core.StringDecoder.decode(""), value).apply();
    }

    public static String getSavedKey(Context context) {
        return getPrefs(context).getString(app.core.StringDecoder.decode(""), "");
    }

    public static void saveStringV(Context context, String value) {
        getPrefs(context).edit().putString(app.core.StringDecoder.decode(""), value).apply();
    }

    public static String getSavedId(Context context) {
        return getPrefs(context).getString(app.core.StringDecoder.decode(""), "");
    }

    public static void saveStringW(Context context, String value) {
        getPrefs(context).edit().putString(app.core.StringDecoder.decode(""), value).apply();
    }

    public static String getSavedName(Context context) {
        return getPrefs(context).getString(app.core.StringDecoder.decode(""), "");
    }

    public static void saveStringX(Context context, String value) {
        getPrefs(context).edit().putString(app.core.StringDecoder.decode(""), value).apply();
    }

    public static String getSavedToken(Context context) {
        return getPrefs(context).getString(app.core.StringDecoder.decode(""), "");
    }

    public static String getSavedInfo(Context context) {
        return getPrefs(context).getString(app.core.StringDecoder.decode(""), "");
    }

    public static String getSavedPath(Context context) {
        // Returns null when unset, which incrementCounter then uses as its key and saveCurrentName
        // checks before removing anything.
        return getPrefs(context).getString(app.core.StringDecoder.decode(""), null);
    }

    public static String getStringSetting(Context context) {
        String keyName = joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
        return getPrefs(context).getString(keyName, "");
    }

    /**
     * 一次移除多个固定key
     */
    public static void removeSavedValues(Context context) {
        // All four removals share one editor, so they are applied together as one batch.
        getPrefs(context).edit().remove(app.core.StringDecoder.decode("")).remove(app.core.StringDecoder.decode(""))
                .remove(app.core.StringDecoder.decode("")).remove(app.core.StringDecoder.decode("")).apply();
    }

    public static long getLastTimestamp(Context context, String key) {
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        return getPrefs(context).getLong(keyName, 0);
    }

    public static long getIntervalOrDefault(Context context, String key) {
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        // With no stored interval, the default comes from intervalDefaults under the key plus a
        // decoded suffix, and it is 0 when the map has no entry or is not yet built.
        long def = getDefaultInterval(key, app.core.StringDecoder.decode(""));
        return getPrefs(context).getLong(keyName, def);
    }

    public static long getIntervalLimit(Context context, String key) {
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        // Reads the limit under its own suffixed name, falling back to the default table in the
        // same way as getIntervalOrDefault.
        long def = getDefaultInterval(key, app.core.StringDecoder.decode(""));
        return getPrefs(context).getLong(keyName, def);
    }

    public static void recordTimestamp(Context context, String key) {
        // The time is written when the key lacks a decoded marker, or when it equals one specific
        // decoded key; any other key containing the marker is skipped silently.
        if (!key.contains(app.core.StringDecoder.decode("")) || key.equals(app.core.StringDecoder.decode(""))) {
            String keyName = joinKey(key, app.core.StringDecoder.decode(""));
            long timestamp = System.currentTimeMillis();
            Logger.log(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + key + app.core.StringDecoder.decode(""));
            getPrefs(context).edit().putLong(keyName, timestamp).apply();
        }
    }

    /**
     * 存入当前时间戳
     */
    public static void updateTimestamp(Context context, String key) {
        // Unlike recordTimestamp, this writes for every key without filtering.
        Logger.log(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + key + app.core.StringDecoder.decode(""));
        long timestamp = System.currentTimeMillis();
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        getPrefs(context).edit().putLong(keyName, timestamp).apply();
    }

    public static boolean isIntervalElapsed(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastTimestamp = getLastTimestamp(context, key);
        long interval = getIntervalOrDefault(context, key);
        // With an interval of 3600000 and a stamp 3000000 ms old, 3000000 > 3600000 is false; with
        // no stamp, lastTimestamp is 0, so the difference is the full epoch time and the check is
        // true unless the interval is larger; an exactly equal gap is not elapsed.
        boolean result = currentTimeMillis - lastTimestamp > interval;
        Logger.log(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + key + app.core.StringDecoder.decode("") + result + app.core.StringDecoder.decode("") + currentTimeMillis + app.core.StringDecoder.decode("") + lastTimestamp + app.core.StringDecoder.decode("") + interval);
        return result;
    }

    /**
     * 获取默认间隔,没有配置时返回0
     */
    public static long getDefaultInterval(String key, String secondKey) {
        try {
            // Unboxing the Long from get throws NullPointerException when the joined key is
            // absent, and get itself throws it when the map is null; both cases return 0.
            return intervalDefaults.get(joinKey(key, secondKey));
        } catch (NullPointerException npe) {
            return 0L;
        }
    }

    public static boolean getBooleanForKey(Context context, String key) {
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        // The default is false for one specific decoded key and true for every other key.
        boolean hasDefaultValue = key.equals(app.core.StringDecoder.decode(""));
        return getPrefs(context).getBoolean(keyName, !hasDefaultValue);
    }

    public static boolean getBooleanOrTrue(Context context, String key) {
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        // An unset flag reads as true.
        return getPrefs(context).getBoolean(keyName, true);
    }

    public static boolean getBooleanSetting(Context context) {
        return getPrefs(context).getBoolean(app.core.StringDecoder.decode(""), false);
    }

    public static void saveBooleanSetting(Context context, boolean value) {
        getPrefs(context).edit().putBoolean(app.core.StringDecoder.decode(""), value).apply();
    }

    /**
     * 取boolean
     */
    public static boolean isFlagEnabled(Context context) {
        // An unset flag reads as true, so the feature counts as enabled until false is stored.
        String key = joinKey(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
        return getPrefs(context).getBoolean(key, true);
    }

    /**
     * 判断间隔
     */
    public static boolean isIntervalExpired(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike isIntervalElapsed, this takes the last time from getLongForKey and the limit from
        // getIntervalLimit, so it pairs with saveLongForKey rather than with recordTimestamp.
        long lastTimestamp = getLongForKey(context, key);
        long interval = getIntervalLimit(context, key);
        boolean result = currentTimeMillis - lastTimestamp > interval;
        Logger.log(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + key + app.core.StringDecoder.decode("") + result + app.core.StringDecoder.decode("") + currentTimeMillis + app.core.StringDecoder.decode("") + lastTimestamp + app.core.StringDecoder.decode("") + interval);
        return result;
    }

    public static void saveStringSetting2(Context context, String value) {
        getPrefs(context).edit().putString(app.core.StringDecoder.decode(""), value).apply();
    }

    public static void saveLongForName(Context context, String key, long value) {
        // Negative values are dropped, but unlike saveLongForKey no limit check applies to any
        // key.
        if (value < 0) {
            return;
        }
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        Logger.log(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + key + app.core.StringDecoder.decode("") + value);
        getPrefs(context).edit().putLong(keyName, value).apply();
    }

    public static void saveBooleanForName(Context context, String key, boolean value) {
        // The suffix makes the stored name differ from the one markFlagTrue writes, where the
        // decoded part comes first.
        String keyName = joinKey(key, app.core.StringDecoder.decode(""));
        getPrefs(context).edit().putBoolean(keyName, value).apply();
    }


    /**
     * 获取 sharedPreference 实例
     */
    public static SharedPreferences getPrefs(Context context) {
        // The context is used only on the first call; later calls return the cached instance
        // whatever context they pass.
        if (null == prefs) {
            initPrefs(context);
        }
        return prefs;
    }

    /**
     * 初始化sharedPreference
     */
    public static void initPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app; initIntervals runs here so the default table
        // exists once the file is open.
        prefs = context.getSharedPreferences(app.core.StringDecoder.decode(""), Context.MODE_PRIVATE);
        initIntervals();
    }

}
