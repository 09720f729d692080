// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// one chunk's progress, keyed by its start offset, stored as JSON.
package sdk.download.core.engine.impl.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ChunkInfo {
    public final long start;
    public final long end;
    public final long current;

    public ChunkInfo(long start, long end, long current) {
        this.start = start;
        this.end = end;
        this.current = current;
    }

    public ChunkInfo(JSONObject json) {
        this(json.optLong("start"), json.optLong("end"), json.optLong("current"));
    }

    public Long getKey() {
        return start;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("start", start).put("end", end).put("current", current);
    }
}
