// Stand-in for the Pangle ad SDK's image request (SDK core, not served): fetches the image's bytes,
// stores them in the ImageCache under the request's cache key and answers its listener.
package com.bytedance.sdk.openadsdk.image2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.core.model.LoadTimer;

import vendor.net.lib.base.request.NetResponse;
import vendor.net.lib.base.request.RequestQueue;

public class ImageRequest implements Runnable {

    /** Told of the request's progress and result. */
    public interface ImageRequestListener {
        void onStart();

        void onResponse(String url, ImageBytes bytes);

        void onError(NetResponse<ImageBytes> response);

        void onSuccess(NetResponse<ImageBytes> response);
    }

    private final String url;
    private final ImageRequestListener listener;
    private final String cacheKey;
    private LoadTimer statsRecorder;

    public ImageRequest(String url, ImageRequestListener listener, int maxWidth, int maxHeight,
                        ImageView.ScaleType scaleType, Bitmap.Config config) {
        this.url = url;
        this.listener = listener;
        this.cacheKey = ImageCache.getInstance().getCacheKey(url, maxWidth, maxHeight, scaleType);
    }

    public void setStatsRecorder(LoadTimer statsRecorder) {
        this.statsRecorder = statsRecorder;
    }

    @Override
    public void run() {
        listener.onStart();
        NetResponse<byte[]> fetched = RequestQueue.fetch(url);
        if (!fetched.isSuccess()) {
            listener.onError(NetResponse.<ImageBytes>failure(fetched.error));
            return;
        }
        ImageBytes bytes = new ImageBytes(fetched.result);
        ImageCache.getInstance().put(cacheKey, fetched.result);
        listener.onResponse(url, bytes);
        listener.onSuccess(NetResponse.success(bytes));
    }
}
