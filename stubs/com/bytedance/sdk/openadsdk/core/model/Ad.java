// Stand-in for the Pangle ad SDK's ad model (SDK core, not served; the ad server cannot be had):
// an ad's id and its extra settings.
package com.bytedance.sdk.openadsdk.core.model;

public class Ad {
    private String id;
    private AdExtra adExtra;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public AdExtra getAdExtra() { return adExtra; }
    public void setAdExtra(AdExtra adExtra) { this.adExtra = adExtra; }
}
