// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

/** A successful navigation: the request as first built and as it reached the target. */
public class RouterResult {
    private final RouterRequest originalRequest;
    private final RouterRequest finalRequest;

    public RouterResult(RouterRequest originalRequest, RouterRequest finalRequest) {
        this.originalRequest = originalRequest;
        this.finalRequest = finalRequest;
    }

    public RouterRequest getOriginalRequest() {
        return originalRequest;
    }

    public RouterRequest getFinalRequest() {
        return finalRequest;
    }
}
