// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// the trade WebView's URL interceptor chain.
package com.alibaba.baichuan.trade.biz.webview;

import android.webkit.WebView;

import com.alibaba.baichuan.trade.biz.core.route.base.UrlRequest;
import com.alibaba.baichuan.trade.biz.core.route.callback.InterceptorCallback;

public class AlibcUrlBus {
    /** Handles a URL instead of the WebView when it returns true. */
    public interface IUrlInterceptor {
        boolean interceptor(WebView webView, String url, InterceptorCallback callback, UrlRequest urlRequest);
    }
}
