// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// told when an interceptor has finished with a URL.
package com.alibaba.baichuan.trade.biz.core.route.callback;

public interface InterceptorCallback {
    void onFinish(boolean handled);
}
