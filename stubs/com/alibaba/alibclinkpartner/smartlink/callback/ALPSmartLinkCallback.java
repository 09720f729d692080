// Stand-in for Alibaba Baichuan link-partner's smart-link callback (not served): whether the app
// link opened, and the web fallback URL.
package com.alibaba.alibclinkpartner.smartlink.callback;

public interface ALPSmartLinkCallback {
    void getLinkUrl(boolean success, String appLinkUrl, String webResourceURL, int errCode);
}
