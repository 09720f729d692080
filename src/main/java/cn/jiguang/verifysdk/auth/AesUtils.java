/*
 * Symmetric encryption helpers for the request payload. generateRandomString builds a per-request
 * key from a random UUID, encrypt turns text into uppercase hex ciphertext, and decrypt reverses
 * that. Both cipher methods build a key spec from the key's bytes and a parameter spec from the
 * shared iv, then get, initialise and finish a cipher for cipherAlgorithm through CipherReflector.
 * Failures are logged and come back as a null result instead of being thrown, so callers must
 * check for null.
 */
package cn.jiguang.verifysdk.auth;

import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.verifysdk.util.CipherReflector;
import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static final String cipherAlgorithm = new String(Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP));
    /**
     * Public, non-final and static, so it is shared by every encrypt and decrypt call; replacing
     * it changes both directions at once.
     */
    public static byte[] iv = StringDecoder.decode("").getBytes();

    /**
     * The argument is never read. The key is taken from fresh UUID text and is an empty string if
     * anything throws.
     */
    public static String generateRandomString(String random) {
        String randomKey = "";
        try {
            String rand = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(rand)) {
                randomKey = rand.replace(StringDecoder.decode(""), "");
                // Text of 16 or more characters is cut to its first 16, for example 32 characters
                // become 16; shorter text is kept whole.
                if (randomKey.length() >= 16) {
                    randomKey = randomKey.substring(0, 16);
                }
            }
        } catch (Throwable e) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        return randomKey;
    }

    public static String encrypt(String content, String key) {
        try {
            Object ivParaSpec = CipherReflector.createParamSpec(iv);
            // key.getBytes() uses the platform default charset, so the key's byte length sets the
            // key size; a 16-character ASCII key gives 16 bytes. A null key throws here and ends
            // in a null return.
            SecretKeySpec secSpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(""));

            Object cipher = CipherReflector.getCipherInstance(cipherAlgorithm);
            byte[] encryptedData = content.getBytes(StringDecoder.decode(""));
            CipherReflector.initCipherWithParams(cipher, Cipher.ENCRYPT_MODE, secSpec, ivParaSpec);
            byte[] encrypted = CipherReflector.doCipherFinal(cipher, encryptedData);
            // The output is hex with two characters per ciphertext byte; an empty ciphertext would
            // make toHex return null.
            return Sha1Digest.toHex(encrypted);

        } catch (Throwable e) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        return null;
    }

    public static String decrypt(String data, String key) {
        try {
            Object ivParaSpec = CipherReflector.createParamSpec(iv);
            SecretKeySpec secSpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(""));

            Object cipher = CipherReflector.getCipherInstance(cipherAlgorithm);
            CipherReflector.initCipherWithParams(cipher, Cipher.DECRYPT_MODE, secSpec, ivParaSpec);
            // fromHex gives null for null or odd-length text and throws on a non-hex pair; either
            // way the catch below turns the failure into a null return.
            byte[] original = CipherReflector.doCipherFinal(cipher, Sha1Digest.fromHex(data));
            return new String(original);

        } catch (Throwable e) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        return null;
    }
}
