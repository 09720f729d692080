/*
 * Maps a response's type, slot code and level to file paths inside one folder under the app's
 * private files directory. The target file name is "code_level_type". The primary and secondary
 * files add a suffix to that name, so all three can be found, and deleted, from the same three
 * values. These methods only build File objects and never read or write contents.
 */
package cn.jiguang.verifysdk.cache;

import android.content.Context;

import java.io.File;

/**
 * Where the verify SDK keeps the files a server response points at: one folder under the app's files
 * dir, a file per (slot code, level, md5 type); the primary and secondary files sit beside it.
 */
public class FileHelper {

    private static File folder(Context context) {
        // Creates the folder on every call if it is missing; the mkdirs result is ignored, so a
        // failure shows up only when the file is later used.
        File dir = new File(context.getFilesDir(), "verify_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String baseName(String type, int code, int level) {
        // A null type becomes empty, so code 7, level 2 and type null give "7_2_".
        return code + "_" + level + "_" + (type == null ? "" : type);
    }

    /** The file a download for this response is written to. */
    public static File getTargetFile(Context context, String type, int code, int level) {
        return new File(folder(context), baseName(type, code, level));
    }

    public static File getPrimaryFile(Context context, String type, int code, int level) {
        return new File(folder(context), baseName(type, code, level) + "_primary");
    }

    public static File getSecondaryFile(Context context, String type, int code, int level) {
        return new File(folder(context), baseName(type, code, level) + "_secondary");
    }

    /** The usable copy of a cached file: the file itself when it is there, else null. */
    public static File resolveFile(Context context, File file) {
        // A directory at the path is rejected as well as a missing file.
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        return file;
    }
}
