// Stand-in for the Pangle ad SDK's TTImage (SDK core, not served): an ad image's width, height,
// URL and duration, in that constructor order as Pangle declares it.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final int width;
    private final int height;
    private final String imageUrl;
    private final double duration;

    public TTImage(int width, int height, String imageUrl, double duration) {
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
        this.duration = duration;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getImageUrl() { return imageUrl; }
    public double getDuration() { return duration; }
}
