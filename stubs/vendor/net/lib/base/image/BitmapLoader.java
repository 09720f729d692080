// Stand-in for the Pangle ad network library's bitmap loader (SDK core, not served): answers from
// the bitmap cache when it holds the URL, else fetches it on the request queue, decodes it, stores
// it in the cache and answers on the main thread.
package vendor.net.lib.base.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.err.VAdError;

import vendor.net.lib.base.request.NetResponse;
import vendor.net.lib.base.request.RequestQueue;

public class BitmapLoader {

    /** Told how a load went. */
    public interface ImageListener {
        void onStart();

        void onResponse(ImageContainer response, boolean isImmediate);

        void onRelease();

        void onResult(NetResponse<Bitmap> result);

        void onError(NetResponse<Bitmap> error);

        /** True when the listener used the raw bytes itself and no bitmap is needed. */
        boolean handleRawData(byte[] bytes);
    }

    /** A loaded bitmap and the URL it came from. */
    public static class ImageContainer {
        private final Bitmap bitmap;
        private final String requestUrl;

        public ImageContainer(Bitmap bitmap, String requestUrl) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getRequestUrl() {
            return requestUrl;
        }
    }

    private final RequestQueue queue;
    private final MemoryBitmapCache cache;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BitmapLoader(RequestQueue queue, MemoryBitmapCache cache) {
        this.queue = queue;
        this.cache = cache;
    }

    public void load(final String url, final ImageListener listener) {
        listener.onStart();
        final String key = cache.getCacheKey(url, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
        Bitmap cached = cache.getBitmap(key);
        if (cached != null) {
            listener.onResponse(new ImageContainer(cached, url), true);
            listener.onResult(NetResponse.success(cached));
            return;
        }
        queue.add(() -> {
            NetResponse<byte[]> fetched = RequestQueue.fetch(url);
            if (!fetched.isSuccess()) {
                deliverError(listener, fetched.error);
                return;
            }
            byte[] bytes = fetched.result;
            if (listener.handleRawData(bytes)) {
                return;
            }
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                deliverError(listener, new VAdError("not an image: " + url));
                return;
            }
            cache.putBitmap(key, bitmap, bytes);
            mainHandler.post(() -> {
                listener.onResponse(new ImageContainer(bitmap, url), false);
                listener.onResult(NetResponse.success(bitmap));
            });
        });
    }

    private void deliverError(final ImageListener listener, final VAdError error) {
        mainHandler.post(() -> listener.onError(NetResponse.<Bitmap>failure(error)));
    }
}
