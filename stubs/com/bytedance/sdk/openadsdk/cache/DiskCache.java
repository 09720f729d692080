// Stand-in for the Pangle ad SDK's disk cache bookkeeping interface (SDK core, not served): told of
// each file written to a cache folder.
package com.bytedance.sdk.openadsdk.cache;

import java.io.File;

public interface DiskCache {
    void recordFile(File file);
}
