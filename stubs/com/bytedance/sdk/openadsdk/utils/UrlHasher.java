// Stand-in for the Pangle ad SDK's URL hasher (SDK core, not served): MD5 of the URL, lower-case hex.
package com.bytedance.sdk.openadsdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class UrlHasher {
    public static String hash(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
