// Stand-in for the Pangle ad SDK's loaded image bytes (SDK core, not served).
package com.bytedance.sdk.openadsdk.image2;

public class ImageBytes {
    public final byte[] data;

    public ImageBytes(byte[] data) {
        this.data = data;
    }

    public boolean isValid() {
        return data != null && data.length > 0;
    }
}
