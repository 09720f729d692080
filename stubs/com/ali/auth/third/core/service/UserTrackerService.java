// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the usage-tracking service.
package com.ali.auth.third.core.service;

import java.util.Map;

public interface UserTrackerService {
    void send(String page, Map<String, String> args);
}
