// Stand-in for Alibaba Baichuan's trade result (not served): what kind of result it is.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public AlibcResultType resultType;
    public Object payResult;
}
