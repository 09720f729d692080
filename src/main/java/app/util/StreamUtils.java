/*
 * Two independent helpers. One reaches the hidden SystemProperties getter by reflection and turns
 * any failure into the fallback. The other copies a whole stream into memory before decoding it.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Reads a stream into a string, and a system property with a fallback.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** android.os.SystemProperties.get(key, fallback); the fallback when it cannot be read. */
    public static String getString(String key, String fallback) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, fallback);
            return value == null ? fallback : (String) value;
        } catch (Exception e) {
            return fallback;
        }
    }

    /** The whole stream as UTF-8, read in chunks of bufferSize bytes. */
    public static String readString(InputStream in, int bufferSize) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Math.max keeps the buffer at least one byte long, so a size of 0 or less still reads.
        byte[] buffer = new byte[Math.max(1, bufferSize)];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding once at the end keeps a multi-byte character that is split across two chunks
        // intact; the stream is left open.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
