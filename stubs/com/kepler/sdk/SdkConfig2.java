// Stand-in for the JD Kepler SDK's configuration (JD's server sends it at init; no server here): the
// menu items to show and the JD pages they open, empty until set.
package com.kepler.sdk;

public class SdkConfig2 {
    private static final SdkConfig2 INSTANCE = new SdkConfig2();

    public String[] itemIds;
    public String orderUrl;
    public String historyUrl;
    public String searchUrl;
    public String noMessageUrl;

    public static SdkConfig2 getInstance() {
        return INSTANCE;
    }

    public String[] getItemIds() {
        return itemIds;
    }

    public String getOrderUrl() {
        return orderUrl;
    }
}
