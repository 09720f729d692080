// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// the smart-link rules, none until fetched.
package com.alibaba.alibclinkpartner.smartlink.data;

import java.util.List;

public class SmartLinkData {
    public List<SmartLinkDetail> data;
}
