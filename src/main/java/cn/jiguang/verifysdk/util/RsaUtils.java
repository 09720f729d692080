package cn.jiguang.verifysdk.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.core.StringDecoder;

public class RsaUtils {

    public static String encrypt(String data, RSAPublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] bytes = cipher.doFinal(data.getBytes());
        return new String(Base64.encode(bytes, Base64.NO_WRAP), StringDecoder.decode(""));
    }


    /**
     * 解析Base64编码的公钥
     *
     * @param publicKeyStr 公钥
     * @return RSA公钥
     * @throws Exception 公钥无法解析时抛出
     */
    public static RSAPublicKey parsePublicKey(String publicKeyStr) throws Exception {
        try {
            //base64编码的公钥
            byte[] decoded = Base64.decode(publicKeyStr, Base64.NO_WRAP);
            return (RSAPublicKey) KeyFactory.getInstance(StringDecoder.decode("")).
                    generatePublic(new X509EncodedKeySpec(decoded));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecoder.decode(""));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decode(""));
        } catch (NullPointerException e) {
            throw new Exception(StringDecoder.decode(""));
        }
    }

}
