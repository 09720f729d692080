/*
 * Adds up the bytes this app's uid has received and sent, as counted by the platform's per-uid
 * traffic counters.
 */
package cn.jiguang.stats;

import android.content.Context;
import android.os.Process;

/** The app's network traffic so far (bytes received plus sent), reported with a failed connect. */
public class TrafficStats {

    public static long getTotalFlow(Context context) {
        int uid = Process.myUid();
        long rx = android.net.TrafficStats.getUidRxBytes(uid);
        long tx = android.net.TrafficStats.getUidTxBytes(uid);
        // The platform returns a negative value where a counter is unsupported, and clamping it to
        // 0 keeps it from lowering the total: rx 500 and tx -1 give 500.
        return Math.max(rx, 0) + Math.max(tx, 0);
    }
}
