package com.xiaomi.push;

import app.core.StringDecoder;

public final class SdkConfig {

    public static String getSdkId() {
        return StringDecoder.decode("");
    }
}
