/*
 * Public-key encryption of short values. loadPublicKey parses a Base64 X.509 key. encrypt passes
 * the text's bytes through encryptBytes and returns the ciphertext as uppercase hex. encryptBytes
 * gets a cipher for rsaAlgorithm through CipherReflector and maps every failure to a new exception
 * with a fixed message, which drops the original cause. NoSuchPaddingException is the only failure
 * rethrown with its own type.
 */
package cn.jiguang.verifysdk.auth;

import android.util.Base64;

import cn.jiguang.verifysdk.util.CipherReflector;
import app.core.StringDecoder;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils {

    public static String rsaAlgorithm = new String(Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP));

    /**
     * content.getBytes() uses the default charset. The result is two hex characters per ciphertext
     * byte.
     */
    public static String encrypt(String content, RSAPublicKey rsaPublicKey) throws Exception {
        byte[] srcBytes = content.getBytes();
        byte[] encryptedData = RsaUtils.encryptBytes(rsaPublicKey, srcBytes);
        return Sha1Digest.toHex(encryptedData);
    }

    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // Base64.DEFAULT tolerates line breaks in the key text; malformed Base64 throws
        // IllegalArgumentException straight out of this method.
        byte[] bytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
        KeyFactory factory = KeyFactory.getInstance(StringDecoder.decode(""));
        return factory.generatePublic(keySpec);
    }

    public static byte[] encryptBytes(RSAPublicKey publicKey, byte[] d)
            throws Exception {
        // A null key fails at once with a checked exception, before any cipher is created.
        if (publicKey == null) {
            throw new Exception(StringDecoder.decode(""));
        }

        try {
            Object cipher = CipherReflector.getCipherInstance(rsaAlgorithm);
            CipherReflector.initCipher(cipher, Cipher.ENCRYPT_MODE, publicKey);
            return CipherReflector.doCipherFinal(cipher, d);

        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecoder.decode(""));

        } catch (NoSuchPaddingException e) {
            throw new NoSuchPaddingException(StringDecoder.decode(""));

        } catch (InvalidKeyException e) {
            throw new Exception(StringDecoder.decode(""));

        } catch (IllegalBlockSizeException e) {
            throw new Exception(StringDecoder.decode(""));

        } catch (BadPaddingException e) {
            throw new Exception(StringDecoder.decode(""));

        } catch (Throwable e) {
            throw new Exception(StringDecoder.decode(""));
        }
    }
}
