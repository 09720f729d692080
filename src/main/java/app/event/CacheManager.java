package app.event;

import app.net.http2.HttpHelper;
import app.net.http2.HttpResult;
import app.storage.TaskDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Queues tracked events per user and uploads a user's queue on flush (POST track/events on the backend named by
 * the "dorrovio.api.url" setting). A queue is dropped only after the backend took it; a failed upload keeps it.
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, List<JSONObject>> pending = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    synchronized void add(String userId, JSONObject event) {
        List<JSONObject> list = pending.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            pending.put(userId, list);
        }
        list.add(event);
    }

    /** Events of the user still waiting for an upload. */
    public synchronized int pendingCount(String userId) {
        List<JSONObject> list = pending.get(userId);
        return list == null ? 0 : list.size();
    }

    /** Uploads the user's queue after the tasks already dispatched (delayMillis later when above 0). */
    public void flush(final String userId, final long delayMillis) {
        TaskDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                if (delayMillis > 0) {
                    try {
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                upload(userId);
            }
        });
    }

    private void upload(String userId) {
        List<JSONObject> events;
        synchronized (this) {
            List<JSONObject> list = pending.get(userId);
            if (list == null || list.isEmpty()) {
                return;
            }
            events = new ArrayList<>(list);
        }
        JSONObject body = new JSONObject();
        try {
            body.put("uid", userId == null ? "" : userId);
            body.put("events", new JSONArray(events));
        } catch (JSONException ignored) {
            // keys are never null here
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        HttpResult result = HttpHelper.postBytes(baseUrl() + "track/events",
                body.toString().getBytes(StandardCharsets.UTF_8), "POST", headers);
        if (result.getCode() == 200 && accepted(result.getBody())) {
            synchronized (this) {
                List<JSONObject> list = pending.get(userId);
                if (list != null) {
                    list.subList(0, Math.min(events.size(), list.size())).clear();
                }
            }
        }
    }

    private static boolean accepted(String body) {
        try {
            return new JSONObject(body).optInt("code", -1) == 0;
        } catch (JSONException e) {
            return false;
        }
    }

    private static String baseUrl() {
        String url = System.getProperty("dorrovio.api.url", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }
}
