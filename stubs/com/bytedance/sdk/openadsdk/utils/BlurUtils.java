// Stand-in for the Pangle ad SDK's background blur (SDK core, not served): a box blur of the bitmap
// in place (radius from the blur type: 2 or 3, else 1).
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.core.model.Ad;

public class BlurUtils {
    public static Bitmap blur(Context context, Ad ad, String key, String tag, Bitmap bitmap, boolean cache, int type) {
        if (bitmap == null || !bitmap.isMutable()) {
            return bitmap;
        }
        int radius = type == 2 || type == 3 ? type : 1;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        int[] dst = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = Math.min(w - 1, Math.max(0, x + dx));
                        int yy = Math.min(h - 1, Math.max(0, y + dy));
                        int p = src[yy * w + xx];
                        a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF; n++;
                    }
                }
                dst[y * w + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        bitmap.setPixels(dst, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
