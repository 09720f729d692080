/*
 * Maps remote URLs to files in one download folder, and tells the media scanner when those files
 * appear or go away. getFile chooses the folder and the name; the other methods only trigger a
 * scan or a deletion. The instance methods forward to the static ones, so the same operations also
 * work through an object.
 */
package app.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.ResourceUtils;

import java.io.File;

/**
 * Where downloaded and saved files live: one file per URL in the app's download folder, and the
 * gallery notified when a saved image appears or is removed.
 */
public final class FileLocator {

    /** The one instance, for callers that use it as FileStorage / TimedCache. */
    public static final FileLocator instance = new FileLocator();

    /**
     * The constructor is private, so instance is the only object.
     */
    private FileLocator() {
    }

    /** FileStorage's form: the file as the storage takes it. */
    public static File wrap(File file) {
        return file;
    }

    /** FileStorage's form of {@link #cacheImageUrlFile}. */
    public void save(File file) {
        cacheImageUrlFile(file);
    }

    /** TimedCache's form of {@link #cacheImageUrlFile}. */
    public void record(File file) {
        cacheImageUrlFile(file);
    }

    /** FileStorage's form of {@link #delete}. */
    public void remove(File file) {
        delete(file);
    }

    /** The local file for a remote URL: its last path segment inside the download folder. */
    public static File getFile(String url) {
        Context context = ResourceUtils.getContext();
        // External app storage can be unavailable (null); in that case the internal files folder
        // is used.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir = new File(dir, "download");
        // The folder is created on first use, so the returned file can be written at once.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file takes the URL's last path segment as its name; for example, a URL ending in
        // /img/cat.jpg gives download/cat.jpg.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            // A URL with no path segment is named by its hash in hex, so it still gets a stable,
            // non-empty name.
            name = Integer.toHexString(url.hashCode());
        }
        return new File(dir, name);
    }

    /** Tells the media scanner about a saved file so the gallery shows it. */
    public static void cacheImageUrlFile(File file) {
        scan(file);
    }

    /** Deletes a saved file and tells the media scanner it is gone. */
    public static boolean delete(File file) {
        boolean deleted = file.delete();
        // The scan is sent even when the deletion failed; the deletion result is what the caller
        // gets back.
        scan(file);
        return deleted;
    }

    private static void scan(File file) {
        Context context = ResourceUtils.getContext();
        // When no context is available, the scan is skipped without any report.
        if (context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
