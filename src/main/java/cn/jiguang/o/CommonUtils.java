/*
 * Static helpers shared by reporters. Report files live in files/jcore under the app's private
 * directory as name.json, and BaseReporter moves them through save, read, upload and delete.
 * Uploads turn the JSON into UTF-8 bytes, build a task with RequestManager using command 26, and
 * submit it there. Manifest lookups never throw and fall back to an empty string.
 */
package cn.jiguang.o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import cn.jiguang.api.ReportCallBack;
import cn.jiguang.executor.ExecutorManager;
import cn.jiguang.f.CryptoUtils;
import cn.jiguang.f.h_2;
import cn.jiguang.internal.JConstants;
import cn.jiguang.request.RequestManager;
import app.core.StringDecoder;

/**
 * JCore helpers the reporters share: app key and channel from the manifest meta-data, SDK version,
 * report files under files/jcore, report upload through {@link RequestManager}, text encoding and
 * hashing.
 */
public class CommonUtils {

    /** The request command of a JSON report packet. */
    public static final int REPORT_COMMAND = 26;

    /**
     * Reads the JPUSH_APPKEY meta-data; the result is "" when it is absent or on any failure.
     */
    public static String getAppKey(Context context) {
        return metaData(context, "JPUSH_APPKEY");
    }

    public static String getChannel(Context context) {
        return metaData(context, "JPUSH_CHANNEL");
    }

    public static String getSdkVersion() {
        return JConstants.SDK_VERSION;
    }

    public static int getSdkVersionCode() {
        return JConstants.SDK_VERSION_INT;
    }

    /**
     * UTF-8 then Base64 without line breaks, e.g. "ab" becomes "YWI="; null text throws
     * NullPointerException.
     */
    public static String encodeString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeString(String text) {
        // Inverse of encodeString; malformed Base64 makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String hashString(String text) {
        return CryptoUtils.hashText(text);
    }

    public static void submitTask(BaseTask task) {
        execute(task);
    }

    public static void execute(Runnable task) {
        // Hands the task to ExecutorManager under a decoded name.
        ExecutorManager.execute(StringDecoder.decode(""), task);
    }

    public static void saveJsonFile(Context context, JSONObject json, String name) {
        if (context == null || json == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            // Truncates any existing file of that name; write errors are swallowed and may leave a
            // partial or empty file.
            out = new FileOutputStream(reportFile(context, name));
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable ignored) {
        } finally {
            // Closed whether or not the write failed.
            h_2.closeQuietly(out);
        }
    }

    public static JSONObject readJsonFile(Context context, String name) {
        File file = reportFile(context, name);
        // null when there is no file, or when it cannot be read or parsed as a JSON object.
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            return new JSONObject(new String(h_2.a(in), StandardCharsets.UTF_8));
        } catch (Throwable e) {
            return null;
        } finally {
            h_2.closeQuietly(in);
        }
    }

    public static void deleteJsonFile(Context context, String name) {
        File file = reportFile(context, name);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Drops report files older than a day that were never uploaded. */
    public static void clearCache(Context context, JSONObject current) {
        File[] files = reportDir(context).listFiles();
        if (files == null) {
            return;
        }
        // The cutoff is 86,400,000 ms (24 hours) before now, e.g. now 100,000,000 gives
        // 13,600,000, so a file last changed at 10,000,000 is deleted; a file whose lastModified
        // reads 0 is deleted as well.
        long limit = System.currentTimeMillis() - 86400000L;
        for (File file : files) {
            if (file.lastModified() < limit) {
                file.delete();
            }
        }
    }

    public static void uploadJson(Context context, JSONObject json, ReportCallBack callBack) {
        if (context == null || json == null) {
            return;
        }
        // Payload is the JSON text in UTF-8, sent with command 26, an empty set and the given
        // callback.
        RequestManager manager = RequestManager.getInstance();
        byte[] payload = json.toString().getBytes(StandardCharsets.UTF_8);
        manager.submitTask(context, manager.createTask(context, json, payload, REPORT_COMMAND, null,
                new HashSet<String>(), callBack));
    }

    private static File reportDir(Context context) {
        File dir = new File(context.getFilesDir(), "jcore");
        // Created on every call; mkdirs returns false when the directory already exists, and that
        // result is ignored.
        dir.mkdirs();
        return dir;
    }

    private static File reportFile(Context context, String name) {
        // An empty or null name maps to report.json; otherwise the name plus .json, e.g. "device"
        // gives device.json.
        return new File(reportDir(context), TextUtils.isEmpty(name) ? "report.json" : name + ".json");
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta != null ? meta.get(key) : null;
            // Non-string meta-data is turned into text, e.g. an integer 123 gives "123"; a missing
            // key gives "".
            return value == null ? "" : String.valueOf(value);
        } catch (Throwable e) {
            return "";
        }
    }
}
