// Stand-in for the Pangle ad SDK's video proxy network settings (SDK core, not served): how many
// rounds the URL rotation may make, unset (null) unless the SDK sets it.
package com.bytedance.sdk.openadsdk.network;

public class NetConfig {
    public static Integer maxRounds;
}
