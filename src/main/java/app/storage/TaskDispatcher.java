/*
 * Holds one process-wide single-thread executor, so tasks passed to execute run in the order they
 * were submitted and never overlap. buildEvent is a separate helper that turns an action, a time,
 * a label and an ordered property map into a JSONObject.
 */
package app.storage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the track tasks one after another on one background thread (so a flush runs after the events queued
 * before it), and builds an event's JSON.
 */
public final class TaskDispatcher {
    /**
     * Nothing in this class shuts the executor down, so its thread lives as long as the process.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskDispatcher() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** {"type", "time", "label", "properties": {...}}; time and properties are left out when 0 / null. */
    public static JSONObject buildEvent(String actType, long time, LinkedHashMap<String, String> properties, String label) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", actType);
            // Negative times are left out as well as zero, so a time of -1 also produces no "time"
            // key.
            if (time > 0) {
                event.put("time", time);
            }
            // In org.json, putting a null value removes the key, so a null label leaves no "label"
            // entry.
            event.put("label", label);
            if (properties != null) {
                JSONObject props = new JSONObject();
                // Iterating a LinkedHashMap follows insertion order, so properties are copied into
                // the nested object in the order the caller added them.
                for (Map.Entry<String, String> e : properties.entrySet()) {
                    props.put(e.getKey(), e.getValue());
                }
                event.put("properties", props);
            }
        } catch (JSONException ignored) {
            // keys are never null here
        }
        return event;
    }
}
