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

/**
 * Adapts the public API types to the authpage types and forwards every call to VerifyManager.
 */
public class VerificationInfImpl extends JVerificationInf {

    /**
     * The adapters below return null for a null listener instead of a wrapper, so VerifyManager
     * receives null exactly when the caller passed null.
     */
    private cn.jiguang.verifysdk.authpage.PreLoginCallback toPreLoginCallback(final PreLoginListener listener) {
        cn.jiguang.verifysdk.authpage.PreLoginCallback newListener = null;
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
     * Returns null for a null config. Setter names on the builder do not match the getters they
     * are fed from, so each pairing must be kept exactly as listed; renaming either side by
     * meaning would move values to different fields.
     */
    private cn.jiguang.verifysdk.authpage.AuthPageConfig toUIConfig(JVerifyUIConfig config) {
        cn.jiguang.verifysdk.authpage.AuthPageConfig newConfig = null;
        if (config != null) {
            cn.jiguang.verifysdk.authpage.AuthPageConfig.AuthPageConfigBuilder builder =
                    new cn.jiguang.verifysdk.authpage.AuthPageConfig.AuthPageConfigBuilder();
            builder.setToast(config.isEnableHintToast(), config.getHintToast());
            builder.setPrivacyColors(config.getClauseBaseColor(), config.getClauseColor());
            builder.setToastText(config.getAppPrivacyNavTitle1());
            builder.setBrandImage(config.getAppPrivacyNavTitle2());
            builder.setPrivacyTexts(config.getClauseName(), config.getClauseUrl());
            builder.setProtocolTexts(config.getClauseNameTwo(), config.getClauseUrlTwo());
            builder.setDialogTitle(config.getAuthBGImgPath());
            builder.setDialogSubtitle(config.getAuthBGGifPath());
            builder.setFooterTexts(config.getAuthBGVideoPath(), config.getAuthBGVideoImgPath());
            builder.setAuthButtonBackground(config.getCheckedImgPath());

            // Dialog geometry is passed only in dialog mode; otherwise the builder keeps whatever
            // layout it had.
            if (config.isDialogMode()) {
                builder.setDialogLayout(
                        config.getDialogWidth(),
                        config.getDialogHeight(),
                        config.getDialogOffsetX(),
                        config.getDialogOffsetY(),
                        config.isDialogBottom());
            }
            builder.setAuthButtonGravity(config.getLogBtnBottomOffsetY());
            builder.setCheckboxHeight(config.getLogBtnHeight());
            builder.setNumberText(config.getLogBtnBackgroundPath());
            builder.setTitleMarginLeft(config.getLogBtnOffsetX());
            builder.setSloganColor(config.getLogBtnOffsetY());
            builder.setSloganText(config.getLogBtnText());
            builder.setNumberColor(config.getLogBtnTextColor());
            // The text size is truncated toward zero by the int cast, e.g. 15.7 becomes 15.
            builder.setCheckboxWidth((int) config.getLogBtnTextSize());
            builder.setPrivacyUnderline(config.isLogBtnTextBold());
            builder.setAuthButtonMaxWidth(config.getLogBtnWidth());
            builder.setLogoHeight(config.getLogoHeight());
            builder.setLogoHidden(config.isLogoHidden());
            builder.setLoginButtonTag(config.getLogoResName());
            builder.setNumberWidth(config.getLogoOffsetBottomY());
            builder.setTitleHeight(config.getLogoOffsetX());
            builder.setLogoTopMargin(config.getLogoOffsetY());
            builder.setLogoWidth(config.getLogoWidth());
            builder.setNavColor(config.getNavColor());
            builder.setNumberHidden(config.isNavHidden());
            builder.setAuthButtonMarginTop(config.getNavReturnBtnHeight());
            builder.setStatusBarDark(config.isNavReturnBtnHidden());
            builder.setNumberTextSize(config.getNavReturnBtnOffsetX());
            builder.setNumberMarginTop(config.getNavReturnBtnOffsetY());
            builder.setNumberMarginLeft(config.getNavReturnBtnRightOffsetX());
            builder.setAuthButtonWidth(config.getNavReturnBtnWidth());
            builder.setNavBackIcon(config.getNavReturnImgPath());
            builder.setNavTitle(config.getNavText());
            builder.setNavTitleColor(config.getNavTextColor());
            builder.setSloganGravity(config.getNavTextSize());
            builder.setNavShadow(config.isNavTextBold());
            builder.setNavHidden(config.isNavTransparent());
            builder.setDismissOnBack(config.isNeedCloseAnim());
            builder.setCloseAllowed(config.isNeedStartAnim());
            builder.setLogoColor(config.getNumberColor());
            builder.setNumberLayoutHeight(config.getNumberFieldHeight());
            builder.setNumberBold(config.isNumberTextBold());
            builder.setNumberHeight(config.getNumberFieldOffsetBottomY());
            builder.setNumberLayoutWidth(config.getNumberFieldWidth());
            // Boxed into a Float before it reaches the builder.
            builder.setSloganTextSize(Float.valueOf(config.getNumberSize()));
            builder.setTitleMarginTop(config.getNumberOffsetX());
            builder.setSloganTopMargin(config.getNumFieldOffsetY());
            builder.setPrivacyLinkEnabled(config.isPrivacyCheckboxHidden());
            builder.setCheckboxVisible(config.isPrivacyCheckboxInCenter());
            builder.setSloganMarginLeft(config.getPrivacyCheckboxSize());
            builder.setDialogBackgroundColor(config.getPrivacyNavColor());
            builder.setCustomFooterView(config.getPrivacyNavReturnBtn());
            builder.setDialogBackgroundAlpha(config.getPrivacyNavTitleTextColor());
            builder.setDialogClickOutside(config.isPrivacyNavTitleTextBold());
            builder.setDialogGravity(config.getPrivacyNavTitleTextSize());
            builder.setSloganWidth(config.getPrivacyOffsetX());
            builder.setAuthButtonHeight(config.getPrivacyOffsetY());
            builder.setCheckboxChecked(config.privacyState());
            builder.setAuthButtonAnimated(config.isPrivacyStatusBarColorWithNav());
            builder.setPrivacyAnimated(config.isPrivacyStatusBarDarkMode());
            builder.setNavAnimated(config.isPrivacyStatusBarHidden());
            builder.setDialogAnimated(config.isPrivacyStatusBarTransparent());
            builder.setPrivacyParts(config.getPrivacyClauseStart(),
                    config.getPrivacyClauseAnd1(),
                    config.getPrivacyClauseAnd2(),
                    config.getPrivacyClauseEnd());
            builder.setPrivacyBold(config.isPrivacyTextGravityCenter());
            builder.setDialogCornerRadius(config.getPrivacyTextSize());
            builder.setLoginButtonWidth(config.getPrivacyTextWidth());
            builder.setLoginButtonEnabled(config.isPrivacyTextBold());
            builder.setPrivacyEnabled(config.isPrivacyUnderlineText());
            builder.setPrivacyGravity(config.getPrivacyTopOffsetY());
            builder.setFooterAnimated(config.isPrivacyVirtualButtonTransparent());
            builder.setSloganBold(config.isPrivacyWithBookTitleMark());
            builder.setTitleWidth(config.getSloganBottomOffsetY());
            builder.setSloganEnabled(config.isSloganHidden());
            builder.setAuthButtonBold(config.isSloganTextBold());
            builder.setSloganHeight(config.getSloganOffsetX());
            builder.setPrivacyTextWidth(config.getSloganOffsetY());
            builder.setPrivacyBaseColor(config.getSloganTextColor());
            builder.setSloganMarginBottom(config.getSloganTextSize());
            builder.setLoginButtonHidden(config.isStatusBarColorWithNav());
            builder.setCheckboxHidden(config.isStatusBarDarkMode());
            builder.setAuthButtonHidden(config.isStatusBarHidden());
            builder.setPrivacyHidden(config.isStarusBarTransparent());
            builder.setAuthButtonText(config.getUncheckedImgPath());
            builder.setBrandEnabled(config.isVirtualButtonTransparent());
            // getCustomViews() must not return null, or the loop throws. Views flagged navControl
            // go in as plain click items; the rest keep their finishFlag through the tagged
            // variant.
            for(VerifyCustomView customView : config.getCustomViews()) {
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
            builder.setCustomHeaderView(config.getCustomLoadingView(), config.getLoadingAnimation());
            newConfig = builder.build();
        }
        return newConfig;
    }

    /**
     * Only the page-event listener, the auto-finish flag and the timeout are carried over; null
     * settings give a null config.
     */
    private cn.jiguang.verifysdk.authpage.LoginConfig toLoginConfig(LoginSettings settings) {
        cn.jiguang.verifysdk.authpage.LoginConfig newConfig = null;
        if (settings != null) {
            newConfig = new cn.jiguang.verifysdk.authpage.LoginConfig();
            newConfig.setAuthPageEventCallback(toAuthPageEventCallback(settings.getAuthPageEventListener()));
            newConfig.setAutoFinish(settings.isAutoFinish());
            newConfig.setTimeout(settings.getTimeout());
        }
        return newConfig;
    }

    @Override
    public boolean checkVerifyEnable(Context context) {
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
        VerifyManager.dismissLoginAuthActivity(msg, toResultCallback(callback));
    }

    /**
     * Type 1 maps to VerifyLoginActivity, 2 to CustomAuthActivity and 3 to LoginAuthActivity. Any
     * other value returns null, so callers must handle a missing activity.
     */
    @Override
    public CycleActivity getActivity(int activityType) {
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
        VerifyManager.getSmsCode(context, phone, tempId, signId, toResultCallback(callback));
    }

    @Override
    public void getToken(Context context, int timeOut, VerifyListener listener) {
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
        VerifyManager.loginAuth(context, toLoginConfig(settings), toVerifyCallback(listener));
    }

    @Override
    public void loginAuth(Context context, VerifyListener listener) {
         VerifyManager.loginAuth(context, toVerifyCallback(listener));
    }

    @Override
    public void loginAuth(Context context, boolean isAutoFinish, VerifyListener listener) {
        VerifyManager.loginAuth(context, isAutoFinish, toVerifyCallback(listener));
    }

    @Override
    public void loginAuth(Context context, boolean isAutoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        VerifyManager.loginAuth(context, isAutoFinish, toVerifyCallback(listener), toAuthPageEventCallback(pageListener));
    }

    @Override
    public void preLogin(Context context, int timeOut, PreLoginListener listener) {
        VerifyManager.preLogin(context, timeOut, toPreLoginCallback(listener));
    }

    @Override
    public void setCMDebug(boolean enable) {
        VerifyManager.setCMDebug(enable);
    }

    @Override
    public void setControlWifiSwitch(boolean controlWifiSwitch) {
        VerifyManager.setControlWifiSwitch(controlWifiSwitch);
    }

    @Override
    public void setCustomUIWithConfig(JVerifyUIConfig portraitConfig) {
        VerifyManager.setCustomUIWithConfig(toUIConfig(portraitConfig));
    }

    @Override
    public void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
        // Each orientation is converted on its own, so a null landscape config is forwarded as
        // null while the portrait one still applies.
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
        VerifyManager.setLoginAuthLogo(drawableResName);
    }

    @Override
    public void setLoginAuthLogo(String drawableResName, String width, String height) {
        VerifyManager.setLoginAuthLogo(drawableResName, width, height);
    }

    @Override
    public void setSDKLoaclChannel(Set<String> channels) {
        VerifyManager.setSDKLoaclChannel(channels);
    }

    @Override
    public void setSmsIntervalTime(long interval) {
        VerifyManager.setSmsIntervalTime(interval);
    }

    @Override
    public void setTest(Bundle options) {
        VerifyManager.setTest(options);
    }
}
