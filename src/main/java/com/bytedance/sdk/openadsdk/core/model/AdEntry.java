package com.bytedance.sdk.openadsdk.core.model;

public class AdEntry {
    public final Ad ad;
    public final String key;

    public AdEntry(Ad ad, String key) {
        this.ad = ad;
        this.key = key;
    }

}
