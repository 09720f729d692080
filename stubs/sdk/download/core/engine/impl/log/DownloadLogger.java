// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// Android's log.
package sdk.download.core.engine.impl.log;

import android.util.Log;

public class DownloadLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
