// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the secure storage service (signing, device umid).
package com.ali.auth.third.core.service;

import java.util.TreeMap;

public interface StorageService {
    String signMap(String key, TreeMap<String, String> map);

    String getUmid();

    void setUmid(String umid);
}
