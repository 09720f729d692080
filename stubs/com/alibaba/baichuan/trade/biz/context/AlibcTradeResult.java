// Stand-in for Alibaba Baichuan's trade result (not served): callers only receive it.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
