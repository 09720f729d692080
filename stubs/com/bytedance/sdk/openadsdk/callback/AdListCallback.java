// Stand-in for the Pangle ad SDK's ad-list callback (SDK core, not served).
package com.bytedance.sdk.openadsdk.callback;

import com.bytedance.sdk.openadsdk.core.model.Ad;

import java.util.List;

public interface AdListCallback {
    void onResult(boolean ok, List<Ad> ads);
}
