// Stand-in for Alibaba Baichuan's login callback (not served): the two results callers override.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code, String openId, String userNick);

    void onFailure(int code, String msg);
}
