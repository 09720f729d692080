// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// what to open: the target app, the URL, how to degrade, and the extra parameters.
package com.alibaba.alibclinkpartner.smartlink.config;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class ALSLUri {
    public enum ALSLdegradeType { NONE, H5, Download }

    /** May veto the intent that opens the target app. */
    public interface IntentProcessor {
        boolean process(Intent intent, String packageName, String activityName, Context context);
    }

    public String target;
    public String url;
    public String backUrl;
    public String degradeH5Url;
    public ALSLdegradeType degradeType = ALSLdegradeType.H5;
    public String packageName;
    public String module;
    public String bcFlSrc;
    public HashMap<String, Object> extraParam;
    public IntentProcessor intentProcessor;
}
