package app.event;

import android.content.Context;

import app.concurrent.TaskRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tracked event (action, its JSON data and a value) put on the user's queue in {@link CacheManager}.
 */
public class EventTask implements TaskRunnable {
    private final Context context;
    private final String userId;
    private final String action;
    private final String json;
    private final long value;

    public EventTask(Context context, String userId, String action, String json, long value) {
        this.context = context;
        this.userId = userId;
        this.action = action;
        this.json = json;
        this.value = value;
    }

    @Override
    public void run() {
        JSONObject event = new JSONObject();
        try {
            event.put("action", action);
            event.put("data", json);
            event.put("value", value);
        } catch (JSONException ignored) {
            // keys are never null here
        }
        CacheManager.getInstance().add(userId, event);
    }
}
