/*
 * An immutable value: all three fields are set once in the constructor and are only read back
 * through getters. The constructor does not check any of them.
 */
package app.track.model;

/**
 * A cached track record read back from storage: label, action and time.
 */
public class CacheItem {
    private final String label;
    private final String action;
    private final long time;

    public CacheItem(String label, String action, long time) {
        this.label = label;
        this.action = action;
        this.time = time;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }

    public long getTime() {
        return time;
    }
}
