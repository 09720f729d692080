/*
 * Keeps a per-slot cached file in step with a server. fetchAsync checks a per-slot timestamp in
 * SharedPreferences and, when it has expired, stores the current time and queues a FetchTask on
 * the shared single-thread executor. FetchTask settles which appId to use and calls requestFile,
 * which posts slot version plus device and app details, then passes the reply to handleResponse.
 * handleResponse reads the first data entry as a ServerResponse and, by its size field, reuses a
 * local file, downloads and MD5-checks a new one, or clears the slot. CacheStore holds the
 * per-slot entries that these steps read and replace.
 */
package cn.jiguang.verifysdk.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jiguang.verifysdk.core.ConfigKeys;
import cn.jiguang.verifysdk.core.SdkState;
import cn.jiguang.verifysdk.core.CacheManager.FileChecker;
import cn.jiguang.verifysdk.log.LogUtils;
import cn.jiguang.verifysdk.response.ServerResponse;
import cn.jiguang.verifysdk.util2.DateUtils;
import cn.jiguang.verifysdk.util2.DeviceInfo;
import cn.jiguang.verifysdk.util2.DeviceUtils;
import cn.jiguang.support.FileUtils;
import cn.jiguang.verifysdk.util2.HttpUtils;
import cn.jiguang.api.JCoreInterface;
import app.core.StringDecoder;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheManager {

    public static CacheManager instance;
    /**
     * One worker thread runs queued tasks one at a time in submission order, so fetches from
     * fetchAsync never overlap.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {//加锁保护实例生成
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Forwards to the private requestFile of the given manager; the result may be null.
     */
    public static File fetchFile(CacheManager manager, Context context, int scene, String appId) {
        return manager.requestFile(context, scene, appId);
    }

    public static void refreshCacheTime(CacheManager manager, Context context, int scene, long time) {
        manager.saveTime(context, scene, time);
    }

    /**
     * Inner, non-static class, so each task works through the CacheManager that created it
     * (CacheManager.this).
     */
    public class FetchTask implements Runnable {

        public Context context;
        public int slot;
        public String appId;
        /**
         * Optional; when null, the timestamp is not refreshed after the fetch, and fetchAsync
         * relies on the time it saved before queueing.
         */
        public FileChecker listener;

        public FetchTask(Context context, int slot, String appId, FileChecker listener) {
            this.context = context;
            this.slot = slot;
            this.appId = appId;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                // An empty appId is first replaced by a decoded default, then the session id
                // overrides either value when SdkState is busy and the session id is non-empty.
                if (TextUtils.isEmpty(appId)) {
                    appId = StringDecoder.decode("");
                }

                if (SdkState.busy && !TextUtils.isEmpty(SdkState.sessionId)) {
                    appId = SdkState.sessionId;
                }
                File file = fetchFile(CacheManager.this, context, slot, appId);
                // The timestamp is refreshed only when a listener exists and accepts the result,
                // which may be null.
                if (listener != null && listener.accept(file)) {
                    refreshCacheTime(CacheManager.this, context, slot, System.currentTimeMillis());
                }
            } catch (Throwable throwable) {
                // Every Throwable is caught and logged, so a failing fetch never escapes run()
                // into the executor.
                LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode("") + throwable.getMessage());
            }
        }
    }

    /**
     * The time is saved before the task is queued, so repeated calls inside the window do not
     * queue duplicate fetches, even if this fetch later fails.
     */
    public void fetchAsync(Context context, int scene, String appId) {
        if (isExpired(context, scene)) {
            saveTime(context, scene, System.currentTimeMillis());
            executor.execute(new FetchTask(context, scene, appId, null));
        }
    }

    private String postRequest(String url, String body) {
        return HttpUtils.postRequest(url, 10000, body);
    }

    private void saveTime(Context context, int slot, long timestamp) {
        try {
            // Mode 0 is Context.MODE_PRIVATE; any failure is swallowed, so the time may silently
            // go unsaved and the slot then stays expired.
            SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(""), 0);
            preferences.edit().putLong(StringDecoder.decode("") + slot, timestamp).apply();
        } catch (Throwable ignored) {
        }
    }

    private void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Expired when no time is stored (default 0) or now is past lastUpdate plus duration. Example:
     * lastUpdate 1,000,000 with the default duration of 86,400,000 gives an expiry once now
     * exceeds 87,400,000.
     */
    private boolean isExpired(Context context, int slot) {
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(""), 0);
        long lastUpdate = preferences.getLong(StringDecoder.decode("") + slot, 0);
        long cacheDuration = preferences.getLong(StringDecoder.decode("") + slot, 24 * 60 * 60 * 1000);
        boolean expired = (lastUpdate <= 0 || System.currentTimeMillis() > lastUpdate + cacheDuration);
        if (!expired) {
            LogUtils.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + DateUtils.formatTime(lastUpdate));
        }
        return expired;
    }

    private File downloadFile(Context context, ServerResponse sr) {
        // Target path comes from the response's type, code and level fields.
        File file = FileHelper.getTargetFile(context, sr.type, sr.code, sr.level);
        // A non-null return from the download counts as success; a null return only logs and skips
        // the MD5 check.
        if (HttpUtils.downloadFile(sr.page, 10000, file.getAbsolutePath()) != null) {
            LogUtils.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + sr.page + StringDecoder.decode("") + file);
            String md5 = FileUtils.getFileMd5(file.getAbsolutePath());
            // The file's MD5 must match sr.type, ignoring case; an empty MD5 counts as a mismatch.
            if (!TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(sr.type)) {
                // The old cached file is looked up before saveEntry replaces the entry for this
                // code, then deleted.
                File oldCachedFile = CacheStore.getCachedFile(context, sr.code);
                CacheStore.saveEntry(context, sr.code, sr.json);
                if (oldCachedFile != null && oldCachedFile.exists()) {
                    LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + oldCachedFile.getAbsolutePath());
                    oldCachedFile.delete();
                }
                LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                LogUtils.debug(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + md5 + StringDecoder.decode("") + sr.type);
                // A mismatched download is removed, so the method returns null for it.
                file.delete();
            }
        } else {
            LogUtils.warn(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + sr.page + StringDecoder.decode(""));
        }

        // Null when the file was never written or was deleted above.
        return file.exists() ? file : null;
    }

    private boolean needsDownload(ServerResponse response, Context context) {
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // When a matching local file exists, the reply's json is saved as the entry and no
        // download is needed.
        File existingFile = CacheStore.findLocalFile(context, response, true);
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + existingFile);

        if (existingFile != null) {
            CacheStore.saveEntry(context, response.code, response.json);

            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + existingFile.getAbsolutePath());
            return false;
        }
        return true;
    }

    /**
     * Gives the version reported to the server. With no cached file for the scene, field 4 from
     * CacheStore is parsed as an int, and a null or non-numeric value gives -1; otherwise the
     * stored response's level is used.
     */
    private int getCachedVersion(Context context, int scene) {
        ServerResponse response = CacheStore.loadResponse(context, scene);
        if (CacheStore.getCachedFile(context, scene) == null) {
            String levelStr = CacheStore.readField(scene, 4);
            try {
                return Integer.parseInt(levelStr);
            } catch (Throwable ignored) {
            }
            return -1;
        }
        return response.level;
    }

    private File requestFile(Context context, int slot, String appId) {
        File targetFile = null;
        try {
            LogUtils.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + slot
                            + StringDecoder.decode("") + appId);

            int currentVersion = getCachedVersion(context, slot);

            JSONObject slotData = new JSONObject();
            slotData.put(ConfigKeys.keySlot, slot);
            slotData.put(ConfigKeys.keyVersion, currentVersion);
            // The same field 4 is sent as the preset version when it parses; an unparseable value
            // is left out and does not stop the request.
            String cacheSize = CacheStore.readField(slot, 4);
            if (!TextUtils.isEmpty(cacheSize)) {
                try {
                    slotData.put(ConfigKeys.keyPresetVersion, Integer.parseInt(cacheSize));
                } catch (Throwable ignored) {
                }
            }

            JSONArray slotArray = new JSONArray();
            slotArray.put(slotData);
            long deviceId = JCoreInterface.getUid();
            String androidId = DeviceUtils.getAndroidId(context);
            String oaid = DeviceUtils.getOaid(context);
            // getPackageInfo can throw NameNotFoundException; the outer catch then logs and the
            // method returns null.
            String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String appName = "";
            if (applicationInfo != null) {
                appName = packageManager.getApplicationLabel(applicationInfo).toString();
            }

            Object deviceInfo = DeviceInfo.getDeviceInfo(context);

            JSONObject payload = new JSONObject();
            payload.put(ConfigKeys.keySlots, slotArray);
            payload.put(ConfigKeys.keyTimestamp, System.currentTimeMillis());
            // Null values are replaced by "" because JSONObject.put with null removes the key, so
            // each key is always sent.
            payload.put(ConfigKeys.keyAndroidId, androidId == null ? "" : androidId);
            payload.put(ConfigKeys.keyDeviceId, deviceId);
            payload.put(ConfigKeys.keyOaid, oaid == null ? "" : oaid);
            payload.put(ConfigKeys.keyAppVersion, appVersion == null ? "" : appVersion);
            payload.put(ConfigKeys.keyAppName, appName);
            payload.put(ConfigKeys.keyPackageName, context.getPackageName());
            payload.put(ConfigKeys.keyDeviceInfo, deviceInfo == null ? "" : deviceInfo);

            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + appId);
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + payload.toString());

            // appId is passed as the url argument of postRequest.
            String response = postRequest(appId, payload.toString());

            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + response);

            // A null or empty reply returns null without parsing.
            if (!TextUtils.isEmpty(response)) {
                targetFile = handleResponse(context, slot, response);
            }

        } catch (Throwable t) {
            LogUtils.warnQuiet(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
        } finally {
            LogUtils.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + slot + StringDecoder.decode(""));
        }
        return targetFile;
    }

    /**
     * Returns the file for the slot, or null on a nonzero error code, a parse failure, a missing
     * first data entry or an outcome with no file.
     */
    private File handleResponse(Context context, int slot, String response) {
        File file = null;
        JSONObject currentObj = null;
        try {
            JSONObject resultJson = new JSONObject(response);
            // Any nonzero error value stops here after logging it and the server's message.
            int error = resultJson.getInt(StringDecoder.decode(""));
            if (error != 0) {
                LogUtils.warnQuiet(StringDecoder.decode(""), StringDecoder.decode("") + error);
                LogUtils.warnQuiet(StringDecoder.decode(""), StringDecoder.decode("") + resultJson.getString(StringDecoder.decode("")));
                return null;
            }

            JSONArray dataArray = resultJson.getJSONArray(StringDecoder.decode(""));
            // Only the first element of the data array is used; a missing or non-object element
            // leaves currentObj null.
            currentObj = dataArray.optJSONObject(0);

        } catch (Throwable t) {
            LogUtils.warnQuiet(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }

        if (currentObj == null) {
            LogUtils.warnQuiet(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        ServerResponse sr = ServerResponse.fromJson(currentObj);
        if (sr != null) {
            // Size 0 reuses a matching local file or downloads one; sizes 1 and 2 both look up the
            // local file only; size 3 clears the slot and returns null; any other value is logged
            // and returns null.
            switch (sr.size) {
                case 0:
                    // When needsDownload returns false the entry was already saved, but file stays
                    // null, so the caller gets null even though a local file exists.
                    if (needsDownload(sr, context)) {
                        // A download needs a page address; without one the method returns null.
                        if (TextUtils.isEmpty(sr.page)) {
                            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + slot + StringDecoder.decode(""));
                            return null;
                        }
                        file = downloadFile(context, sr);
                    }
                    break;
                case 2:
                    LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    file = CacheStore.findLocalFile(context, sr, true);
                    break;
                case 1:
                    LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    file = CacheStore.findLocalFile(context, sr, true);
                    break;
                case 3:
                    clearCache(context, slot);
                    // An empty entry is saved for the slot after its file is deleted.
                    CacheStore.saveEntry(context, slot, "");
                    break;
                default:
                    LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode("") + sr.size);
                    break;
            }
        } else {
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + response);
        }
        return file;
    }

    /**
     * Deletes the slot's current cached file if it exists; the result of the delete is ignored.
     */
    private void clearCache(Context context, int slot) {
        File oldCachedFile = CacheStore.getCachedFile(context, slot);
        deleteFile(oldCachedFile);
    }

}
