// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// one smart-link rule: URL patterns, excluded app keys, and the targets to try.
package com.alibaba.alibclinkpartner.smartlink.data;

import java.util.ArrayList;
import java.util.List;

public class SmartLinkDetail {
    public List<String> patterns = new ArrayList<>();
    public List<String> excludes = new ArrayList<>();
    public List<String> targets = new ArrayList<>();
}
