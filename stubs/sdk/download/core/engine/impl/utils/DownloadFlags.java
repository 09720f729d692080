// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// the global feature flags (a bit set), none set by default.
package sdk.download.core.engine.impl.utils;

public class DownloadFlags {
    public static volatile int flags;

    public static boolean isEnabled(int flag) {
        return (flags & flag) != 0;
    }
}
