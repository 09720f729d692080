package app.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.StringDecoder;
import app.log.Logger;

/**
 * Cipher helper utilities for storage layer.
 *
 * Wire format used:
 *   hex(iv) || hex(ciphertext)
 *
 * Notes:
 * - IV length: 16 bytes (128 bits)
 */
public abstract class CipherHelper {

    // -------------------- Public, context-aware API --------------------

    /**
     * Encrypt a plaintext string using a fresh random IV, bound to the Context,
     * and return "hex(iv) || hex(ciphertext)".
     */
    public static String encryptForContext(String plaintext, Context ctx) {
        KeyProvider kp = KeyProvider.getInstance(ctx);
        String hexKey = kp.getKey();
        byte[] iv = randomIv();
        String ctHex = encryptStringToHex(hexKey, iv, plaintext);
        return prependIvHex(iv, ctHex);
    }

    /**
     * Parse "hex(iv) || hex(ciphertext)" and decrypt into a plaintext string.
     */
    public static String decryptWithContext(String ivAndCtHex, Context ctx) {
        KeyProvider kp = KeyProvider.getInstance(ctx);
        String hexKey = kp.getKey();

        Pair<byte[], String> split = splitIvAndData(ivAndCtHex);
        byte[] iv = split.first;
        String ctHex = split.second;
        return decryptWithIv(hexKey, iv, ctHex);
    }

    // -------------------- Low-level helpers --------------------

    /** Generate cryptographically secure random IV (16 bytes). */
    public static byte[] randomIv() {
        SecureRandom rnd = new SecureRandom();
        byte[] iv = new byte[16];
        rnd.nextBytes(iv);
        return iv;
    }

    /** Combine IV hex + data hex -> "ivHex||dataHex". */
    public static String prependIvHex(byte[] iv, String dataHex) {
        if (iv == null || iv.length == 0) return dataHex;
        String ivHex = HexUtil.toHex(iv);
        if (dataHex == null) dataHex = "";
        return ivHex + dataHex;
    }

    /**
     * Split "ivHex||dataHex" back into (ivBytes, dataHex).
     * If no valid IV is present, return (empty, original input).
     */
    public static Pair<byte[], String> splitIvAndData(String ivAndDataHex) {
        if (TextUtils.isEmpty(ivAndDataHex) || ivAndDataHex.length() < 32) {
            // Not enough length for a 16-byte IV hex (32 chars)
            return new Pair<byte[], String>(new byte[0], ivAndDataHex);
        }
        String ivHex = ivAndDataHex.substring(0, 32);
        String dataHex = ivAndDataHex.substring(32);
        byte[] iv = HexUtil.fromHex(ivHex);
        return new Pair<byte[], String>(iv, dataHex);
    }

    /**
     * Encrypt string -> hex(ciphertext) with provided IV and hex key.
     */
    public static String encryptStringToHex(String keyHex, byte[] iv, String plainText) {
        if (TextUtils.isEmpty(plainText) || TextUtils.isEmpty(keyHex) || iv == null || iv.length == 0) {
            return "";
        }
        try {
            byte[] plain = plainText.getBytes(StringDecoder.decode(""));
            byte[] ct = encryptBytes(keyHex, iv, plain);
            return HexUtil.toHex(ct);
        } catch (UnsupportedEncodingException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }

    /**
     * Encrypt bytes -> hex(ciphertext) with provided IV and hex key.
     */
    public static String encryptBytesToHex(String keyHex, byte[] iv, byte[] plain) {
        if (plain == null || TextUtils.isEmpty(keyHex) || iv == null || iv.length == 0) {
            return "";
        }
        byte[] ct = encryptBytes(keyHex, iv, plain);
        return HexUtil.toHex(ct);
    }

    /**
     * Core encrypt with explicit hex key and given IV.
     * Returns raw ciphertext (no IV prefix).
     */
    public static byte[] encryptBytes(String keyHex, byte[] iv, byte[] plain) {
        if (TextUtils.isEmpty(keyHex) || iv == null || iv.length == 0) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            SecretKeySpec keySpec = new SecretKeySpec(HexUtil.fromHex(keyHex), StringDecoder.decode(""));
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(plain);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvalidKeyException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvalidAlgorithmParameterException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (NoSuchPaddingException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (BadPaddingException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (IllegalBlockSizeException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return new byte[0];
    }

    /**
     * Core decrypt with explicit hex key and given IV.
     * Input is hex(ciphertext).
     */
    public static String decryptWithIv(String keyHex, byte[] iv, String ctHex) {
        if (TextUtils.isEmpty(keyHex) || iv == null || iv.length == 0 || TextUtils.isEmpty(ctHex)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            SecretKeySpec keySpec = new SecretKeySpec(HexUtil.fromHex(keyHex), StringDecoder.decode(""));
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] pt = cipher.doFinal(HexUtil.fromHex(ctHex));
            return new String(pt, StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvalidKeyException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvalidAlgorithmParameterException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (NoSuchPaddingException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (BadPaddingException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (IllegalBlockSizeException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return "";
    }
}
