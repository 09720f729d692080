// Stand-in for the Umeng push SDK's device-id cipher (obfuscated in the served AAR under another
// name): AES/ECB/PKCS5 with the given 16-character key, Base64 text out; without a key, Base64 of
// the UTF-8 text. The middle argument (a hidden text encoding name in the callers) is not used:
// text is always UTF-8. A null value stays null.
package com.umeng.message.proguard;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DeviceInfoProvider {

    public static String encrypt(String[] valueAndEncoding) {
        String value = valueAndEncoding[0];
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encryptWithKey(String value, String encoding, String key) {
        if (value == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
