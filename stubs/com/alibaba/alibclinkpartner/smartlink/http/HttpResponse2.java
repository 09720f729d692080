// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// an HTTP answer: status code and body.
package com.alibaba.alibclinkpartner.smartlink.http;

public class HttpResponse2 {
    public int code;
    public String body;
}
