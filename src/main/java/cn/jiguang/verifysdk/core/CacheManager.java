/*
 * Finds the cached file for a server response and turns it into the parameters that verification
 * needs. getVerifyParams runs the steps in a fixed order: look up the stored ServerResponse,
 * reject it in checkVersion if its level is not newer than the saved level, resolve the main file
 * in loadFile, and then derive two more file paths. loadFile keeps resolved paths in the static
 * memoryCache, keyed by response code, so later calls can skip FileHelper while the file still
 * exists. When a file is missing or the version is stale, the stored cache entry is removed, so
 * the next lookup starts fresh.
 */
package cn.jiguang.verifysdk.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.cache.CacheStore;
import cn.jiguang.verifysdk.cache.FileHelper;
import cn.jiguang.verifysdk.response.ServerResponse;
import cn.jiguang.verifysdk.log.LogUtils;

import app.core.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Title: CacheManager
 * @Description: 处理当前的Cache问题
 */
public class CacheManager {

    /**
     * Lazy singleton built with double-checked locking; volatile makes sure other threads see a
     * fully built instance.
     */
    public volatile static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Hands the work to the CacheManager in the cache package, which has the same simple name but
     * is a different class, so this class has to use the full package name.
     */
    public void saveValue(Context context, int type, String key) {
        cn.jiguang.verifysdk.cache.CacheManager.getInstance().fetchAsync(context, type, key);
    }

    public interface FileChecker {
        boolean accept(File file);
    }

    /**
     * Process-wide map from response code to a resolved absolute path, shared by all threads; the
     * concurrent map allows unsynchronized reads and writes.
     */
    public static Map<Integer, String> memoryCache = new ConcurrentHashMap<>();


    /**
     * Returns null when CacheStore gives no file, an empty string when the resolved file no longer
     * exists (and the cache entry has been removed), or otherwise the absolute path of an existing
     * file.
     */
    public static String loadFile(Context context, ServerResponse response) {
        File file = CacheStore.getCacheFile(context, response, true);
        String cachePath = null;
        if (file != null) {
            cachePath = file.getAbsolutePath();
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + cachePath);
        }
        if (!TextUtils.isEmpty(cachePath)) {
            // 优先使用内存中记录且仍存在的路径
            try {
                // A remembered path is used only while its file is still on disk; a deleted file
                // falls through to a fresh resolve and replaces the map entry.
                if (memoryCache.get(response.code) != null) {
                    String path = memoryCache.get(response.code);
                    if (new File(path).exists()) {
                        return path;
                    }
                }
            } catch (Throwable t) {
            }
            // FileHelper maps the raw cache path to the file that is actually used; only an
            // existing result is remembered.
            File opCache = FileHelper.resolveFile(context, new File(cachePath));
            if (opCache != null && opCache.exists()) {
                String file2 = opCache.getAbsolutePath();
                try {
                    memoryCache.put(response.code, file2);
                } catch (Throwable t) {
                }
                cachePath = file2;
            } else {
                LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                // Removes the stored response so a later call does not keep resolving a file that
                // is gone.
                CacheStore.removeCache(context, response);
                cachePath = "";
            }
        }
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + cachePath);
        return cachePath;
    }

    /**
     * Returns null if any step fails (no stored response, version not newer, or no usable file);
     * otherwise returns a new three-entry map with the loaded path and the two derived paths.
     */
    public static Map<String, String> getVerifyParams(Context context, int bid) {
        ServerResponse response = CacheStore.getResponse(context, bid);
        if (response == null) {
            return null;
        }
        if (!checkVersion(context, response, bid)) {
            return null;
        }

        String aCot = loadFile(context, response);
        if (TextUtils.isEmpty(aCot)) {
            return null;
        }

        // These two paths come from the response's type, code and level alone; unlike loadFile,
        // they are not checked for existence.
        String aWin = resolvePrimaryPath(context, response);
        String Co = resolveSecondaryPath(context, response);

        Map<String, String> result = new HashMap<>();
        result.put(StringDecoder.decode(""), aCot);
        result.put(StringDecoder.decode(""), aWin);
        result.put(StringDecoder.decode(""), Co);
        return result;
    }

    public static void storeBundle(int type, Bundle bundle) {
        CacheStore.saveBundle(type, bundle);
    }

    /**
     * Reads the saved level from slot 4 for this type. It returns false when nothing is saved, and
     * also when the saved level is at or above the response level, in which case the cache is
     * dropped. Example: saved "3" with response.level 3 gives false and removes the cache; saved
     * "2" with level 3 gives true. A value that cannot be parsed is ignored and gives true.
     */
    public static boolean checkVersion(Context context, ServerResponse response, int type) {
        String cacheLevel = CacheStore.getValue(type, 4);
        if (TextUtils.isEmpty(cacheLevel)) {
            return false;
        }
        try {
            int saveLevel = Integer.parseInt(cacheLevel);
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + saveLevel + StringDecoder.decode("") + response.level);
            if (saveLevel >= response.level) {
                CacheStore.removeCache(context, response);
                return false;
            }
        } catch (Throwable e) {
        }
        return true;
    }

    /**
     * Turns the primary file for the response's type, code and level into an absolute path.
     */
    public static String resolvePrimaryPath(Context context, ServerResponse response) {
        File rawFile = FileHelper.getPrimaryFile(context, response.type, response.code, response.level);
        String path = rawFile.getAbsolutePath();
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + path);
        return path;
    }

    /**
     * Same as resolvePrimaryPath, but uses FileHelper's secondary file.
     */
    public static String resolveSecondaryPath(Context context, ServerResponse response) {
        File file = FileHelper.getSecondaryFile(context, response.type, response.code, response.level);
        String path = file.getAbsolutePath();
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + path);
        return path;
    }
}
