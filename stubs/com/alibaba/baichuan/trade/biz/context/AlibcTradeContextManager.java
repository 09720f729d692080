// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// the trade context of each trade WebView.
package com.alibaba.baichuan.trade.biz.context;

import android.webkit.WebView;

import java.util.Map;
import java.util.WeakHashMap;

public class AlibcTradeContextManager {
    private static final Map<WebView, AlibcTradeContext> contexts = new WeakHashMap<>();

    public static synchronized void setContext(WebView webView, AlibcTradeContext context) {
        contexts.put(webView, context);
    }

    public static synchronized AlibcTradeContext getContext(WebView webView) {
        return webView != null ? contexts.get(webView) : null;
    }
}
