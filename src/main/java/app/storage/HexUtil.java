package app.storage;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Locale;

import app.core.StringDecoder;
import app.util3.GrowableBuffer;

public abstract class HexUtil {

    /**
     * Generate a random 16-byte key as a 32-char hex string.
     */
    public static String randomHexKey() {
        SecureRandom rnd = new SecureRandom();
        byte[] key = new byte[16]; // 16 bytes = 128-bit key
        rnd.nextBytes(key); // fill with random bytes
        return toHex(key); // convert to hex string
    }

    /**
     * Converts bytes to a hex string.
     */
    public static String toHex(byte[] data) {
        return GrowableBuffer.toHex(data);
    }

    /**
     * Parse hex string → bytes.
     */
    public static byte[] fromHex(String hex) {
        if (TextUtils.isEmpty(hex)) return new byte[0];
        hex = hex.toUpperCase(Locale.ENGLISH); // normalize to uppercase
        int len = hex.length() / 2;            // 2 chars per byte
        char[] s = hex.toCharArray();
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            int hi = hexValue(s[2 * i]) << 4;     // high nibble
            int lo = hexValue(s[2 * i + 1]);      // low nibble
            out[i] = (byte) (hi | lo);
        }
        return out;
    }

    public static byte hexValue(char c) {
        return (byte) StringDecoder.decode("").indexOf(c);
    }

    /**
     * Generate a long (128 byte → 256 hex chars) random key as hex string.
     * Uses SecureRandom for cryptographic-strength randomness.
     */
    public static String randomLongHexKey() {
        SecureRandom rnd = new SecureRandom();
        byte[] key = new byte[128]; // 128 bytes = 1024-bit key
        rnd.nextBytes(key);         // fill with random bytes
        return toHex(key);          // convert to hex string (256 chars)
    }

    public static String getEncodedSeed() {
        return StringDecoder.decode("");
    }

    public static String getEncodedSalt() {
        return StringDecoder.decode("");
    }

}
