/*
 * Static helpers. digest returns raw MD5 bytes, or null. hashText and hashBytes turn MD5 into
 * lowercase hex and give "" for null input or when hashing fails. isEmpty treats blank text as
 * empty. isIpv4Address matches dotted quads against a pattern compiled once.
 */
package cn.jiguang.f;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

/** JCore's digest and text checks: MD5 of a text (bytes or hex) and an IPv4 test. */
public class CryptoUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)$");

    /**
     * Null for null text, and null if MD5 or UTF-8 is unavailable.
     */
    public static byte[] digest(String text) {
        if (text == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static String hashText(String text) {
        // A failed digest also ends as "", through toHex's null check.
        return text == null ? "" : toHex(digest(text));
    }

    public static String hashBytes(byte[] data) {
        if (data == null) {
            return "";
        }
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * TextUtils.isEmpty handles null, so trim is reached only for non-null text. Example: "  "
     * counts as empty.
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }

    public static boolean isIpv4Address(String host) {
        return host != null && IPV4.matcher(host).matches();
    }

    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The 0xff mask gives 0 to 255, and %02x pads each byte to two digits. Example: byte
            // -1 gives "ff" and 7 gives "07", so an MD5 hash always gives 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
