// Stand-in for the Pangle ad SDK's disk LRU bookkeeping (SDK core, not served): remembers the files
// written, newest last, and deletes the oldest once their total size passes the limit (50 MB by
// default).
package com.bytedance.sdk.openadsdk.cache;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiskLruCache implements DiskCache {
    private final long maxSize;
    private final Map<String, Long> files = new LinkedHashMap<>();
    private long size;

    public DiskLruCache() {
        this(50 * 1024 * 1024L, false);
    }

    public DiskLruCache(long maxSize, boolean sized) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized void recordFile(File file) {
        Long old = files.remove(file.getAbsolutePath());
        if (old != null) {
            size -= old;
        }
        long length = file.length();
        files.put(file.getAbsolutePath(), length);
        size += length;
        Iterator<Map.Entry<String, Long>> it = files.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> oldest = it.next();
            if (oldest.getKey().equals(file.getAbsolutePath())) {
                break;
            }
            new File(oldest.getKey()).delete();
            size -= oldest.getValue();
            it.remove();
        }
    }
}
