package com.bytedance.sdk.openadsdk.network;

public interface Task extends Runnable {
}
