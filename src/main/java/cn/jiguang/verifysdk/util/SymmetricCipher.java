/*
 * Symmetric encryption and decryption with a 16-character key and an IV derived from a digest,
 * with Base64 for the ciphertext. A round trip only works if both sides use the same tail/uuid and
 * key.
 */
package cn.jiguang.verifysdk.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.StringDecoder;

/**
 * 对称密钥加密、解密工具类
 */
public class SymmetricCipher {

    /**
     * 加密
     */
    public static String encrypt(String input, String tail, String key) throws Exception {
        // A null key or a key whose length is not 16 returns null.
        if (key == null) {
            return null;
        }
        // 判断秘钥是否是 16 位
        if (key.length() != 16) {
            return null;
        }

        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        // Derives the IV from the hex digest of tail, a separator and the key, in lowercase.
        // Characters 8 through 23 are taken: for a 32-character digest that is the middle 16 hex
        // characters, which give 16 IV bytes.
        String sign = DigestUtils.digestHex(tail + StringDecoder.decode("") + key).toLowerCase();
        IvParameterSpec iv = new IvParameterSpec(sign.substring(8, 24).getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

        byte[] encrypted = cipher.doFinal(input.getBytes());
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 解密
     */
    public static String decrypt(String input, String uuid, String key) throws Exception {
        // Any failure (wrong key length, bad Base64, padding or key mismatch) gives null instead
        // of an exception; only the null-key check runs outside the try.
        if (key == null) {
            return null;
        }
        try {
            // 判断秘钥是否是 16 位
            if (key.length() != 16) {
                return null;
            }
            // Takes the key bytes with a named charset, while encrypt uses the default charset;
            // both agree when the key is plain ASCII.
            byte[] raw = key.getBytes(StringDecoder.decode(""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            // Same IV derivation as encrypt, so uuid must be the tail value that was used for
            // encryption.
            String sign = DigestUtils.digestHex(uuid + StringDecoder.decode("") + key).toLowerCase();
            IvParameterSpec iv = new IvParameterSpec(sign.substring(8, 24).getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted = Base64.decode(input, Base64.NO_WRAP);
            byte[] original = cipher.doFinal(encrypted);
            return new String(original);
        } catch (Exception e) {
            return null;
        }
    }

}
