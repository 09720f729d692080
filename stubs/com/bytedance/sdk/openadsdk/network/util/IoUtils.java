// Stand-in for the Pangle ad SDK's network IO helpers (SDK core, not served).
package com.bytedance.sdk.openadsdk.network.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class IoUtils {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /** The text as a number; -1 when it is not one. */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
