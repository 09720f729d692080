// Stand-in for the Pangle ad SDK's bitmap helpers (SDK core, not served): decode a data: URL
// (base64) or a local file path, and scale.
package com.bytedance.sdk.openadsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapUtils {
    public static Bitmap decode(String source) {
        if (source == null || source.isEmpty()) {
            return null;
        }
        if (source.startsWith("data:")) {
            int comma = source.indexOf(',');
            byte[] bytes = Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return BitmapFactory.decodeFile(source);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }
}
