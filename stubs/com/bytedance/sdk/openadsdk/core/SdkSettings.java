// Stand-in for the Pangle ad SDK's settings (its settings server cannot be had): debug output off
// unless the host switches it on.
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private volatile boolean debug;

    public static SdkSettings get() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
