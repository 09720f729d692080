// Stand-in for the Pangle ad SDK's JS core (the SDK core and its ad server cannot be had): what the
// landing page's bridge asks of the SDK. There is no ad server, so ad lists come back empty with
// ok=false and forwarded API calls answer an error object; events are kept in memory; close marks
// the page closed.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.callback.AdListCallback;
import com.bytedance.sdk.openadsdk.core.model.Ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsCore {

    /** A call forwarded from the page to the SDK. */
    public static class Request {
        public String action;
        public String api;
        public JSONObject params;
    }

    private final List<JSONObject> events = new ArrayList<>();
    private final String sdkVersion;
    private final String packageName;
    private boolean closed;

    public JsCore(String sdkVersion, String packageName) {
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
    }

    public static JSONArray toJsonArray(List<Ad> ads) {
        JSONArray array = new JSONArray();
        for (Ad ad : ads) {
            JSONObject json = new JSONObject();
            try {
                json.put("id", ad.getId());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            array.put(json);
        }
        return array;
    }

    public void requestAdList(JSONObject params, AdListCallback callback) {
        callback.onResult(false, Collections.<Ad>emptyList());
    }

    public JSONObject getCoreInfo() throws JSONException {
        return new JSONObject().put("sdkVersion", sdkVersion).put("packageName", packageName);
    }

    public JSONObject call(Request request, int version) throws JSONException {
        return new JSONObject().put("code", -1).put("api", request.api).put("message", "no ad server");
    }

    public synchronized void reportEvent(JSONObject event) {
        events.add(event);
    }

    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
