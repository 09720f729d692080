// Stand-in for Alibaba Baichuan's Taoke (affiliate) parameters (not served): the fields callers set.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;
    public String adzoneid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setSubPid(String subPid) {
        this.subPid = subPid;
    }
}
