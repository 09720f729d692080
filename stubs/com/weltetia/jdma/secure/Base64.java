// Stand-in for JD MA analytics' Base64 codec (part of the JD SDK core, not served): standard Base64.
package com.weltetia.jdma.secure;

public class Base64 {
    public static byte[] decode(byte[] source) {
        return java.util.Base64.getMimeDecoder().decode(source);
    }

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
