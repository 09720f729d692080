/*
 * Wraps another Downloader so that each download request runs on a shared background thread, while
 * every listener callback is re-posted to the Android main looper. download hands the delegate a
 * listener built by toMainThread, so callers receive onProgress and onComplete on the main thread
 * whichever thread the delegate reports from. cancel and getContext pass straight through to the
 * delegate.
 */
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.util.Preconditions;
import app.core.StringDecoder;
import app.download.api.DownloadListener;
import app.download.api.DownloadProgress;
import app.download.api.Downloader;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MainThreadDispatcher implements Downloader {

    public final Downloader delegate;

    /**
     * One static single-thread executor serves every instance, so downloads from all dispatchers
     * run one after another in submission order, and a long download delays the next.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public MainThreadDispatcher(Downloader delegate) {
        // Rejects a null delegate at construction, since every method forwards to it.
        Preconditions.requireNonNullOrThrow(delegate, StringDecoder.decode(""));
        this.delegate = delegate;
    }

    @Override
    public void cancel() {
        // Runs on the caller's thread, not on the executor, so it can reach the delegate while a
        // download occupies the executor thread.
        delegate.cancel();
    }

    @Override
    public void download(final DownloadListener listener, final DownloadProgress previousProgress) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.download(toMainThread(listener), previousProgress);
            }
        });
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    /**
     * Each callback posts a new Runnable holding the final arguments from the moment of the call;
     * posts made from one thread run on the main looper in the order they were posted.
     */
    public static DownloadListener toMainThread(final DownloadListener listener) {
        return new DownloadListener() {
            @Override
            public void onProgress(final int downloadedBytes, final DownloadProgress progress) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(downloadedBytes, progress);
                    }
                });
            }

            @Override
            public void onComplete(final int reason, final int version, final int downloadedBytes, final File file) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(reason, version, downloadedBytes, file);
                    }
                });
            }
        };
    }
}
