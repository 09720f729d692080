// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// the matrix apps and smart-link rules. There is no config server: both stay empty unless set.
package com.alibaba.alibclinkpartner.smartlink.config;

import android.content.Context;

import com.alibaba.alibclinkpartner.smartlink.data.MatrixAppData;
import com.alibaba.alibclinkpartner.smartlink.data.SmartLinkData;

public class ALSLConfigration {
    public static MatrixAppData sMatrixAPPData = new MatrixAppData();
    public static SmartLinkData sSmartLinkData = new SmartLinkData();

    public static void getMatrixAppList(Context context) {
    }

    public static void updateSmartLinkData(Context context, String appKey) {
    }
}
