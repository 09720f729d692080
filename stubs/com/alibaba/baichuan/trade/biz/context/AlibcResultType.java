// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// the kinds of trade result.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType { TYPEPAY, TYPECART }
