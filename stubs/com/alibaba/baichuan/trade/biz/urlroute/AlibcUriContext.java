// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// a URL's query parameters.
package com.alibaba.baichuan.trade.biz.urlroute;

import android.net.Uri;

public class AlibcUriContext {
    private final Uri uri;

    public AlibcUriContext(String url) {
        this.uri = Uri.parse(url);
    }

    public String getQueryParameter(String name) {
        return uri.isHierarchical() ? uri.getQueryParameter(name) : null;
    }
}
