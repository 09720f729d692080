// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// the affiliate (taoke) ids of a trade page.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeTaokeParam {
    public String pid;
    public String adzoneid;
}
