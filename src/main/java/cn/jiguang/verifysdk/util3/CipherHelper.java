/*
 * Encrypts a string with a javax.crypto Cipher and returns the ciphertext as single-line Base64.
 * The algorithm and transformation names come from decoded strings. The key bytes come from a
 * 16-character key string, and the initialization vector is built by createIv through the
 * reflective constructor helper.
 */
package cn.jiguang.verifysdk.util3;

import android.util.Base64;

import app.core.StringDecoder;

import java.lang.reflect.Constructor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper
{

    /**
     * Looks up the public constructor whose parameter types match parameterTypes exactly and
     * invokes it with args. A failed lookup or construction propagates as an exception.
     */
    public static <T> T createInstance(Class<T> clazz, Object[] args, Class<?>[] parameterTypes) throws Exception
    {
        Constructor<T> constructor = clazz.getConstructor(parameterTypes);

        return constructor.newInstance(args);
    }

    public static String encryptAes(String content, String key) throws Exception
    {
        if (key == null)
        {
            return null;
        } // 判断Key是否为16位

        // Only keys exactly 16 characters long are accepted; a null key or any other length
        // returns null instead of throwing.
        if (key.length() != 16)
        {
            return null;
        }
        byte[] raw = key.getBytes();

        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        IvParameterSpec iv = createIv(key.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(content.getBytes());
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    // 以 raw 为向量创建, 创建失败时返回 null
    public static IvParameterSpec createIv(byte[] raw)
    {
        try
        {
            // Any reflective failure is printed and turned into a null return instead of an
            // exception.
            return createInstance(IvParameterSpec.class, new Object[]{raw}, new Class[]{byte[].class});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }


}
