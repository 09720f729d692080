package com.bytedance.sdk.openadsdk.core.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTImage;

public class ImageInfo {

    public int width;
    public int height;
    public double ratio;
    public String imageUrl;


    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getRatio() {
        return ratio;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(imageUrl) && width > 0 && height > 0;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public static TTImage toTTImage(ImageInfo info) {
        if (info == null || !info.isValid()) {
            return null;
        }
        return new TTImage(info.getWidth(), info.getHeight(), info.getImageUrl(), info.getRatio());
    }

}
