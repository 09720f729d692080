// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// the trade page open in a WebView: its activity, callback and parameters.
package com.alibaba.baichuan.trade.biz.context;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AlibcTradeContext {
    public WeakReference<Activity> activity;
    public AlibcTradeCallback callback;
    public AlibcTradeShowParam showParam;
    public AlibcTradeTaokeParam taokeParam;
    public Map<String, String> urlParam;
}
