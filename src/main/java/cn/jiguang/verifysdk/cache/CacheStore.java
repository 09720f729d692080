/*
 * Keeps two kinds of per-slot data. The first is in-memory Bundles of preset strings keyed by slot
 * type. The second is server response JSON persisted in the private "verify_cache" preferences,
 * keyed by response code. getResponse parses the stored JSON into a ServerResponse, and FileHelper
 * turns its type, code and level into file paths. getCacheFile returns that file only if it exists
 * and, when asked, only if its md5 matches the response's type. removeCache deletes the target,
 * primary and secondary files and then clears the preference entry, so later lookups of that code
 * find no JSON. Several public methods only forward to another one.
 */
package cn.jiguang.verifysdk.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.support.FileUtils;
import cn.jiguang.verifysdk.response.ServerResponse;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Record of the server response kept for each slot (its JSON in preferences, its file through
 * FileHelper) and of the preset values the app hands in per slot as a Bundle (read by field index).
 */
public class CacheStore {

    private static final String PREFS = "verify_cache";

    /**
     * Lives only in memory and is lost when the process ends; the concurrent map lets different
     * threads save and read slots without extra locking.
     */
    private static final Map<Integer, Bundle> bundles = new ConcurrentHashMap<Integer, Bundle>();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A null bundle clears the slot instead of being stored, since ConcurrentHashMap rejects null
     * values.
     */
    public static void saveBundle(int type, Bundle bundle) {
        if (bundle == null) {
            bundles.remove(type);
        } else {
            bundles.put(type, bundle);
        }
    }

    /** A preset value of a slot; fields are stored under their index as key. */
    public static String getValue(int type, int index) {
        Bundle bundle = bundles.get(type);
        // The field index is stringified as the key, so index 3 reads key "3"; a missing slot or
        // key gives null.
        return bundle == null ? null : bundle.getString(String.valueOf(index));
    }

    public static String readField(int type, int index) {
        return getValue(type, index);
    }

    /** Keeps a slot's response JSON; an empty JSON forgets the slot. */
    public static void saveEntry(Context context, int code, String json) {
        // Null or empty JSON removes the key rather than storing an empty string, so a later
        // getResponse reads nothing for that code.
        if (TextUtils.isEmpty(json)) {
            prefs(context).edit().remove(String.valueOf(code)).apply();
        } else {
            prefs(context).edit().putString(String.valueOf(code), json).apply();
        }
    }

    public static ServerResponse getResponse(Context context, int code) {
        // The preference key is the code as a string, the same key saveEntry writes.
        return ServerResponse.fromString(prefs(context).getString(String.valueOf(code), null));
    }

    public static ServerResponse loadResponse(Context context, int code) {
        return getResponse(context, code);
    }

    /** The file of the response kept for a slot, when it is on disk. */
    public static File getCachedFile(Context context, int code) {
        // Skips the md5 check, so a present but corrupted file is still returned.
        return getCacheFile(context, getResponse(context, code), false);
    }

    /**
     * The local file for a response when it is on disk; with checkHash its md5 must equal the
     * response's type.
     */
    public static File getCacheFile(Context context, ServerResponse response, boolean checkHash) {
        if (response == null) {
            return null;
        }
        // The path depends only on type, code and level; for example, code 4, level 1 and type
        // "ab" give "4_1_ab" in the cache folder.
        File file = FileHelper.getTargetFile(context, response.type, response.code, response.level);
        if (!file.exists()) {
            return null;
        }
        // The md5 is compared case-insensitively with response.type, so type must hold the
        // expected hex digest; an empty digest also rejects the file.
        if (checkHash) {
            String md5 = FileUtils.getFileMd5(file.getAbsolutePath());
            if (TextUtils.isEmpty(md5) || !md5.equalsIgnoreCase(response.type)) {
                return null;
            }
        }
        return file;
    }

    public static File findLocalFile(Context context, ServerResponse response, boolean checkHash) {
        return getCacheFile(context, response, checkHash);
    }

    /** Deletes a response's files and forgets its slot. */
    public static void removeCache(Context context, ServerResponse response) {
        if (response == null) {
            return;
        }
        // The results of the three deletes are ignored, so files that were never written cause no
        // error.
        FileHelper.getTargetFile(context, response.type, response.code, response.level).delete();
        FileHelper.getPrimaryFile(context, response.type, response.code, response.level).delete();
        FileHelper.getSecondaryFile(context, response.type, response.code, response.level).delete();
        // The empty JSON makes saveEntry remove the preference key, so the slot's response is
        // forgotten along with its files.
        saveEntry(context, response.code, "");
    }
}
