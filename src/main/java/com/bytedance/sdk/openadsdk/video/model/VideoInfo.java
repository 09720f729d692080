package com.bytedance.sdk.openadsdk.video.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.video.util.HashUtils;

public class VideoInfo {
    public String url;
    public String cacheKey;
    public int preloadSize = 200 * 1024;

    public String getUrl() {
        return url;
    }

    public String getCacheKey() {
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = HashUtils.hash(url);
        }

        return cacheKey;
    }

    public int getPreloadSize() {
        return preloadSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPreloadSize(int preloadSize) {
        this.preloadSize = preloadSize;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
