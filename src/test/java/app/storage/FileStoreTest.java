/*
 * Checks FileStore's cache size limit and its deletion, using Robolectric's application context.
 * cacheFile creates files directly under getFilesDir with the name that FileStore.getCacheFileName
 * gives for a key, so these tests rely on the store keeping its caches in that directory.
 */
package app.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The file store's cache rules: a cache file counts only when present and at most 5 MB; delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class FileStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * RandomAccessFile.setLength makes a file of exactly the given size without writing any
     * content, so the limit can be tested to the byte.
     */
    private File cacheFile(String key, long size) throws Exception {
        File file = new File(context.getFilesDir(), FileStore.getCacheFileName(context, key));
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        return file;
    }

    @Test
    public void aCacheIsValidOnlyWhenPresentAndWithinTheLimit() throws Exception {
        assertFalse(FileStore.isCacheValid(context, "missing"));
        // 5 * 1024 * 1024 = 5,242,880 bytes is accepted, so the limit is inclusive.
        cacheFile("small", 5L * 1024 * 1024);
        assertTrue(FileStore.isCacheValid(context, "small"));
        // One byte more, 5,242,881 bytes, is rejected, and the test then expects reading this
        // cache to return null.
        cacheFile("big", 5L * 1024 * 1024 + 1);
        assertFalse(FileStore.isCacheValid(context, "big"));
        // an over-limit cache is never read
        assertTrue(FileStore.readCachedString(context, "big") == null);
    }

    @Test
    public void deleteCacheRemovesTheFile() throws Exception {
        File file = cacheFile("gone", 10);
        FileStore.deleteCache(context, "gone");
        assertFalse(file.exists());
        assertFalse(FileStore.isCacheValid(context, "gone"));
    }
}
