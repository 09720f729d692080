// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// how a trade page is shown: open type, fallback URL and mode, back URL, client app.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeShowParam {
    public enum OpenType { Auto, Native, H5 }

    private OpenType openType = OpenType.Auto;
    private String backUrl;
    private String degradeUrl;
    private String nativeOpenFailedMode;
    private String clientType;

    public OpenType getOpenType() { return openType; }
    public void setOpenType(OpenType openType) { this.openType = openType; }
    public String getBackUrl() { return backUrl; }
    public void setBackUrl(String backUrl) { this.backUrl = backUrl; }
    public String getDegradeUrl() { return degradeUrl; }
    public void setDegradeUrl(String degradeUrl) { this.degradeUrl = degradeUrl; }
    public String getNativeOpenFailedMode() { return nativeOpenFailedMode; }
    public void setNativeOpenFailedMode(String mode) { this.nativeOpenFailedMode = mode; }
    public String getClientType() { return clientType; }
    public void setClientType(String clientType) { this.clientType = clientType; }
}
