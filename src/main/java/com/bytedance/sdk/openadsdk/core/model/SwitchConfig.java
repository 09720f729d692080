package com.bytedance.sdk.openadsdk.core.model;

import app.core.StringDecoder;

public class SwitchConfig {

    public boolean enableBanner = true;
    public boolean enableSplash = true;
    public boolean enableVideo = true;
    public boolean enableFeed = true;
    public boolean enableInterstitial = true;
    public boolean enableReward = true;

    @Override
    public String toString() {
        return StringDecoder.decode("") + enableBanner + StringDecoder.decode("") + enableSplash
                + StringDecoder.decode("") + enableVideo + StringDecoder.decode("") + enableFeed
                + StringDecoder.decode("") + enableInterstitial + StringDecoder.decode("") + enableReward + "}";
    }
}
