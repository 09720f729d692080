package com.bytedance.sdk.openadsdk.video.util;

import android.text.TextUtils;

import app.core.StringDecoder;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static final MessageDigest messageDigest = createDigest();
    // 用来将字节转换成 16 进制表示的字符
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    public static MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException ignore) {
            return null;
        }
    }

    // 计算字符串的摘要并转为十六进制字符串
    public static String hash(String input) {
        if (messageDigest == null || TextUtils.isEmpty(input)) {
            return "";
        }
        final byte[] bytes = input.getBytes(Charset.forName(StringDecoder.decode("")));
        byte[] digestBytes;
        synchronized (HashUtils.class) {
            digestBytes = messageDigest.digest(bytes);
        }
        return toHex(digestBytes);
    }

    public static String toHex(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        char[] buf = new char[b.length * 2];
        int i = 0;
        for (byte byte0 : b) {
            buf[i++] = HEX_DIGITS[(byte0 & 0xf0) >> 4]; // 右移4位
            buf[i++] = HEX_DIGITS[byte0 & 0xf];
        }
        return new String(buf);
    }
}
