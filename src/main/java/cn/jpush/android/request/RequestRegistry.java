/*
 * A static, thread-safe map from PendingRequest to listener. add stores an entry, find looks one
 * up without removing it, and remove clears it. ConcurrentHashMap rejects null keys and values,
 * which is why each method screens them out first.
 */
package cn.jpush.android.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jpush.android.callback.ResultListener;

/** The listeners of the requests waiting for a vendor channel's answer. */
public class RequestRegistry {

    private static final Map<PendingRequest, ResultListener> PENDING =
            new ConcurrentHashMap<PendingRequest, ResultListener>();

    public static void add(PendingRequest request, ResultListener listener) {
        if (request != null && listener != null) {
            PENDING.put(request, listener);
        }
    }

    public static ResultListener find(PendingRequest request) {
        return request == null ? null : PENDING.get(request);
    }

    public static void remove(PendingRequest request) {
        if (request != null) {
            PENDING.remove(request);
        }
    }
}
