// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// opens item, shop and Taobao pages in the Taobao app. With no Taobao app every jump fails at once
// and the callback gets the web fallback URL.
package com.alibaba.baichuan.trade.biz.applink.adapter;

import android.app.Activity;

import com.alibaba.alibclinkpartner.smartlink.callback.ALPSmartLinkCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTaokeParam;

import java.util.Map;

public class AlibcApplink {
    private static final AlibcApplink INSTANCE = new AlibcApplink();

    public static AlibcApplink getInstance() {
        return INSTANCE;
    }

    public boolean isApplinkSupported(String type) {
        return false;
    }

    private boolean fail(String fallbackUrl, ALPSmartLinkCallback callback) {
        if (callback != null) {
            callback.getLinkUrl(false, null, fallbackUrl, -1);
        }
        return false;
    }

    public boolean jumpDetail(Activity activity, String itemId, String originUrl, String failMode, String backUrl,
                              String clientType, AlibcTradeTaokeParam taoke, Map<String, String> urlParam,
                              ALPSmartLinkCallback callback) {
        return fail(originUrl, callback);
    }

    public boolean jumpShop(Activity activity, String sellerId, String originUrl, String failMode, String backUrl,
                            String clientType, AlibcTradeTaokeParam taoke, Map<String, String> urlParam,
                            ALPSmartLinkCallback callback) {
        return fail(originUrl, callback);
    }

    public boolean jumpTBURI(Activity activity, String url, String originUrl, String failMode, String backUrl,
                             String clientType, AlibcTradeTaokeParam taoke, Map<String, String> urlParam,
                             ALPSmartLinkCallback callback) {
        return fail(originUrl, callback);
    }
}
