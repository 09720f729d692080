// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// whether smart links are on, and for what share of devices (out of 10000).
package com.alibaba.alibclinkpartner.smartlink.data;

public class SmartLinkSwitch {
    public boolean smartLinkSwitch;
    public int smartLinkGray;
}
