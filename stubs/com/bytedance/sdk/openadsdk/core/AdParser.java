// Stand-in for the Pangle ad SDK's ad parser (SDK core, not served): an ad from its JSON (its id).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.Ad;

import org.json.JSONObject;

public class AdParser {
    public static Ad parse(JSONObject json) {
        Ad ad = new Ad();
        ad.setId(json.optString("id", null));
        return ad;
    }
}
