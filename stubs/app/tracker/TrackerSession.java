// Stand-in for the analytics SDK core's reporting instance (its core and servers are not in this source).
package app.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One named reporting instance: holds its level settings and keeps the events it is given (sending nothing);
 * a report request moves the pending events to the reported ones.
 */
public class TrackerSession implements Tracker, ReportApi {
    private final String tag;
    private final Map<Integer, Payload> levels = new HashMap<>();
    private final Map<Integer, Boolean> enabled = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private final List<String> reported = new ArrayList<>();

    public TrackerSession(String tag) {
        this.tag = tag;
    }

    public String getTag() { return tag; }

    public void restorePayload(Payload p) { levels.put(0, p); }
    public void setPayload(Payload p) { levels.put(1, p); }
    public void updatePayload(Payload p) { levels.put(3, p); }
    public void setBackup(Payload p) { levels.put(2, p); }
    public void submit(int level, Payload p) { levels.put(level, p); }

    boolean isEnabled() {
        return !enabled.containsValue(Boolean.FALSE);
    }

    private synchronized void add(int level, String content) {
        Boolean on = enabled.get(level);
        if (on == null || on) {
            pending.add(content);
        }
    }

    @Override public synchronized void onReport(int type) {
        reported.addAll(pending);
        pending.clear();
    }

    @Override public void onEvent(String label, LinkedHashMap<String, String> properties) { add(0, label); }
    @Override public void logEventSilent(String content, LinkedHashMap<String, String> config) { add(0, content); }
    @Override public void logEvent(int level, String content, LinkedHashMap<String, String> config) { add(level, content); }
    @Override public void logLevelEvent(int level, String content, LinkedHashMap<String, String> config) { add(level, content); }
    @Override public void logCustomEvent(String content, LinkedHashMap<String, String> config) { add(0, content); }
    @Override public void setAppKey(int level, String key) { }
    @Override public void removeKey(int level, String key) { }
    @Override public void setChannelInfo(Context context, String channel, String subChannel) { }
    @Override public void setEnabled(int level, boolean on) { enabled.put(level, on); }
    @Override public void putContextParams(Context context, LinkedHashMap<String, String> config) { }
    @Override public void setContextLevel(Context context, int level) { }
    @Override public void start(Context context) { }
    @Override public void setContext(Context context) { }
    @Override public void setTimestamp(long time) { }
    @Override public void setSessionTimeout(long timeout) { }
    @Override public void setContextData(Context context, LinkedHashMap<String, String> data) { }
}
