// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// the SDK's state: context, app key, version and switches.
package com.alibaba.alibclinkpartner.smartlink.config;

import android.content.Context;

public class ALSLContext {
    private static final ALSLContext INSTANCE = new ALSLContext();

    public Context mContext;
    public String appkey;
    public String ALSLSDKVersion = "1.0.0";
    public boolean disableSmartLink;
    private boolean init;

    public static ALSLContext instance() {
        return INSTANCE;
    }

    public void initContext(Context context, String appkey) {
        this.mContext = context.getApplicationContext();
        this.appkey = appkey;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }
}
