package cn.jiguang.o;

import cn.jiguang.api.JCoreManager;

public interface Constants {

    class Keys {
        public static final String keyC;
        public static final String keyD;
        public static final String keyE;
        public static final String keyF;
        public static final String keyG;
        public static boolean internalMode = JCoreManager.isInternal();
        public static String fallbackValue = "";

        static {
            keyC = cn.jiguang.v.ByteDecoder.decode(new byte[]{});
            keyD = cn.jiguang.v.ByteDecoder.decode(new byte[]{});
            keyE = cn.jiguang.v.ByteDecoder.decode(new byte[]{});
            keyF = cn.jiguang.v.ByteDecoder.decode(new byte[]{});
            keyG = cn.jiguang.v.ByteDecoder.decode(new byte[]{});
        }
    }
}
