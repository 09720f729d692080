// Stand-in for a second China Unicom one-tap login SDK (com.sdk, not served): the authorisation-code
// request; SDKManager does the work.
package com.sdk.mobile.manager.oauth.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.sdk.base.module.manager.SDKManager;

public class OauthManager {

    private static OauthManager instance;

    private final Context context;

    private OauthManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new OauthManager(context);
        }
        return instance;
    }

    public void getAuthoriseCode(int authType, CallBack<Object> callBack) {
        SDKManager.requestCode(context, authType, callBack);
    }
}
