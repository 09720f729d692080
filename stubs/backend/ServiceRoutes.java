// Stand-in for the app's backend server: the endpoints of the app services' uploads (reports, tracking, events), on BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registers this area's endpoints and holds what they received: tracked events (POST track/events, a JSON
 * {uid, events[]}), log report files (POST report/upload, the raw file with its Content-Type) and the
 * app's click events (GET appClick/onEvent, key and remark).
 */
public final class ServiceRoutes {
    private static final Map<BackendServer, ServiceRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> uploads = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> clicks = Collections.synchronizedList(new ArrayList<>());

    private ServiceRoutes() {
    }

    static void register(BackendServer server) {
        ServiceRoutes routes = new ServiceRoutes();
        BY_SERVER.put(server, routes);
        server.routes.put("POST track/events", routes::trackEvents);
        server.routes.put("POST report/upload", routes::reportUpload);
        server.routes.put("GET appClick/onEvent", r -> {
            JsonObject click = new JsonObject();
            click.addProperty("key", r.param("key"));
            click.addProperty("remark", r.param("remark"));
            routes.clicks.add(click);
            return BackendServer.ok(null);
        });
    }

    /** Events the server took, each with the "uid" it was sent for. */
    public static List<JsonObject> events(BackendServer server) {
        return new ArrayList<>(BY_SERVER.get(server).events);
    }

    /** Click events the server took, oldest first: {"key", "remark"}. */
    public static List<JsonObject> clicks(BackendServer server) {
        return new ArrayList<>(BY_SERVER.get(server).clicks);
    }

    /** Report files the server took: {"contentType", "body"}. */
    public static List<JsonObject> uploads(BackendServer server) {
        return new ArrayList<>(BY_SERVER.get(server).uploads);
    }

    private JsonObject trackEvents(BackendServer.Req r) {
        JsonObject body = JsonParser.parseString(r.request.getBody().clone().readUtf8()).getAsJsonObject();
        String uid = body.has("uid") ? body.get("uid").getAsString() : "";
        JsonArray list = body.has("events") ? body.getAsJsonArray("events") : new JsonArray();
        if (uid.isEmpty()) {
            return BackendServer.fail(1, "uid missing");
        }
        if (list.size() == 0) {
            return BackendServer.fail(1, "no events");
        }
        for (JsonElement e : list) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            event.addProperty("uid", uid);
            events.add(event);
        }
        JsonObject data = new JsonObject();
        data.addProperty("received", list.size());
        return BackendServer.ok(data);
    }

    private JsonObject reportUpload(BackendServer.Req r) {
        byte[] bytes = r.request.getBody().clone().readByteArray();
        if (bytes.length == 0) {
            return BackendServer.fail(1, "empty report");
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("contentType", r.request.getHeader("Content-Type"));
        upload.addProperty("body", new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
        uploads.add(upload);
        return BackendServer.ok(null);
    }
}
