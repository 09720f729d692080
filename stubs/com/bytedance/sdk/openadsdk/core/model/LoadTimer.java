// Stand-in for the Pangle ad SDK's image-load timer (SDK core, not served): total time between
// requests and whether a load is served from cache.
package com.bytedance.sdk.openadsdk.core.model;

public class LoadTimer {
    private boolean enabled;
    private boolean loading;
    private long totalDuration;
    private long lastRequestTime;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setLoading(boolean loading) { this.loading = loading; }
    public void addLoadDuration(long duration) { totalDuration += duration; }
    public long getLastRequestTime() { return lastRequestTime; }
    public void setLastRequestTime(long time) { lastRequestTime = time; }
}
