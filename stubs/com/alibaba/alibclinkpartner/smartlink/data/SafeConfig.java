// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// the back-URL whitelist and how long it is valid.
package com.alibaba.alibclinkpartner.smartlink.data;

import java.util.List;

public class SafeConfig {
    private long validtime;
    private List<String> whiteList;

    public void setValidtime(long validtime) { this.validtime = validtime; }
    public long getValidtime() { return validtime; }
    public void setWhiteList(List<String> whiteList) { this.whiteList = whiteList; }
    public List<String> getWhiteList() { return whiteList; }
}
