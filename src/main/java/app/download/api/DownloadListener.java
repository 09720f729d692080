package app.download.api;

import java.io.File;

/**
 * Progress and completion of a {@link Downloader}'s download.
 */
public interface DownloadListener {
    void onProgress(int downloadedBytes, DownloadProgress progress);

    void onComplete(int reason, int version, int downloadedBytes, File file);
}
