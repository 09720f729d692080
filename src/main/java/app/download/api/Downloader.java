package app.download.api;

import android.content.Context;

/**
 * A file download that reports to a {@link DownloadListener}, resumable from an earlier {@link DownloadProgress}.
 */
public interface Downloader {
    void cancel();

    void download(DownloadListener listener, DownloadProgress previousProgress);

    Context getContext();
}
