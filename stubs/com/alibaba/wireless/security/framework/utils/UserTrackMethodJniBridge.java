// Stand-in for Alibaba SecurityGuard (its native core and report server cannot be had):
// the user-track records it would send through its native bridge, kept in memory.
package com.alibaba.wireless.security.framework.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserTrackMethodJniBridge {
    private static final List<List<Object>> records = new ArrayList<>();

    public static synchronized void addUtRecord(String id, int a, int b, String version, long time, String extra,
                                                String sign, String deleted, String name, String value) {
        records.add(Arrays.<Object>asList(id, a, b, version, time, extra, sign, deleted, name, value));
    }

    public static synchronized List<List<Object>> getRecords() {
        return new ArrayList<>(records);
    }
}
