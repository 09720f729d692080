/*
 * Immutable. The two-argument constructor sets duration to 0.
 */
package app.track.model;

import android.text.TextUtils;

/**
 * A cached timed record (id, time, duration); valid when it has an id and a time.
 */
public class CacheRecord {
    private final String id;
    private final long time;
    private final long duration;

    public CacheRecord(String id, long time) {
        this(id, time, 0);
    }

    public CacheRecord(String id, long time, long duration) {
        this.id = id;
        this.time = time;
        this.duration = duration;
    }

    /**
     * For example, id "a" with time 0 is invalid, and so is an empty id with any time. Duration
     * plays no part in validity.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(id) && time > 0;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }
}
