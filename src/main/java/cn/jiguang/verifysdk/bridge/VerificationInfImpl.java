/*
 * Bridges the public JVerificationInf API onto the static VerifyManager by converting each public
 * listener, settings and UI-config type into its authpage counterpart. Each to... helper wraps a
 * non-null listener in an anonymous authpage callback that forwards every argument unchanged, and
 * returns null for a null listener, so VerifyManager gets null exactly when the caller passed
 * null. toUIConfig copies a JVerifyUIConfig field by field into a fresh AuthPageConfigBuilder and
 * builds it, and toLoginConfig copies LoginSettings into a new LoginConfig. Callback results reach
 * the caller's listener through these wrappers, on whatever thread VerifyManager invokes them.
 */
package cn.jiguang.verifysdk.bridge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.jiguang.verifysdk.activity.CycleActivity;
import cn.jiguang.verifysdk.activity.VerifyLoginActivity;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInf;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.telecom.VerifyManager;
import cn.jiguang.verifysdk.data.VerifyCustomView;

import java.util.Set;

public class VerificationInfImpl extends JVerificationInf {

    /**
     * Builds an adapter whose onResult passes the code and string straight to the caller's
     * PreLoginListener.
     */
    private cn.jiguang.verifysdk.authpage.PreLoginCallback toPreLoginCallback(final PreLoginListener listener) {
        cn.jiguang.verifysdk.authpage.PreLoginCallback newListener = null;
        // Returning null instead of an adapter lets VerifyManager see that no listener was given;
        // an adapter around null would throw on its first result.
        if (listener != null) {
            newListener = new cn.jiguang.verifysdk.authpage.PreLoginCallback() {
                @Override
                public void onResult(int i, String phone) {
                    listener.onResult(i, phone);
                }
            };
        }
        return newListener;
    }

    /**
     * Shared by init, getSmsCode and dismissLoginAuthActivity, so all three report to
     * RequestCallback through the same code-and-string pair.
     */
    private cn.jiguang.verifysdk.authpage.ResultCallback<String> toResultCallback(final RequestCallback<String> listener) {
        cn.jiguang.verifysdk.authpage.ResultCallback<String> newListener = null;
        if (listener != null) {
            newListener = new cn.jiguang.verifysdk.authpage.ResultCallback<String>() {
                @Override
                public void onResult(int i, String phone) {
                    listener.onResult(i, phone);
                }
            };
        }
        return newListener;
    }

    /**
     * Used by both getToken overloads and all four loginAuth overloads; the code, the string and
     * the operator are forwarded in the same order.
     */
    private cn.jiguang.verifysdk.authpage.LoginListener toVerifyCallback(final VerifyListener listener) {
        cn.jiguang.verifysdk.authpage.LoginListener newListener = null;
        if (listener != null) {
            newListener = new cn.jiguang.verifysdk.authpage.LoginListener() {
                @Override
                public void onResult(int i, String phone, String operator) {
                    listener.onResult(i, phone, operator);
                }
            };
        }
        return newListener;
    }

    /**
     * Used inside toLoginConfig and also directly by the four-argument loginAuth; onEvent hands
     * cmd and msg over unchanged.
     */
    private cn.jiguang.verifysdk.authpage.AuthPageEventCallback toAuthPageEventCallback(
            final AuthPageEventListener listener) {
        cn.jiguang.verifysdk.authpage.AuthPageEventCallback newListener = null;
        if (listener != null) {
            newListener = new cn.jiguang.verifysdk.authpage.AuthPageEventCallback() {

                @Override
                public void onEvent(int cmd, String msg) {
                    listener.onEvent(cmd, msg);
                }
            };
        }
        return newListener;
    }

    /**
     * The adapter keeps the listener captured at conversion time, so replacing a custom view's
     * callback after setCustomUIWithConfig does not affect the config already built.
     */
    private cn.jiguang.verifysdk.authpage.UIClickCallback toUIClickCallback(
            final JVerifyUIClickCallback listener) {
        cn.jiguang.verifysdk.authpage.UIClickCallback newListener = null;
        if (listener != null) {
            newListener = new cn.jiguang.verifysdk.authpage.UIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    listener.onClicked(context, view);
                }
            };
        }
        return newListener;
    }

    /**
     * Returns null for a null config.
     */
    private cn.jiguang.verifysdk.authpage.AuthPageConfig toUIConfig(JVerifyUIConfig config) {
        cn.jiguang.verifysdk.authpage.AuthPageConfig newConfig = null;
        if (config != null) {
            cn.jiguang.verifysdk.authpage.AuthPageConfig.AuthPageConfigBuilder builder =
                    new cn.jiguang.verifysdk.authpage.AuthPageConfig.AuthPageConfigBuilder();
            // Several builder calls take two config values together, e.g. the toast switch with
            // its text, the clause colours, and each clause name with its URL, so both halves are
            // always set together.
            builder.setToast(config.isEnableHintToast(), config.getHintToast());
            builder.setPrivacyColors(config.getClauseBaseColor(), config.getClauseColor());
            builder.setAppPrivacyNavTitle1(config.getAppPrivacyNavTitle1());
            builder.setAppPrivacyNavTitle2(config.getAppPrivacyNavTitle2());
            builder.setClause(config.getClauseName(), config.getClauseUrl());
            builder.setClauseTwo(config.getClauseNameTwo(), config.getClauseUrlTwo());
            builder.setAuthBGImgPath(config.getAuthBGImgPath());
            builder.setAuthBGGifPath(config.getAuthBGGifPath());
            builder.setAuthBGVideo(config.getAuthBGVideoPath(), config.getAuthBGVideoImgPath());
            builder.setCheckedImgPath(config.getCheckedImgPath());

            // Dialog geometry is copied only in dialog mode; otherwise the config's dialog width,
            // height, offsets and bottom flag are ignored and the builder keeps its own dialog
            // settings.
            if (config.isDialogMode()) {
                builder.setDialogLayout(
                        config.getDialogWidth(),
                        config.getDialogHeight(),
                        config.getDialogOffsetX(),
                        config.getDialogOffsetY(),
                        config.isDialogBottom());
            }
            builder.setLogBtnBottomOffsetY(config.getLogBtnBottomOffsetY());
            builder.setLogBtnHeight(config.getLogBtnHeight());
            builder.setLogBtnBackgroundPath(config.getLogBtnBackgroundPath());
            builder.setLogBtnOffsetX(config.getLogBtnOffsetX());
            builder.setLogBtnOffsetY(config.getLogBtnOffsetY());
            builder.setLogBtnText(config.getLogBtnText());
            builder.setLogBtnTextColor(config.getLogBtnTextColor());
            // The button text size is cast to int, dropping the fraction toward zero, e.g. 15.8
            // becomes 15; the other sizes in this method are passed without such a cast.
            builder.setLogBtnTextSize((int) config.getLogBtnTextSize());
            builder.setLogBtnTextBold(config.isLogBtnTextBold());
            builder.setLogBtnWidth(config.getLogBtnWidth());
            builder.setLogoHeight(config.getLogoHeight());
            builder.setLogoHidden(config.isLogoHidden());
            builder.setLogoResName(config.getLogoResName());
            builder.setLogoOffsetBottomY(config.getLogoOffsetBottomY());
            builder.setLogoOffsetX(config.getLogoOffsetX());
            // The config's logo Y offset feeds the builder's logo top margin; the names differ but
            // the value passes unchanged.
            builder.setLogoTopMargin(config.getLogoOffsetY());
            builder.setLogoWidth(config.getLogoWidth());
            builder.setNavColor(config.getNavColor());
            builder.setNavHidden(config.isNavHidden());
            builder.setNavReturnBtnHeight(config.getNavReturnBtnHeight());
            builder.setNavReturnBtnHidden(config.isNavReturnBtnHidden());
            builder.setNavReturnBtnOffsetX(config.getNavReturnBtnOffsetX());
            builder.setNavReturnBtnOffsetY(config.getNavReturnBtnOffsetY());
            builder.setNavReturnBtnRightOffsetX(config.getNavReturnBtnRightOffsetX());
            builder.setNavReturnBtnWidth(config.getNavReturnBtnWidth());
            builder.setNavBackIcon(config.getNavReturnImgPath());
            builder.setNavTitle(config.getNavText());
            builder.setNavTitleColor(config.getNavTextColor());
            builder.setNavTextSize(config.getNavTextSize());
            builder.setNavTextBold(config.isNavTextBold());
            builder.setNavTransparent(config.isNavTransparent());
            builder.setNeedCloseAnim(config.isNeedCloseAnim());
            builder.setNeedStartAnim(config.isNeedStartAnim());
            builder.setNumberColor(config.getNumberColor());
            builder.setNumberLayoutHeight(config.getNumberFieldHeight());
            builder.setNumberBold(config.isNumberTextBold());
            builder.setNumberFieldOffsetBottomY(config.getNumberFieldOffsetBottomY());
            builder.setNumberLayoutWidth(config.getNumberFieldWidth());
            builder.setNumberSize(Float.valueOf(config.getNumberSize()));
            builder.setNumberOffsetX(config.getNumberOffsetX());
            builder.setNumFieldOffsetY(config.getNumFieldOffsetY());
            builder.setPrivacyCheckboxHidden(config.isPrivacyCheckboxHidden());
            builder.setPrivacyCheckboxInCenter(config.isPrivacyCheckboxInCenter());
            builder.setPrivacyCheckboxSize(config.getPrivacyCheckboxSize());
            builder.setPrivacyNavColor(config.getPrivacyNavColor());
            builder.setPrivacyNavReturnBtn(config.getPrivacyNavReturnBtn());
            builder.setPrivacyNavTitleTextColor(config.getPrivacyNavTitleTextColor());
            builder.setPrivacyNavTitleTextBold(config.isPrivacyNavTitleTextBold());
            builder.setPrivacyNavTitleTextSize(config.getPrivacyNavTitleTextSize());
            builder.setPrivacyOffsetX(config.getPrivacyOffsetX());
            builder.setPrivacyOffsetY(config.getPrivacyOffsetY());
            builder.setCheckboxChecked(config.privacyState());
            builder.setPrivacyStatusBarColorWithNav(config.isPrivacyStatusBarColorWithNav());
            builder.setPrivacyStatusBarDarkMode(config.isPrivacyStatusBarDarkMode());
            builder.setPrivacyStatusBarHidden(config.isPrivacyStatusBarHidden());
            builder.setPrivacyStatusBarTransparent(config.isPrivacyStatusBarTransparent());
            // The four privacy text pieces go in one call in the order start, and1, and2, end, so
            // all four are replaced together.
            builder.setPrivacyParts(config.getPrivacyClauseStart(),
                    config.getPrivacyClauseAnd1(),
                    config.getPrivacyClauseAnd2(),
                    config.getPrivacyClauseEnd());
            builder.setPrivacyTextGravityCenter(config.isPrivacyTextGravityCenter());
            builder.setPrivacyTextSize(config.getPrivacyTextSize());
            builder.setPrivacyTextWidth(config.getPrivacyTextWidth());
            builder.setPrivacyTextBold(config.isPrivacyTextBold());
            builder.setPrivacyUnderlineText(config.isPrivacyUnderlineText());
            builder.setPrivacyTopOffsetY(config.getPrivacyTopOffsetY());
            builder.setPrivacyVirtualButtonTransparent(config.isPrivacyVirtualButtonTransparent());
            builder.setPrivacyWithBookTitleMark(config.isPrivacyWithBookTitleMark());
            builder.setSloganBottomOffsetY(config.getSloganBottomOffsetY());
            builder.setSloganHidden(config.isSloganHidden());
            builder.setSloganTextBold(config.isSloganTextBold());
            builder.setSloganOffsetX(config.getSloganOffsetX());
            builder.setSloganOffsetY(config.getSloganOffsetY());
            builder.setSloganTextColor(config.getSloganTextColor());
            builder.setSloganTextSize(config.getSloganTextSize());
            builder.setStatusBarColorWithNav(config.isStatusBarColorWithNav());
            builder.setStatusBarDarkMode(config.isStatusBarDarkMode());
            builder.setStatusBarHidden(config.isStatusBarHidden());
            builder.setStatusBarTransparent(config.isStarusBarTransparent());
            builder.setUncheckedImgPath(config.getUncheckedImgPath());
            builder.setVirtualButtonTransparent(config.isVirtualButtonTransparent());
            // Each custom view becomes one clickable builder item, in the order getCustomViews
            // returns them; a null list would make this loop throw NullPointerException.
            for(VerifyCustomView customView : config.getCustomViews()) {
                // navControl views go through addClickItem without a finish flag; all others go
                // through addTaggedClickItem together with finishFlag. Both branches convert the
                // callback the same way, and a null callback gives a null click listener.
                if(customView.navControl) {
                    final JVerifyUIClickCallback listener = customView.callback;
                    cn.jiguang.verifysdk.authpage.UIClickCallback newListener = toUIClickCallback(listener);
                    builder.addClickItem(customView.view, newListener);
                }else {
                    final JVerifyUIClickCallback listener = customView.callback;
                    cn.jiguang.verifysdk.authpage.UIClickCallback newListener = toUIClickCallback(listener);
                    builder.addTaggedClickItem(customView.view, customView.finishFlag, newListener);
                }
            }
            // The loading view and its animation are set as one pair after all custom views and
            // just before build.
            builder.setCustomLoadingView(config.getCustomLoadingView(), config.getLoadingAnimation());
            // A new builder is created for every call, so no settings carry over from an earlier
            // conversion.
            newConfig = builder.build();
        }
        return newConfig;
    }

    /**
     * A null LoginSettings gives a null LoginConfig, which VerifyManager receives as it is.
     */
    private cn.jiguang.verifysdk.authpage.LoginConfig toLoginConfig(LoginSettings settings) {
        cn.jiguang.verifysdk.authpage.LoginConfig newConfig = null;
        if (settings != null) {
            newConfig = new cn.jiguang.verifysdk.authpage.LoginConfig();
            // The page event listener nested in the settings is wrapped as well; if there is none,
            // the LoginConfig gets a null callback.
            newConfig.setAuthPageEventCallback(toAuthPageEventCallback(settings.getAuthPageEventListener()));
            newConfig.setAutoFinish(settings.isAutoFinish());
            // The timeout is copied with no range check, so zero or negative values reach
            // VerifyManager unchanged.
            newConfig.setTimeout(settings.getTimeout());
        }
        return newConfig;
    }

    @Override
    public boolean checkVerifyEnable(Context context) {
        // Answered entirely by VerifyManager; nothing needs converting for a Context and a boolean
        // result.
        return VerifyManager.checkVerifyEnable(context);
    }

    @Override
    public void clearPreLoginCache() {
        VerifyManager.clearPreLoginCache();
    }

    @Override
    public void dismissLoginAuthActivity() {
        VerifyManager.dismissLoginAuthActivity();
    }

    @Override
    public void dismissLoginAuthActivity(boolean msg, RequestCallback<String> callback) {
        // The boolean is forwarded unchanged and only the callback is wrapped; a null callback
        // reaches VerifyManager as null.
        VerifyManager.dismissLoginAuthActivity(msg, toResultCallback(callback));
    }

    @Override
    public CycleActivity getActivity(int activityType) {
        // Maps type codes to new activity instances: 1 gives VerifyLoginActivity, 2
        // CustomAuthActivity, 3 LoginAuthActivity. Each call creates a new object, and any other
        // code, including 0 or a negative one, returns null.
        if (1 == activityType) {
            return new VerifyLoginActivity();
        } else if (2 == activityType) {
            return new CustomAuthActivity();
        } else if (3 == activityType) {
            return new LoginAuthActivity();
        } else {
            return null;
        }
    }

    @Override
    public void getSmsCode(Context context, String phone, String tempId, String signId, RequestCallback<String> callback) {
        // Phone, template id and sign id pass through without any check; only the callback is
        // adapted.
        VerifyManager.getSmsCode(context, phone, tempId, signId, toResultCallback(callback));
    }

    @Override
    public void getToken(Context context, int timeOut, VerifyListener listener) {
        // The timeout is forwarded as given; the overload without a timeout calls VerifyManager's
        // matching overload and leaves the value to it.
        VerifyManager.getToken(context, timeOut, toVerifyCallback(listener));
    }

    @Override
    public void getToken(Context context, VerifyListener listener) {
        VerifyManager.getToken(context, toVerifyCallback(listener));
    }

    @Override
    public void init(Context context) {
        VerifyManager.init(context);
    }

    @Override
    public void init(Context context, int timeOut, RequestCallback<String> callback) {
        // All three init overloads forward to the VerifyManager overload with the same shape; only
        // the callback, when there is one, is wrapped.
        VerifyManager.init(context, timeOut, toResultCallback(callback));
    }

    @Override
    public void init(Context context, RequestCallback<String> callback) {
        VerifyManager.init(context, toResultCallback(callback));
    }

    @Override
    public boolean isInitSuccess() {
        return VerifyManager.isInitSuccess();
    }

    @Override
    public void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        // Settings and listener are converted separately, so either can be null without affecting
        // the other.
        VerifyManager.loginAuth(context, toLoginConfig(settings), toVerifyCallback(listener));
    }

    @Override
    public void loginAuth(Context context, VerifyListener listener) {
         VerifyManager.loginAuth(context, toVerifyCallback(listener));
    }

    @Override
    public void loginAuth(Context context, boolean isAutoFinish, VerifyListener listener) {
        // isAutoFinish goes straight to VerifyManager; no LoginConfig is built on this path, so no
        // timeout or page listener is set.
        VerifyManager.loginAuth(context, isAutoFinish, toVerifyCallback(listener));
    }

    @Override
    public void loginAuth(Context context, boolean isAutoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        // Here the page listener comes as its own argument rather than inside LoginSettings, and
        // VerifyManager gets it as a separate callback.
        VerifyManager.loginAuth(context, isAutoFinish, toVerifyCallback(listener), toAuthPageEventCallback(pageListener));
    }

    @Override
    public void preLogin(Context context, int timeOut, PreLoginListener listener) {
        // The timeout is forwarded unchecked, and the listener is wrapped so results arrive as
        // PreLoginListener calls.
        VerifyManager.preLogin(context, timeOut, toPreLoginCallback(listener));
    }

    @Override
    public void setCMDebug(boolean enable) {
        // Unlike the stub bridge, these setters do not touch GlobalConfig here; each value goes
        // straight to VerifyManager.
        VerifyManager.setCMDebug(enable);
    }

    @Override
    public void setControlWifiSwitch(boolean controlWifiSwitch) {
        VerifyManager.setControlWifiSwitch(controlWifiSwitch);
    }

    @Override
    public void setCustomUIWithConfig(JVerifyUIConfig portraitConfig) {
        // Only a portrait config is given, so VerifyManager's one-argument overload decides how
        // landscape is handled.
        VerifyManager.setCustomUIWithConfig(toUIConfig(portraitConfig));
    }

    @Override
    public void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
        // Each orientation is converted on its own; a null landscape config reaches VerifyManager
        // as null while the portrait one is still built.
        VerifyManager.setCustomUIWithConfig(toUIConfig(portraitConfig), toUIConfig(landscapeConfig));
    }

    @Override
    public void setDebugMode(boolean enable) {
        VerifyManager.setDebugMode(enable);
    }

    @Override
    public void setHosts(String hosts) {
        VerifyManager.setHosts(hosts);
    }

    @Override
    public void setLoginAuthLogo(String drawableResName) {
        // The resource name is forwarded as a string; nothing here resolves it to a drawable.
        VerifyManager.setLoginAuthLogo(drawableResName);
    }

    @Override
    public void setLoginAuthLogo(String drawableResName, String width, String height) {
        // Width and height stay strings; nothing here parses them.
        VerifyManager.setLoginAuthLogo(drawableResName, width, height);
    }

    @Override
    public void setSDKLoaclChannel(Set<String> channels) {
        // The caller's Set reference is passed on, not copied.
        VerifyManager.setSDKLoaclChannel(channels);
    }

    @Override
    public void setSmsIntervalTime(long interval) {
        VerifyManager.setSmsIntervalTime(interval);
    }

    @Override
    public void setTest(Bundle options) {
        // The caller's Bundle reference is passed on, not copied, so later changes to it are
        // visible to VerifyManager.
        VerifyManager.setTest(options);
    }
}
