package com.xiaomi.push;

import strings.codec.StringDecoder;

public final class SdkConfig {

    public static String getSdkId() {
        return StringDecoder.decode("");
    }
}
