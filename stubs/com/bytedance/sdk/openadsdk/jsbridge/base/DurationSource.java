// Stand-in for the Pangle ad SDK's JS-bridge registrar (SDK core, not served): the methods a page
// may call, by name, and the dispatch of a call to the method's handler with its answer.
package com.bytedance.sdk.openadsdk.jsbridge.base;

import java.util.HashMap;
import java.util.Map;

public class DurationSource {
    private final Map<String, SyncHandler<Object, Object>> syncHandlers = new HashMap<>();
    private final Map<String, AsyncHandler.HandlerFactory> asyncHandlers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public void registerHandler(String name, SyncHandler<?, ?> handler) {
        syncHandlers.put(name, (SyncHandler<Object, Object>) handler);
    }

    public void registerHandler(String name, AsyncHandler.HandlerFactory factory) {
        asyncHandlers.put(name, factory);
    }

    /** Calls the named method with the page's data; the answer (or null on failure) goes to answer. */
    @SuppressWarnings("unchecked")
    public void call(String name, Object data, AsyncHandler.Answer answer) throws Exception {
        HandlerContext ctx = new HandlerContext(name);
        SyncHandler<Object, Object> sync = syncHandlers.get(name);
        if (sync != null) {
            answer.onResult(sync.handle(data, ctx));
            return;
        }
        AsyncHandler.HandlerFactory factory = asyncHandlers.get(name);
        if (factory == null) {
            answer.onError();
            return;
        }
        AsyncHandler<Object, Object> handler = factory.create();
        handler.attach(answer);
        handler.handle(data, ctx);
    }
}
