// Stand-in for the Pangle ad SDK's synchronous JS-bridge method (SDK core, not served): answers
// the page's call at once.
package com.bytedance.sdk.openadsdk.jsbridge.base;

public abstract class SyncHandler<P, R> {
    public abstract R handle(P data, HandlerContext ctx) throws Exception;
}
