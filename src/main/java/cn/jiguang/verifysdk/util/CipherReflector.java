/*
 * Calls a cipher class and its parameter-spec class through reflection instead of direct
 * references. Both class names come from Base64 text, and the classes are loaded once in the
 * static block. Each method then looks up its target method or constructor by name on every call
 * and invokes it. Callers must follow the cipher order: get an instance, init it (with or without
 * params), then call doCipherFinal on the same object.
 */
package cn.jiguang.verifysdk.util;

import android.util.Base64;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import app.core.StringDecoder;

public class CipherReflector {
    public static Class<?> cipherClass;
    public static Class<?> cipherSpecClass;

    public static String cipherClassName =
            new String(Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP));
    public static String cipherSpecClassName =
            new String(Base64.decode(StringDecoder.decode(""), Base64.NO_WRAP));

    static {
        try {
            cipherClass = Class.forName(cipherClassName);
            cipherSpecClass = Class.forName(cipherSpecClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final Object getCipherInstance(String transformation) throws Throwable {
        // Static factory call: the receiver passed to invoke is ignored for static methods, and
        // the transformation string is the only real argument.
        return cipherClass.getDeclaredMethod(StringDecoder.decode(""), String.class).invoke(cipherClass, transformation);
    }

    public static final Object createParamSpec(byte[] iv) throws Throwable {
        // Builds the parameter-spec object from raw IV bytes using its one-argument byte[]
        // constructor.
        return cipherSpecClass.getConstructor(byte[].class).newInstance(new Object[]{iv});
    }

    public static final void initCipher(Object cipher, int operationMode, Key key) throws Throwable {
        // Two-argument init (mode and key) without explicit parameters.
        cipherClass.getDeclaredMethod(StringDecoder.decode(""), int.class, Key.class).invoke(cipher, operationMode, key);
    }

    public static final void initCipherWithParams(Object cipher, int operationMode, Key key, Object params) throws Throwable {
        // Three-argument init; params must be an instance created by createParamSpec so that the
        // AlgorithmParameterSpec parameter type matches.
        cipherClass.getDeclaredMethod(StringDecoder.decode(""), int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, operationMode, key, params);
    }

    public static final byte[] doCipherFinal(Object cipher, byte[] buffer) throws Throwable {
        // Wraps the buffer in an Object array so that invoke passes it as one byte[] argument and
        // does not spread it as varargs.
        return (byte[]) cipherClass.getDeclaredMethod(StringDecoder.decode(""), byte[].class).invoke(cipher, new Object[]{buffer});
    }
}
