package com.bytedance.sdk.openadsdk.image;

import android.graphics.Bitmap;

import vendor.net.lib.base.image.BitmapLoader;
import vendor.net.lib.base.request.NetResponse;

public class NoopImageListener implements BitmapLoader.ImageListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(BitmapLoader.ImageContainer response, boolean isImmediate) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onResult(NetResponse<Bitmap> error) {
    }

    @Override
    public void onError(NetResponse<Bitmap> error) {
    }

    @Override
    public boolean handleRawData(byte[] bytes) {
        return false;
    }
}
