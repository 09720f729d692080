// Stand-in for China Unicom's one-tap login SDK Base64 helper: standard Base64 (no line breaks).
package com.unicom.xiaowo.login.crypto;

import android.util.Base64;

public class Base64Codec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
