package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.core.StringDecoder;
import app.log.Logger;
import app.util3.GrowableBuffer;
import app.util2.FileUtils;

/**
 * Utility class for handling file-based caching operations.
 * Provides methods to read and delete cached string data in internal storage.
 */
public class FileStore {

    public static final Object CACHE_LOCK = new Object();

    /**
     * Reads a cached string from internal storage if the cache is valid.
     */
    public static String readCachedString(Context context, String cacheKey) {
        if (!isCacheValid(context, cacheKey)) {
            return null;
        }

        synchronized (CACHE_LOCK) {
            FileInputStream fis = null;
            try {
                GrowableBuffer buffer = new GrowableBuffer(2048);
                fis = context.openFileInput(getCacheFileName(context, cacheKey));

                byte[] readBuffer = new byte[2048];
                int bytesRead;
                while ((bytesRead = fis.read(readBuffer)) != -1) {
                    buffer.append(readBuffer, bytesRead);
                }

                if (buffer.size() == 0) {
                    return null;
                }

                return new String(buffer.toByteArray(), StringDecoder.decode(""));
            } catch (FileNotFoundException e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (IOException e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
            return null;
        }
    }

    /**
     * Deletes the given cache file.
     */
    public static void deleteFileSafely(File cacheFile) {
        FileUtils.deleteRecursive(cacheFile);
    }

    /**
     * Deletes a cached file from internal storage.
     */
    public static void deleteCache(Context context, String cacheKey) {
        synchronized (CACHE_LOCK) {
            context.deleteFile(getCacheFileName(context, cacheKey));
        }
    }

    /**
     * Checks if the cache file exists and has a valid size.
     */
    public static boolean isCacheValid(Context context, String cacheKey) {
        String fileName = getCacheFileName(context, cacheKey);
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        long sizeInBytes = file.length();
        final long cacheLimitBytes = 5 * 1024 * 1024;
        if (sizeInBytes > cacheLimitBytes) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""), sizeInBytes, cacheLimitBytes);
            return false;
        }
        return true;
    }

    /**
     * Generates a file name for caching.
     */
    public static String getCacheFileName(Context context, String cacheKey) {
        String packageName = context.getPackageName(); // full name
        return StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + packageName;
    }

}
