// Stand-in for the Pangle ad network library's error (SDK core, not served): a failed request.
package com.bytedance.sdk.adnet.err;

public class VAdError extends Exception {
    public VAdError(String message) {
        super(message);
    }

    public VAdError(Throwable cause) {
        super(cause);
    }
}
