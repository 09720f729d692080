// Stand-in for the Pangle gecko preloader's output buffer interface (SDK core, not served).
package com.bytedance.sdk.openadsdk.preload.geckox.buffer.a;

import java.io.IOException;

public interface OutputSink {
    void write(byte[] buffer, int offset, int length) throws IOException;
}
