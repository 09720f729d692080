/*
 * Holds five string constants, each decoded once in the static initializer when Keys is first
 * loaded. It also holds two mutable static fields: a flag read from JCoreManager.isInternal() at
 * class load, and a fallback string that starts empty.
 */
package cn.jiguang.o;

import cn.jiguang.api.JCoreManager;

public interface Constants {

    class Keys {
        public static final String keyC;
        public static final String keyD;
        public static final String keyE;
        public static final String keyF;
        public static final String keyG;
        /**
         * Read once at class load; later changes inside JCoreManager are not reflected unless code
         * assigns this field again.
         */
        public static boolean internalMode = JCoreManager.isInternal();
        public static String fallbackValue = "";

        static {
            keyC = app.core.StringDecoder.decode(new String(new byte[]{}));
            keyD = app.core.StringDecoder.decode(new String(new byte[]{}));
            keyE = app.core.StringDecoder.decode(new String(new byte[]{}));
            keyF = app.core.StringDecoder.decode(new String(new byte[]{}));
            keyG = app.core.StringDecoder.decode(new String(new byte[]{}));
        }
    }
}
