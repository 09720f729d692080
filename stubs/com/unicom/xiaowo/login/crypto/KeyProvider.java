// Stand-in for China Unicom's one-tap login SDK cipher: AES (ECB, PKCS5) of the text with the
// 16-character key, as Base64.
package com.unicom.xiaowo.login.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class KeyProvider {

    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64Codec.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
