// Stand-in for the remote-config (A/B test) SDK core's start parameters (its core is not in this source).
package app.report.data;

/** URL, app key, user id and sync interval given to ReportStore.init. */
public class ReportParams {
    private String url;
    private String appKey;
    private String userId;
    private int intervalMinutes;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getIntervalMinutes() { return intervalMinutes; }
    public void setIntervalMinutes(int intervalMinutes) { this.intervalMinutes = intervalMinutes; }
}
