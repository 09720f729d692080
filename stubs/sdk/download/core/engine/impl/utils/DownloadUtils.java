// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// small helpers of the download cache.
package sdk.download.core.engine.impl.utils;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;
import java.util.List;

public class DownloadUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }

    /** A finished download (-3) whose file is gone is invalid. */
    public static boolean isFileInvalid(int status, String savePath, String name) {
        return status == -3 && (savePath == null || name == null || !new File(savePath, name).exists());
    }

    /** Deletes the partial file of a download. */
    public static void cleanUp(DownloadInfo info) {
        if (info.getSavePath() != null && info.getName() != null) {
            new File(info.getSavePath(), info.getName() + ".tmp").delete();
        }
    }

    public static List<DownloadChunk> normalizeChunks(List<DownloadChunk> chunks) {
        return chunks;
    }

    public static long elapsedSince(long time) {
        return System.currentTimeMillis() - time;
    }

    public static <T> HashMap<Integer, T> toHashMap(SparseArray<T> array) {
        if (array == null) {
            return null;
        }
        HashMap<Integer, T> map = new HashMap<>();
        for (int i = 0; i < array.size(); i++) {
            map.put(array.keyAt(i), array.valueAt(i));
        }
        return map;
    }
}
