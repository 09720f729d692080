// Stand-in for the Pangle ad network library's memory bitmap cache (SDK core, not served): an LRU
// of decoded bitmaps up to an eighth of the heap, keyed by URL, size and scale type.
package vendor.net.lib.base.image;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

public class MemoryBitmapCache {
    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        return "#W" + maxWidth + "#H" + maxHeight + "#S" + scaleType + url;
    }

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap, byte[] data) {
        cache.put(key, bitmap);
    }
}
