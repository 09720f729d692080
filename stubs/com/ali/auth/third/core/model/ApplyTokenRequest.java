// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the body of a login-token application.
package com.ali.auth.third.core.model;

import java.util.Map;

public class ApplyTokenRequest {
    public String appName;
    public int site;
    public long t;
    public String sdkVersion;
    public Map<String, String> ext;
}
