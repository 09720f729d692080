/*
 * Encrypts a string with a 16-character key through CipherReflector and returns the result as
 * Base64 without line breaks.
 */
package cn.jiguang.verifysdk.util;

import android.util.Base64;

import app.core.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectiveCipher {
    public static final String cipherName =
            new String(Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP));

    /**
     * 通过反射调用的对称加密
     *
     * @return 加密并返回base64编码字符串
     */
    public static String encrypt(String input, String key) throws Throwable {
        // A null key or a key whose length is not exactly 16 returns null without encrypting.
        if (key == null) {
            return null;
        }
        // 判断秘钥是否是 16 位
        if (key.length() != 16) {
            return null;
        }
        // Uses the platform default charset for both the key bytes and the input bytes.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        Object cipher = CipherReflector.getCipherInstance(cipherName);
        // The IV comes from a fixed decoded constant, so every call with the same key and input
        // gives the same output.
        Object iv = CipherReflector.createParamSpec(StringDecoder.decode("").getBytes());
        CipherReflector.initCipherWithParams(cipher, Cipher.ENCRYPT_MODE, skeySpec, iv);
        return Base64.encodeToString(CipherReflector.doCipherFinal(cipher, input.getBytes()), Base64.NO_WRAP);
    }
}
