// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// what every report event carries: target, URL and degrade type.
package com.alibaba.alibclinkpartner.smartlink.report.event;

import com.alibaba.alibclinkpartner.smartlink.config.ALSLUri;

public class BaseEvent {
    public String target;
    public String url;
    public ALSLUri.ALSLdegradeType degradeType;
}
