// Stand-in for the Pangle ad SDK's named task (SDK core, not served; the SDK also calls it
// executor.NamedTask): a Runnable that carries a thread name.
package com.bytedance.sdk.openadsdk.thread;

public abstract class NamedTask implements Runnable {
    private final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
