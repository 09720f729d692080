/*
 * Named factories for keys in one shared preference file. Each call builds a fresh key, so setting
 * a value on one key never changes another.
 */
package cn.jiguang.g;

/**
 * A JCore preference key: a {@link PreferenceKey} (file, name, default) under the names the connect,
 * domain and request code use; {@link #value} sets what {@link PreferenceStore#put} writes.
 */
public class CacheKey<T> extends PreferenceKey<T> {

    private static final String FILE = "cn.jiguang.sdk.share.profile";

    public CacheKey(String name, T defaultValue) {
        super(FILE, name, defaultValue);
    }

    /**
     * One entry per address, e.g. address "x:1" gives name "conn_record_x:1"; the String default
     * makes the store read it as a string.
     */
    public static CacheKey<String> forAddress(String address) {
        return new CacheKey<String>("conn_record_" + address, "");
    }

    public static CacheKey<String> primaryHost() {
        return new CacheKey<String>("primary_host", "");
    }

    public static CacheKey<String> secondaryHost() {
        return new CacheKey<String>("secondary_host", "");
    }

    public static CacheKey<String> reportAddresses() {
        return new CacheKey<String>("report_addresses", "");
    }

    public static CacheKey<String> signKey() {
        return new CacheKey<String>("sign_key", "");
    }

    /**
     * The Integer default -1 makes the store use getInt/putInt, and get returns it before the
     * first write.
     */
    public static CacheKey<Integer> taskSequence() {
        return new CacheKey<Integer>("task_sequence", -1);
    }

    /**
     * 0L is a Long, so the store reads and writes it with getLong/putLong rather than as a string.
     */
    public static CacheKey<Long> timestamp() {
        return new CacheKey<Long>("server_timestamp", 0L);
    }

    public static CacheKey<String> registrationId() {
        return new CacheKey<String>("registration_id", "");
    }

    public static CacheKey<String> lastAddress() {
        return new CacheKey<String>("last_good_address", "");
    }

    /** Sets the value the next put writes and returns this key. */
    public CacheKey<T> value(T value) {
        // The same field is the fallback get uses, so after value(v) an unset entry also reads
        // back v.
        a(value);
        return this;
    }
}
