// Stand-in for the analytics SDK core's per-level report settings (its core is not in this source).
package app.tracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One level's report settings as set through {@link BatchBuffer}; a copy is made with {@link #Payload(Payload)}.
 */
public class Payload {
    final Map<String, Object> values;

    public Payload(Payload other) {
        this.values = other == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(other.values);
    }

    Payload(Map<String, Object> values) {
        this.values = new LinkedHashMap<>(values);
    }

    /** Collects one level's settings; build() makes the Payload. */
    public static class BatchBuffer {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<String> extra = new ArrayList<>();

        public void setTag(String v) { values.put("tag", v); }
        public void setPrefix(String v) { values.put("prefix", v); }
        public void setRetention(int v) { values.put("retention", v); }
        public void setLevel(int v) { values.put("level", v); }
        public void addValue(String v) { extra.add(v); }
        public void setEndpoint(String v) { values.put("endpoint", v); }
        public void setCompressed(boolean v) { values.put("compressed", v); }
        public void setAsync(boolean v) { values.put("async", v); }
        public void setSilent(boolean v) { values.put("silent", v); }
        public void setRotating(boolean v) { values.put("rotating", v); }
        public void setTarget(String v) { values.put("target", v); }
        public void setUploadEnabled(boolean v) { values.put("uploadEnabled", v); }
        public void setVerbose(boolean v) { values.put("verbose", v); }
        public void setPersistent(boolean v) { values.put("persistent", v); }
        public void setSuffix(String v) { values.put("suffix", v); }

        public Payload build() {
            Map<String, Object> out = new LinkedHashMap<>(values);
            out.put("values", new ArrayList<>(extra));
            return new Payload(out);
        }
    }
}
