// Stand-in for the Pangle ad SDK's JS-bridge call context (SDK core, not served): the name of the
// method the page called.
package com.bytedance.sdk.openadsdk.jsbridge.base;

public class HandlerContext {
    public final String name;

    public HandlerContext(String name) {
        this.name = name;
    }
}
