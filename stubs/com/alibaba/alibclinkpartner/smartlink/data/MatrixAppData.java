// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// the matrix apps by target name.
package com.alibaba.alibclinkpartner.smartlink.data;

import java.util.HashMap;
import java.util.Map;

public class MatrixAppData {
    public final Map<String, MatrixAppInfoDetail> appinfo = new HashMap<>();
}
