// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// a report event.
package com.alibaba.alibclinkpartner.smartlink.report.event;

public class JumpSuccessEvent extends BaseEvent {
    public String openedTarget;
}
