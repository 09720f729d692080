// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// how to open one app of the matrix: package, URI rule, intent action, download page.
package com.alibaba.alibclinkpartner.smartlink.data;

public class MatrixAppInfoDetail {
    public String packageName;
    public String uri;
    public String action;
    public String downloadUrl;
}
