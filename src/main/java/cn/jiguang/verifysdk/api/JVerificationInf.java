/*
 * Declares every SDK operation as an abstract method, so the facade can hold either implementation
 * through this one type without its callers changing. Results come back through listener or
 * callback arguments rather than return values, except for the two boolean checks and getActivity.
 * The overloads differ in which optional values the caller supplies, such as a timeout, a result
 * callback, an auto-finish flag, a page-event listener or a landscape layout.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.verifysdk.activity.CycleActivity;

import java.util.Set;

/** What JVerificationInterface forwards to: VerificationInfImpl (the SDK) or StubVerificationInf (inert). */
public abstract class JVerificationInf {

    public abstract boolean checkVerifyEnable(Context context);

    public abstract void clearPreLoginCache();

    public abstract void dismissLoginAuthActivity();

    public abstract void dismissLoginAuthActivity(boolean finish, RequestCallback<String> callback);

    /**
     * CtLoginActivity asks for type 1 and hosts whatever page object comes back.
     */
    public abstract CycleActivity getActivity(int activityType);

    public abstract void getSmsCode(Context context, String phone, String tempId, String signId, RequestCallback<String> callback);

    public abstract void getToken(Context context, int timeOut, VerifyListener listener);

    public abstract void getToken(Context context, VerifyListener listener);

    public abstract void init(Context context);

    /**
     * Of the three init forms, only those that take a RequestCallback report an outcome; the
     * one-argument form reports nothing, which leaves isInitSuccess as the way to check.
     */
    public abstract void init(Context context, int timeOut, RequestCallback<String> callback);

    public abstract void init(Context context, RequestCallback<String> callback);

    public abstract boolean isInitSuccess();

    /**
     * LoginSettings carries the auto-finish flag and the page-event listener that the
     * four-argument overload takes separately, and adds a timeout.
     */
    public abstract void loginAuth(Context context, LoginSettings settings, VerifyListener listener);

    public abstract void loginAuth(Context context, VerifyListener listener);

    public abstract void loginAuth(Context context, boolean isAutoFinish, VerifyListener listener);

    public abstract void loginAuth(Context context, boolean isAutoFinish, VerifyListener listener, AuthPageEventListener pageListener);

    public abstract void preLogin(Context context, int timeOut, PreLoginListener listener);

    public abstract void setCMDebug(boolean enable);

    public abstract void setControlWifiSwitch(boolean enable);

    public abstract void setCustomUIWithConfig(JVerifyUIConfig portraitConfig);

    /**
     * The second config is the landscape layout, while the one-argument form supplies only the
     * portrait one.
     */
    public abstract void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig);

    public abstract void setDebugMode(boolean enable);

    public abstract void setHosts(String hosts);

    public abstract void setLoginAuthLogo(String drawableResName);

    public abstract void setLoginAuthLogo(String drawableResName, String width, String height);

    public abstract void setSDKLoaclChannel(Set<String> channels);

    public abstract void setSmsIntervalTime(long interval);

    public abstract void setTest(Bundle options);
}
