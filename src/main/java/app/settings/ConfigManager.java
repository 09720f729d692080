/*
 * Keeps the process-wide configuration in one instance created when the class loads. It holds
 * general Settings, install attribution Info, a map of ConfigSet entries by key, and the current
 * TaskOptions. Settings and Info are created once and changed in place through their own
 * unsynchronized setters. Only the entry map and the options reference are guarded by the instance
 * lock. Settings reads the package name, version name, app name and device id live from the
 * context that ResourceUtils holds, and returns an empty string when there is no context.
 */
package app.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings.Secure;

import app.util.ResourceUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's in-memory configuration: general settings, attribution info, per-entry request
 * configs and task options, read through vendor.sdk.config.api's static facades.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Settings settings = new Settings();
    private final Info info = new Info();
    /**
     * Insertion order is kept, so getKeys lists entries in the order they were first added.
     * Putting an existing key again replaces its ConfigSet without moving it.
     */
    private final Map<String, ConfigSet> entries = new LinkedHashMap<>();
    private TaskOptions options = new TaskOptions();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized Set<String> getKeys() {
        // A read-only live view, not a copy, so keys added later appear in it, and trying to
        // change the set through it throws UnsupportedOperationException.
        return Collections.unmodifiableSet(entries.keySet());
    }

    public Settings getSettings() {
        return settings;
    }

    public Info getInfo() {
        return info;
    }

    public synchronized ConfigSet getEntry(String key) {
        // Returns null for a key that was never added.
        return entries.get(key);
    }

    public synchronized void putEntry(String key, ConfigSet set) {
        entries.put(key, set);
    }

    public synchronized TaskOptions getOptions() {
        return options;
    }

    /** Drops the task options and the stored keys, back to the defaults. */
    public synchronized void clearOptions() {
        options = null;
        settings.apiKey = null;
        settings.secretKey = null;
    }

    /** General settings; the app's name, version and device id come from the running app. */
    public static final class Settings {
        /**
         * String settings start as empty strings, not null, so their getters return an empty
         * string until set.
         */
        private String channel = "";
        private boolean debugMode;
        private String region = "";
        private String language = "";
        private String country = "";
        private String operator = "";
        private String timezone = "";
        private String userKey = "";
        /**
         * Package-visible rather than private so clearOptions can reset them directly; both start
         * null.
         */
        String apiKey;
        String secretKey;

        public String getChannel() { return channel; }
        public void setChannel(String channel) { this.channel = channel; }
        public boolean isDebugMode() { return debugMode; }
        public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }
        public String getRegion() { return region; }
        public void setRegion(String region) { this.region = region; }
        public String getLanguage() { return language; }
        public void setLanguage(String language) { this.language = language; }
        public void setCountry(String country) { this.country = country; }
        public String getOperator() { return operator; }
        public void setOperator(String operator) { this.operator = operator; }
        public String getTimezone() { return timezone; }
        public void setTimezone(String timezone) { this.timezone = timezone; }
        public String getUserKey() { return userKey; }
        public void setUserKey(String userKey) { this.userKey = userKey; }
        public String getApiKey() { return apiKey; }
        public void setApiKey(String apiKey) { this.apiKey = apiKey; }
        public String getSecretKey() { return secretKey; }
        public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
        /**
         * Logging follows debugMode; there is no separate setting for it.
         */
        public boolean isLoggingEnabled() { return debugMode; }
        /**
         * These four values are fixed; no setter changes them.
         */
        public String getSdkVersion() { return "1.0"; }
        public boolean isUploadEnabled() { return true; }
        public int getMaxCacheSize() { return 100; }
        public int getUploadInterval() { return 60; }

        public String getClientId() {
            Context context = ResourceUtils.getContext();
            // Reports the package name, or an empty string when ResourceUtils has no context.
            return context != null ? context.getPackageName() : "";
        }

        public String getVersionName() {
            PackageInfo packageInfo = packageInfo();
            // versionName may be null in PackageInfo, so a missing package info and a missing
            // version name both give an empty string.
            return packageInfo != null && packageInfo.versionName != null ? packageInfo.versionName : "";
        }

        public String getAppName() {
            Context context = ResourceUtils.getContext();
            return context != null ? String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())) : "";
        }

        public String getDeviceId() {
            Context context = ResourceUtils.getContext();
            // Settings.Secure.ANDROID_ID; a missing context and a null value both give an empty
            // string.
            String id = context != null ? Secure.getString(context.getContentResolver(), Secure.ANDROID_ID) : null;
            return id != null ? id : "";
        }

        private static PackageInfo packageInfo() {
            Context context = ResourceUtils.getContext();
            if (context == null) {
                return null;
            }
            try {
                // Flags 0 asks for no extra package details. Any exception, such as
                // NameNotFoundException, gives null, which getVersionName turns into an empty
                // string.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** Attribution info of the install. */
    public static final class Info {
        /**
         * All three start as empty strings and stay so until their setters run.
         */
        private String referrer = "";
        private String source = "";
        private String campaign = "";

        public String getReferrer() { return referrer; }
        public void setReferrer(String referrer) { this.referrer = referrer; }
        public String getSource() { return source; }
        public void setSource(String source) { this.source = source; }
        public String getCampaign() { return campaign; }
        public void setCampaign(String campaign) { this.campaign = campaign; }
    }
}
