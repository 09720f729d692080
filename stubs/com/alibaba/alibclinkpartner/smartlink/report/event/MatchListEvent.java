// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// a report event.
package com.alibaba.alibclinkpartner.smartlink.report.event;

import java.util.List;

public class MatchListEvent extends BaseEvent {
    public List<String> targets;
}
