// Stand-in for the Pangle ad SDK's video preload task handle (SDK core, not served): the value type
// of VideoCacheManager's preload task map.
package com.bytedance.sdk.openadsdk.video.cache;

public interface KeyProvider {
}
