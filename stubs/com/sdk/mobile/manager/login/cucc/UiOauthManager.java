// Stand-in for a second China Unicom one-tap login SDK (com.sdk, not served): the login request (number
// and token); SDKManager does the work.
package com.sdk.mobile.manager.login.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.sdk.base.module.manager.SDKManager;

public class UiOauthManager {

    private static UiOauthManager instance;

    private final Context context;

    private UiOauthManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UiOauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new UiOauthManager(context);
        }
        return instance;
    }

    public void login(int authType, CallBack<Object> callBack) {
        SDKManager.requestLogin(context, authType, callBack);
    }
}
