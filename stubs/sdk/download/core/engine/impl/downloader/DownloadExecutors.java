// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// the database thread and the restore thread (one background thread each), and the id mapper.
package sdk.download.core.engine.impl.downloader;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadExecutors {
    private static final ExecutorService DB = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "downloader-db");
        t.setDaemon(true);
        return t;
    });
    private static final ExecutorService RESTORE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "downloader-restore");
        t.setDaemon(true);
        return t;
    });
    private static final DownloadIdMapper ID_MAPPER = new DownloadIdMapper();

    public static void executeDbTask(Runnable task) {
        DB.execute(task);
    }

    public static Executor getRestoreExecutor() {
        return RESTORE;
    }

    public static DownloadIdMapper getIdMapper() {
        return ID_MAPPER;
    }
}
