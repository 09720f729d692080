package com.bytedance.sdk.openadsdk.image;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.core.ErrorCodes;
import com.bytedance.sdk.openadsdk.stats.StatsReporter;
import com.bytedance.sdk.openadsdk.stats.event.ImageLoadEvent;

import vendor.net.lib.base.image.BitmapLoader;
import vendor.net.lib.base.request.NetResponse;

public class TrackingImageListener extends NoopImageListener {

    public boolean enabled;
    public ImageLoadEvent tracker;

    public TrackingImageListener(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            this.tracker = ImageLoadEvent.create();
        }
    }

    public void markStart(String type) {
        if (enabled && tracker != null) {
            tracker.markStart(type);
        }
    }

    public void markSuccess(String type) {
        if (enabled && tracker != null) {
            tracker.markSuccess(type);
        }
    }

    public void markFailure(String type) {
        if (enabled && tracker != null) {
            tracker.markFailure(type);
        }
    }

    public void markCancel(String type) {
        if (enabled && tracker != null) {
            tracker.markCancel(type);
        }
    }

    public void setStatus(int status) {
        if (enabled && tracker != null) {
            tracker.setStatus(status);
        }
    }

    @Override
    public void onError(NetResponse<Bitmap> error) {
        if (!enabled) return;
        if (tracker != null) {
            tracker.setErrorCode(201).setErrorMessage(ErrorCodes.getMessage(201));
            StatsReporter.getInstance().report(tracker);
        }
    }

    @Override
    public void onResponse(BitmapLoader.ImageContainer response, boolean isImmediate) {
        if (!enabled) return;
        if (tracker != null && (response == null || response.getBitmap() == null)) {
            tracker.setErrorCode(202).setErrorMessage(ErrorCodes.getMessage(202));
            StatsReporter.getInstance().report(tracker);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(NetResponse<Bitmap> error) {
    }

    @Override
    public void onRelease() {
    }

}
