// Stand-in for the Umeng Share SDK (com.umeng.socialize), whose platform services can't be had here.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a resource or a bitmap. */
public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public final int resId;
    public final Bitmap bitmap;
    public CompressStyle compressStyle;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.resId = 0;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
