/*
 * Every call runs through one shared instance, and the instance holds no state. Both directions
 * derive the same AES key afresh from the current API secret. encrypt draws a new random IV each
 * time, puts it in front of the CBC cipher text and Base64-encodes the whole. decrypt first
 * rejects text that is not padded standard Base64 or is too short to hold an IV and a block. It
 * then splits the IV back off and decrypts the rest. Text encrypted under one secret decrypts only
 * while the same secret is in place.
 */
package app.core.impl.util;

import android.util.Base64;

import app.core.impl.net.ApiKeyHolder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the app sends and decrypts what the backend answers: AES/CBC under a key drawn
 * from the API secret, the IV written before the cipher text, all in Base64.
 */
public class CryptoUtils {
    private static final CryptoUtils INSTANCE = new CryptoUtils();
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static CryptoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Hashes the secret with SHA-256 and keeps the first 16 of its 32 bytes, which gives an
     * AES-128 key. It runs on every encrypt and decrypt, so a changed secret applies from the next
     * call on.
     */
    private SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(ApiKeyHolder.instance.getSecret().getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    /**
     * The IV is 16 bytes, one AES block. Example: "hi" is 2 bytes and PKCS5 pads it to 16, so out
     * holds 16 + 16 = 32 bytes and encodes to 44 Base64 characters. An empty string also gives a
     * full padding block and the same 32 bytes.
     */
    public String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // IV first, cipher text after: this is the layout decrypt relies on when it reads bytes 0
        // to 15 as the IV.
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        // NO_WRAP keeps line breaks out of the output, since decrypt's pattern rejects any
        // character outside the Base64 alphabet.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String encoded) throws Exception {
        // Accepts only standard Base64: the length must be a multiple of 4 and at most two '=' may
        // appear at the end. Example: "abc" fails on length, "ab-d" fails the pattern (URL-safe
        // '-' and '_' are refused), and an empty string fails because the pattern needs at least
        // one character.
        if (encoded.length() % 4 != 0 || !encoded.matches("[A-Za-z0-9+/]+={0,2}")) {
            throw new IllegalArgumentException("not an encrypted text");
        }
        byte[] all = Base64.decode(encoded, Base64.NO_WRAP);
        // Sixteen bytes or fewer would be an IV with no cipher block after it. Cipher text whose
        // length is not a whole number of blocks still fails later, in doFinal.
        if (all.length <= 16) {
            throw new IllegalArgumentException("not an encrypted text");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, 16));
        // Decrypts everything after the 16 IV bytes and reads the result as UTF-8, the encoding
        // encrypt used.
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }
}
