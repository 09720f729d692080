// Stand-in for Alibaba Baichuan's page open type (not served): the one value callers pick.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
