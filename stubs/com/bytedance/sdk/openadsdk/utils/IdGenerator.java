// Stand-in for the Pangle ad SDK's id generator (SDK core, not served): a random UUID.
package com.bytedance.sdk.openadsdk.utils;

import java.util.UUID;

public class IdGenerator {
    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
