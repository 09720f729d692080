package cn.jiguang.verifysdk.authpage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import cn.jiguang.verifysdk.cache2.ClickItem;
import app.core.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuthPageConfig {
    public int navColor;
    public String navTitle;
    public int navTitleColor;
    public String navBackIcon;
    public int logoWidth;
    public int logoHeight;
    public int logoTopMargin;
    public boolean logoHidden;
    public int logoColor;
    public int sloganTopMargin;
    public Number sloganTextSize;
    public String sloganText;
    public int sloganColor;
    public int numberColor;
    public String numberText;
    public String authButtonText;
    public String authButtonBackground;
    public int authButtonHeight;
    public boolean checkboxChecked;
    public String privacyStart;
    public String privacyEnd;
    public int privacyTextColor;
    public int privacyLinkColor;
    public String protocolStart;
    public String protocolEnd;
    public int privacyTextWidth;
    public int privacyBaseColor;
    public String dialogTitle;
    public String dialogSubtitle;
    public String footerLeft;
    public String footerRight;
    public List<ClickItem> clickItems;
    public boolean navHidden;
    public boolean closeAllowed;
    public boolean dismissOnBack;
    public boolean dialogLayoutEnabled;
    public int dialogWidth;
    public int dialogHeight;
    public int dialogMarginLeft;
    public int dialogMarginTop;
    public boolean dialogDimmed;
    public int titleWidth;
    public int titleHeight;
    public int titleMarginTop;
    public int titleMarginLeft;
    public int sloganWidth;
    public int sloganHeight;
    public int authButtonMaxWidth;
    public int checkboxHeight;
    public Number checkboxWidth;
    public boolean privacyUnderline;
    public boolean privacyBold;
    public String privacyBefore;
    public String privacyMiddle;
    public String privacyAfter;
    public String privacySuffix;
    public boolean loginButtonHidden;
    public int sloganGravity;
    public boolean navShadow;
    public boolean statusBarDark;
    public int dialogCornerRadius;
    public boolean checkboxHidden;
    public boolean privacyHidden;
    public boolean authButtonHidden;
    public int authButtonWidth;
    public int authButtonMarginTop;
    public int numberTextSize;
    public int numberMarginTop;
    public int numberMarginLeft;
    public boolean numberHidden;
    public int numberWidth;
    public int numberHeight;
    public int numberLayoutWidth;
    public int numberLayoutHeight;
    public boolean numberBold;
    public int authButtonGravity;
    public int privacyGravity;
    public boolean privacyLinkEnabled;
    public int sloganMarginLeft;
    public boolean checkboxVisible;
    public boolean sloganBold;
    public int sloganMarginBottom;
    public boolean sloganEnabled;
    public boolean authButtonBold;
    public View customHeaderView;
    public Animation dialogAnimation;
    public int dialogBackgroundColor;
    public int dialogBackgroundAlpha;
    public boolean dialogClickOutside;
    public int dialogGravity;
    public View customFooterView;
    public String loginButtonTag;
    public int loginButtonWidth;
    public boolean loginButtonEnabled;
    public boolean privacyEnabled;
    public Toast toast;
    public boolean toastShown;
    public String toastText;
    public String brandImage;
    public boolean brandEnabled;
    public boolean authButtonAnimated;
    public boolean privacyAnimated;
    public boolean dialogAnimated;
    public boolean navAnimated;
    public boolean footerAnimated;
    public long startTimeMillis;

    private AuthPageConfig(AuthPageConfigBuilder builder) {
        this.navColor = AuthPageConfigBuilder.getNavColor(builder);
        this.navTitle = AuthPageConfigBuilder.getNavTitle(builder);
        this.navTitleColor = AuthPageConfigBuilder.getNavTitleColor(builder);
        this.navBackIcon = AuthPageConfigBuilder.getNavBackIcon(builder);
        this.logoWidth = AuthPageConfigBuilder.getLogoWidth(builder);
        this.logoHeight = AuthPageConfigBuilder.getLogoHeight(builder);
        this.logoTopMargin = AuthPageConfigBuilder.getLogoTopMargin(builder);
        this.logoHidden = AuthPageConfigBuilder.getLogoHidden(builder);
        this.logoColor = AuthPageConfigBuilder.getLogoColor(builder);
        this.sloganTopMargin = AuthPageConfigBuilder.getSloganTopMargin(builder);
        this.sloganText = AuthPageConfigBuilder.getSloganText(builder);
        this.sloganColor = AuthPageConfigBuilder.getSloganColor(builder);
        this.numberColor = AuthPageConfigBuilder.getNumberColor(builder);
        this.numberText = AuthPageConfigBuilder.getNumberText(builder);
        this.authButtonText = AuthPageConfigBuilder.getAuthButtonText(builder);
        this.authButtonBackground = AuthPageConfigBuilder.getAuthButtonBackground(builder);
        this.authButtonHeight = AuthPageConfigBuilder.getAuthButtonHeight(builder);
        this.privacyStart = AuthPageConfigBuilder.getPrivacyStart(builder);
        this.privacyEnd = AuthPageConfigBuilder.getPrivacyEnd(builder);
        this.privacyTextColor = AuthPageConfigBuilder.getPrivacyTextColor(builder);
        this.privacyLinkColor = AuthPageConfigBuilder.getPrivacyLinkColor(builder);
        this.protocolStart = AuthPageConfigBuilder.getProtocolStart(builder);
        this.protocolEnd = AuthPageConfigBuilder.getProtocolEnd(builder);
        this.privacyTextWidth = AuthPageConfigBuilder.getPrivacyTextWidth(builder);
        this.privacyBaseColor = AuthPageConfigBuilder.getPrivacyBaseColor(builder);
        this.dialogTitle = AuthPageConfigBuilder.getDialogTitle(builder);
        this.dialogSubtitle = AuthPageConfigBuilder.getDialogSubtitle(builder);
        this.footerLeft = AuthPageConfigBuilder.getFooterLeft(builder);
        this.footerRight = AuthPageConfigBuilder.getFooterRight(builder);
        this.navHidden = AuthPageConfigBuilder.getNavHidden(builder);
        this.sloganTextSize = AuthPageConfigBuilder.getSloganTextSize(builder);
        this.checkboxChecked = AuthPageConfigBuilder.getCheckboxChecked(builder);
        this.dialogLayoutEnabled = AuthPageConfigBuilder.getDialogLayoutEnabled(builder);
        this.dialogWidth = AuthPageConfigBuilder.getDialogWidth(builder);
        this.dialogHeight = AuthPageConfigBuilder.getDialogHeight(builder);
        this.dialogMarginLeft = AuthPageConfigBuilder.getDialogMarginLeft(builder);
        this.dialogMarginTop = AuthPageConfigBuilder.getDialogMarginTop(builder);
        this.dialogDimmed = AuthPageConfigBuilder.getDialogDimmed(builder);
        this.titleWidth = AuthPageConfigBuilder.getTitleWidth(builder);
        this.titleHeight = AuthPageConfigBuilder.getTitleHeight(builder);
        this.titleMarginTop = AuthPageConfigBuilder.getTitleMarginTop(builder);
        this.titleMarginLeft = AuthPageConfigBuilder.getTitleMarginLeft(builder);
        this.sloganWidth = AuthPageConfigBuilder.getSloganWidth(builder);
        this.sloganHeight = AuthPageConfigBuilder.getSloganHeight(builder);
        this.authButtonMaxWidth = AuthPageConfigBuilder.getAuthButtonMaxWidth(builder);
        this.checkboxHeight = AuthPageConfigBuilder.getCheckboxHeight(builder);
        this.checkboxWidth = AuthPageConfigBuilder.getCheckboxWidth(builder);
        this.privacyUnderline = AuthPageConfigBuilder.getPrivacyUnderline(builder);
        this.privacyBold = AuthPageConfigBuilder.getPrivacyBold(builder);
        this.privacyBefore = AuthPageConfigBuilder.getPrivacyBefore(builder);
        this.privacyMiddle = AuthPageConfigBuilder.getPrivacyMiddle(builder);
        this.privacyAfter = AuthPageConfigBuilder.getPrivacyAfter(builder);
        this.privacySuffix = AuthPageConfigBuilder.getPrivacySuffix(builder);
        this.checkboxHidden = AuthPageConfigBuilder.getCheckboxHidden(builder);
        this.privacyHidden = AuthPageConfigBuilder.getPrivacyHidden(builder);
        this.authButtonHidden = AuthPageConfigBuilder.getAuthButtonHidden(builder);
        this.statusBarDark = AuthPageConfigBuilder.getStatusBarDark(builder);
        this.sloganGravity = AuthPageConfigBuilder.getSloganGravity(builder);
        this.navShadow = AuthPageConfigBuilder.getNavShadow(builder);
        this.authButtonWidth = AuthPageConfigBuilder.getAuthButtonWidth(builder);
        this.authButtonMarginTop = AuthPageConfigBuilder.getAuthButtonMarginTop(builder);
        this.numberTextSize = AuthPageConfigBuilder.getNumberTextSize(builder);
        this.numberMarginTop = AuthPageConfigBuilder.getNumberMarginTop(builder);
        this.numberMarginLeft = AuthPageConfigBuilder.getNumberMarginLeft(builder);
        this.numberHidden = AuthPageConfigBuilder.getNumberHidden(builder);
        this.numberWidth = AuthPageConfigBuilder.getNumberWidth(builder);
        this.numberHeight = AuthPageConfigBuilder.getNumberHeight(builder);
        this.numberLayoutWidth = AuthPageConfigBuilder.getNumberLayoutWidth(builder);
        this.numberLayoutHeight = AuthPageConfigBuilder.getNumberLayoutHeight(builder);
        this.numberBold = AuthPageConfigBuilder.getNumberBold(builder);
        this.authButtonGravity = AuthPageConfigBuilder.getAuthButtonGravity(builder);
        this.dialogCornerRadius = AuthPageConfigBuilder.getDialogCornerRadius(builder);
        this.privacyGravity = AuthPageConfigBuilder.getPrivacyGravity(builder);
        this.privacyLinkEnabled = AuthPageConfigBuilder.getPrivacyLinkEnabled(builder);
        this.sloganMarginLeft = AuthPageConfigBuilder.getSloganMarginLeft(builder);
        this.sloganBold = AuthPageConfigBuilder.getSloganBold(builder);
        this.sloganMarginBottom = AuthPageConfigBuilder.getSloganMarginBottom(builder);
        this.sloganEnabled = AuthPageConfigBuilder.getSloganEnabled(builder);
        this.authButtonBold = AuthPageConfigBuilder.getAuthButtonBold(builder);
        this.customHeaderView = AuthPageConfigBuilder.getCustomHeaderView(builder);
        this.dialogBackgroundColor = AuthPageConfigBuilder.getDialogBackgroundColor(builder);
        this.dialogBackgroundAlpha = AuthPageConfigBuilder.getDialogBackgroundAlpha(builder);
        this.dialogClickOutside = AuthPageConfigBuilder.getDialogClickOutside(builder);
        this.dialogGravity = AuthPageConfigBuilder.getDialogGravity(builder);
        this.customFooterView = AuthPageConfigBuilder.getCustomFooterView(builder);
        this.checkboxVisible = AuthPageConfigBuilder.getCheckboxVisible(builder);
        this.loginButtonHidden = AuthPageConfigBuilder.getLoginButtonHidden(builder);
        this.dialogAnimation = AuthPageConfigBuilder.getDialogAnimation(builder);
        this.loginButtonTag = AuthPageConfigBuilder.getLoginButtonTag(builder);
        this.loginButtonWidth = AuthPageConfigBuilder.getLoginButtonWidth(builder);
        this.loginButtonEnabled = AuthPageConfigBuilder.getLoginButtonEnabled(builder);
        this.privacyEnabled = AuthPageConfigBuilder.getPrivacyEnabled(builder);
        this.toast = AuthPageConfigBuilder.getToast(builder);
        this.toastShown = AuthPageConfigBuilder.getToastShown(builder);
        this.toastText = AuthPageConfigBuilder.getToastText(builder);
        this.brandImage = AuthPageConfigBuilder.getBrandImage(builder);
        this.brandEnabled = AuthPageConfigBuilder.getBrandEnabled(builder);
        this.authButtonAnimated = AuthPageConfigBuilder.getAuthButtonAnimated(builder);
        this.privacyAnimated = AuthPageConfigBuilder.getPrivacyAnimated(builder);
        this.dialogAnimated = AuthPageConfigBuilder.getDialogAnimated(builder);
        this.navAnimated = AuthPageConfigBuilder.getNavAnimated(builder);
        this.footerAnimated = AuthPageConfigBuilder.getFooterAnimated(builder);
        this.dismissOnBack = AuthPageConfigBuilder.getDismissOnBack(builder);
        this.closeAllowed = AuthPageConfigBuilder.getCloseAllowed(builder);
        this.clickItems = AuthPageConfigBuilder.getClickItems(builder);
    }

    public int getNavColor() {
        return this.navColor;
    }

    public String getNavTitle() {
        return this.navTitle;
    }

    public int getNavTitleColor() {
        return this.navTitleColor;
    }

    public String getNavBackIcon() {
        return this.navBackIcon;
    }

    public int getLogoWidth() {
        return this.logoWidth;
    }

    public int getLogoHeight() {
        return this.logoHeight;
    }

    public int getLogoTopMargin() {
        return this.logoTopMargin;
    }

    public boolean getLogoHidden() {
        return this.logoHidden;
    }

    public int getLogoColor() {
        return this.logoColor;
    }

    public int getSloganTopMargin() {
        return this.sloganTopMargin;
    }

    public String getSloganText() {
        return this.sloganText;
    }

    public int getSloganColor() {
        return this.sloganColor;
    }

    public int getNumberColor() {
        return this.numberColor;
    }

    public String getNumberText() {
        return this.numberText;
    }

    public String getAuthButtonText() {
        return this.authButtonText;
    }

    public String getAuthButtonBackground() {
        return this.authButtonBackground;
    }

    public int getAuthButtonHeight() {
        return this.authButtonHeight;
    }

    public String getPrivacyStart() {
        return this.privacyStart;
    }

    public String getPrivacyEnd() {
        return this.privacyEnd;
    }

    public int getPrivacyTextColor() {
        return this.privacyTextColor;
    }

    public int getPrivacyLinkColor() {
        return this.privacyLinkColor;
    }

    public String getProtocolStart() {
        return this.protocolStart;
    }

    public String getProtocolEnd() {
        return this.protocolEnd;
    }

    public int getPrivacyTextWidth() {
        return this.privacyTextWidth;
    }

    public int getPrivacyBaseColor() {
        return this.privacyBaseColor;
    }

    public String getDialogTitle() {
        return this.dialogTitle;
    }

    public String getDialogSubtitle() {
        return this.dialogSubtitle;
    }

    public String getFooterLeft() {
        return this.footerLeft;
    }

    public String getFooterRight() {
        return this.footerRight;
    }

    public List<ClickItem> getClickItems() {
        return this.clickItems;
    }

    public boolean getNavHidden() {
        return this.navHidden;
    }

    public float getSloganTextSize() {
        return this.sloganTextSize.floatValue();
    }

    public boolean getCheckboxChecked() {
        return this.checkboxChecked;
    }

    public boolean getDialogLayoutEnabled() {
        return dialogLayoutEnabled;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogMarginLeft() {
        return dialogMarginLeft;
    }

    public int getDialogMarginTop() {
        return dialogMarginTop;
    }

    public boolean getDialogDimmed() {
        return dialogDimmed;
    }

    public int getTitleWidth() {
        return titleWidth;
    }

    public int getTitleHeight() {
        return titleHeight;
    }

    public int getTitleMarginTop() {
        return titleMarginTop;
    }

    public int getTitleMarginLeft() {
        return titleMarginLeft;
    }

    public int getSloganWidth() {
        return sloganWidth;
    }

    public int getSloganHeight() {
        return sloganHeight;
    }

    public int getAuthButtonMaxWidth() {
        return authButtonMaxWidth;
    }

    public int getCheckboxHeight() {
        return checkboxHeight;
    }

    public float getCheckboxWidth() {
        return checkboxWidth.floatValue();
    }

    public boolean getPrivacyUnderline() {
        return privacyUnderline;
    }

    public boolean getPrivacyBold() {
        return privacyBold;
    }

    public String getPrivacyBefore() {
        return privacyBefore;
    }

    public String getPrivacyMiddle() {
        return privacyMiddle;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public boolean getSloganEnabled() {
        return sloganEnabled;
    }

    public boolean getAuthButtonBold() {
        return authButtonBold;
    }

    public View getCustomHeaderView() {
        return customHeaderView;
    }

    public Animation getDialogAnimation() {
        return dialogAnimation;
    }

    public int getDialogBackgroundColor() {
        return dialogBackgroundColor;
    }

    public int getDialogBackgroundAlpha() {
        return dialogBackgroundAlpha;
    }

    public boolean getDialogClickOutside() {
        return dialogClickOutside;
    }

    public int getDialogGravity() {
        return dialogGravity;
    }

    public View getCustomFooterView() {
        return customFooterView;
    }

    public boolean getCheckboxVisible() {
        return checkboxVisible;
    }

    public boolean getLoginButtonHidden() {
        return loginButtonHidden;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getLoginButtonTag() {
        return loginButtonTag;
    }

    public int getLoginButtonWidth() {
        return loginButtonWidth;
    }

    public boolean getLoginButtonEnabled() {
        return loginButtonEnabled;
    }

    public boolean getPrivacyEnabled() {
        return privacyEnabled;
    }

    public Toast getToast() {
        return toast;
    }

    public boolean getToastShown() {
        return toastShown;
    }

    public String getToastText() {
        return toastText;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public boolean getBrandEnabled() {
        return brandEnabled;
    }

    public boolean getAuthButtonAnimated() {
        return authButtonAnimated;
    }

    public boolean getPrivacyAnimated() {
        return privacyAnimated;
    }

    public boolean getDialogAnimated() {
        return dialogAnimated;
    }

    public boolean getNavAnimated() {
        return navAnimated;
    }

    public boolean getFooterAnimated() {
        return footerAnimated;
    }

    public String getPrivacyAfter() {
        return privacyAfter;
    }

    public String getPrivacySuffix() {
        return privacySuffix;
    }

    public boolean getCheckboxHidden() {
        return checkboxHidden;
    }

    public boolean getPrivacyHidden() {
        return privacyHidden;
    }

    public boolean getAuthButtonHidden() {
        return authButtonHidden;
    }

    public int getSloganGravity() {
        return sloganGravity;
    }

    public boolean getNavShadow() {
        return navShadow;
    }

    public boolean getStatusBarDark() {
        return statusBarDark;
    }

    public int getAuthButtonWidth() {
        return authButtonWidth;
    }

    public int getAuthButtonMarginTop() {
        return authButtonMarginTop;
    }

    public int getNumberTextSize() {
        return numberTextSize;
    }

    public int getNumberMarginTop() {
        return numberMarginTop;
    }

    public int getNumberMarginLeft() {
        return numberMarginLeft;
    }

    public boolean getNumberHidden() {
        return numberHidden;
    }

    public int getNumberWidth() {
        return numberWidth;
    }

    public int getNumberHeight() {
        return numberHeight;
    }

    public int getNumberLayoutWidth() {
        return numberLayoutWidth;
    }

    public int getNumberLayoutHeight() {
        return numberLayoutHeight;
    }

    public boolean getNumberBold() {
        return numberBold;
    }

    public int getAuthButtonGravity() {
        return authButtonGravity;
    }

    public int getDialogCornerRadius() {
        return dialogCornerRadius;
    }

    public int getPrivacyGravity() {
        return privacyGravity;
    }

    public boolean getPrivacyLinkEnabled() {
        return privacyLinkEnabled;
    }

    public int getSloganMarginLeft() {
        return sloganMarginLeft;
    }

    public boolean getSloganBold() {
        return sloganBold;
    }

    public int getSloganMarginBottom() {
        return sloganMarginBottom;
    }

    public boolean getCloseAllowed() {
        return closeAllowed;
    }

    public boolean getDismissOnBack() {
        return dismissOnBack;
    }

    public static class AuthPageConfigBuilder {
        public int navColor;
        public String navTitle;
        public int navTitleColor;
        public String navBackIcon;
        public int logoWidth;
        public int logoHeight;
        public int logoTopMargin;
        public boolean logoHidden;
        public int logoColor;
        public int sloganTopMargin;
        public Number sloganTextSize;
        public String sloganText;
        public int sloganColor;
        public int numberColor;
        public String numberText;
        public String authButtonText;
        public String authButtonBackground;
        public int authButtonHeight;
        public boolean checkboxChecked;
        public String privacyStart;
        public String privacyEnd;
        public int privacyTextColor;
        public int privacyLinkColor;
        public String protocolStart;
        public String protocolEnd;
        public int privacyTextWidth;
        public int privacyBaseColor;
        public String dialogTitle;
        public String dialogSubtitle;
        public String footerLeft;
        public String footerRight;
        public List<ClickItem> clickItems;
        public boolean navHidden;
        public boolean dialogLayoutEnabled;
        public int dialogWidth;
        public int dialogHeight;
        public int dialogMarginLeft;
        public int dialogMarginTop;
        public boolean dialogDimmed;
        public int titleWidth;
        public int titleHeight;
        public int titleMarginTop;
        public int titleMarginLeft;
        public int sloganWidth;
        public int sloganHeight;
        public int authButtonMaxWidth;
        public int checkboxHeight;
        public Number checkboxWidth;
        public boolean privacyUnderline;
        public boolean privacyBold;
        public String privacyBefore;
        public String privacyMiddle;
        public String privacyAfter;
        public String privacySuffix;
        public boolean checkboxHidden;
        public boolean privacyHidden;
        public boolean authButtonHidden;
        public int sloganGravity;
        public boolean navShadow;
        public boolean statusBarDark;
        public int dialogCornerRadius;
        public int authButtonWidth;
        public int authButtonMarginTop;
        public int numberTextSize;
        public int numberMarginTop;
        public int numberMarginLeft;
        public boolean numberHidden;
        public int numberWidth;
        public int numberHeight;
        public int numberLayoutWidth;
        public int numberLayoutHeight;
        public boolean numberBold;
        public int authButtonGravity;
        public int privacyGravity;
        public boolean privacyLinkEnabled;
        public int sloganMarginLeft;
        public boolean sloganBold;
        public int sloganMarginBottom;
        public boolean sloganEnabled;
        public boolean authButtonBold;
        public View customHeaderView;
        public Animation dialogAnimation;
        public int dialogBackgroundColor;
        public int dialogBackgroundAlpha;
        public boolean dialogClickOutside;
        public int dialogGravity;
        public View customFooterView;
        public boolean checkboxVisible;
        public boolean loginButtonHidden;
        public String loginButtonTag;
        public int loginButtonWidth;
        public boolean loginButtonEnabled;
        public boolean privacyEnabled;
        public Toast toast;
        public boolean toastShown;
        public String toastText;
        public String brandImage;
        public boolean brandEnabled;
        public boolean authButtonAnimated;
        public boolean privacyAnimated;
        public boolean dialogAnimated;
        public boolean navAnimated;
        public boolean footerAnimated;
        public boolean closeAllowed;
        public boolean dismissOnBack;

        public AuthPageConfigBuilder() {
            this.navColor = 0xff0086d0;
            this.navTitle = StringDecoder.decode("");
            this.navTitleColor = Color.WHITE;
            this.navBackIcon = StringDecoder.decode("");
            this.navHidden = false;
            this.logoWidth = 70;
            this.logoHeight = 70;
            this.logoTopMargin = 50;
            this.logoHidden = false;
            this.logoColor = 0xff0086d0;
            this.sloganTopMargin = 184;
            this.sloganTextSize = 18;
            this.sloganText = StringDecoder.decode("");
            this.sloganColor = 0xfe;
            this.numberColor = Color.WHITE;
            this.numberText = StringDecoder.decode("");
            this.authButtonText = StringDecoder.decode("");
            this.authButtonBackground = StringDecoder.decode("");
            this.authButtonHeight = 30;
            this.checkboxChecked = false;
            this.privacyStart = null;
            this.privacyEnd = null;
            this.privacyTextColor = 0xff666666;
            this.privacyLinkColor = 0xff0bbe06;
            this.protocolStart = null;
            this.protocolEnd = null;
            this.privacyTextWidth = 224;
            this.privacyBaseColor = 0xff666666;
            this.clickItems = new CopyOnWriteArrayList<>();
            this.dialogLayoutEnabled = false;
            this.dialogWidth = 300;
            this.dialogHeight = 500;
            this.dialogMarginLeft = 0;
            this.dialogMarginTop = 0;
            this.dialogDimmed = false;
            this.titleWidth = -1;
            this.titleHeight = -1;
            this.titleMarginTop = -1;
            this.titleMarginLeft = -1;
            this.sloganWidth = -1;
            this.sloganHeight = -1;
            this.authButtonMaxWidth = 300;
            this.checkboxHeight = 36;
            this.checkboxWidth = 15;
            this.privacyUnderline = false;
            this.privacyBold = false;
            this.privacyBefore = StringDecoder.decode("");
            this.privacyMiddle = StringDecoder.decode("");
            this.privacyAfter = StringDecoder.decode("");
            this.privacySuffix = StringDecoder.decode("");
            this.checkboxHidden = false;
            this.privacyHidden = false;
            this.authButtonHidden = false;
            this.sloganGravity = Gravity.CENTER;
            this.navShadow = false;
            this.statusBarDark = false;
            this.dialogCornerRadius = 10;
            this.authButtonWidth = -2;
            this.authButtonMarginTop = -2;
            this.numberTextSize = 12;
            this.numberMarginTop = -1;
            this.numberMarginLeft = -1;
            this.numberHidden = false;
            this.numberWidth = -1;
            this.numberHeight = -1;
            this.numberLayoutWidth = -2;
            this.numberLayoutHeight = -2;
            this.numberBold = false;
            this.authButtonGravity = -1;
            this.privacyGravity = -1;
            this.privacyLinkEnabled = false;
            this.sloganMarginLeft = 9;
            this.checkboxVisible = false;
            this.sloganBold = false;
            this.sloganMarginBottom = 10;
            this.sloganEnabled = false;
            this.authButtonBold = false;
            this.customHeaderView = null;
            this.dialogAnimation = null;
            this.dialogBackgroundColor = 0xff0086d0;
            this.dialogBackgroundAlpha = -1;
            this.dialogClickOutside = false;
            this.dialogGravity = Gravity.CENTER;
            this.customFooterView = null;
            this.loginButtonHidden = false;
            this.loginButtonTag = null;
            this.loginButtonWidth = -2;
            this.loginButtonEnabled = false;
            this.privacyEnabled = false;
            this.toast = null;
            this.toastShown = false;
            this.toastText = null;
            this.brandImage = null;
            this.brandEnabled = false;
            this.authButtonAnimated = false;
            this.privacyAnimated = false;
            this.dialogAnimated = false;
            this.navAnimated = false;
            this.footerAnimated = false;
            this.closeAllowed = true;
            this.dismissOnBack = true;
        }

        public static int getNavColor(AuthPageConfigBuilder builder) {
            return builder.navColor;
        }

        public AuthPageConfigBuilder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public static String getNavTitle(AuthPageConfigBuilder builder) {
            return builder.navTitle;
        }

        public AuthPageConfigBuilder setNavTitle(String navTitle) {
            this.navTitle = navTitle;
            return this;
        }

        public static int getNavTitleColor(AuthPageConfigBuilder builder) {
            return builder.navTitleColor;
        }

        public AuthPageConfigBuilder setNavTitleColor(int navTitleColor) {
            this.navTitleColor = navTitleColor;
            return this;
        }

        public static String getNavBackIcon(AuthPageConfigBuilder builder) {
            return builder.navBackIcon;
        }

        public AuthPageConfigBuilder setNavBackIcon(String navBackIcon) {
            this.navBackIcon = navBackIcon;
            return this;
        }

        public static int getLogoWidth(AuthPageConfigBuilder builder) {
            return builder.logoWidth;
        }

        public AuthPageConfigBuilder setLogoWidth(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        public static int getLogoHeight(AuthPageConfigBuilder builder) {
            return builder.logoHeight;
        }

        public AuthPageConfigBuilder setLogoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        public static int getLogoTopMargin(AuthPageConfigBuilder builder) {
            return builder.logoTopMargin;
        }

        public AuthPageConfigBuilder setLogoTopMargin(int logoTopMargin) {
            this.logoTopMargin = logoTopMargin;
            return this;
        }

        public static boolean getLogoHidden(AuthPageConfigBuilder builder) {
            return builder.logoHidden;
        }

        public AuthPageConfigBuilder setLogoHidden(boolean logoHidden) {
            this.logoHidden = logoHidden;
            return this;
        }

        public static int getLogoColor(AuthPageConfigBuilder builder) {
            return builder.logoColor;
        }

        public AuthPageConfigBuilder setLogoColor(int logoColor) {
            this.logoColor = logoColor;
            return this;
        }

        public static int getSloganTopMargin(AuthPageConfigBuilder builder) {
            return builder.sloganTopMargin;
        }

        public AuthPageConfigBuilder setSloganTopMargin(int sloganTopMargin) {
            this.sloganTopMargin = sloganTopMargin;
            return this;
        }

        public static String getSloganText(AuthPageConfigBuilder builder) {
            return builder.sloganText;
        }

        public AuthPageConfigBuilder setSloganText(String sloganText) {
            this.sloganText = sloganText;
            return this;
        }

        public static int getSloganColor(AuthPageConfigBuilder builder) {
            return builder.sloganColor;
        }

        public AuthPageConfigBuilder setSloganColor(int sloganColor) {
            this.sloganColor = sloganColor;
            return this;
        }

        public static int getNumberColor(AuthPageConfigBuilder builder) {
            return builder.numberColor;
        }

        public AuthPageConfigBuilder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public static String getNumberText(AuthPageConfigBuilder builder) {
            return builder.numberText;
        }

        public AuthPageConfigBuilder setNumberText(String numberText) {
            this.numberText = numberText;
            return this;
        }

        public static String getAuthButtonText(AuthPageConfigBuilder builder) {
            return builder.authButtonText;
        }

        public AuthPageConfigBuilder setAuthButtonText(String authButtonText) {
            this.authButtonText = authButtonText;
            return this;
        }

        public static String getAuthButtonBackground(AuthPageConfigBuilder builder) {
            return builder.authButtonBackground;
        }

        public AuthPageConfigBuilder setAuthButtonBackground(String authButtonBackground) {
            this.authButtonBackground = authButtonBackground;
            return this;
        }

        public static int getAuthButtonHeight(AuthPageConfigBuilder builder) {
            return builder.authButtonHeight;
        }

        public AuthPageConfigBuilder setAuthButtonHeight(int authButtonHeight) {
            this.authButtonHeight = authButtonHeight;
            return this;
        }

        public static String getPrivacyStart(AuthPageConfigBuilder builder) {
            return builder.privacyStart;
        }

        public AuthPageConfigBuilder setPrivacyTexts(String start, String end) {
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                this.privacyStart = start;
                this.privacyEnd = end;
            } else {
                this.privacyEnd = "";
                this.privacyStart = "";
            }

            return this;
        }

        public static String getPrivacyEnd(AuthPageConfigBuilder builder) {
            return builder.privacyEnd;
        }

        public static int getPrivacyTextColor(AuthPageConfigBuilder builder) {
            return builder.privacyTextColor;
        }

        public AuthPageConfigBuilder setPrivacyColors(int base, int link) {
            this.privacyTextColor = base;
            this.privacyLinkColor = link;
            return this;
        }

        public static int getPrivacyLinkColor(AuthPageConfigBuilder builder) {
            return builder.privacyLinkColor;
        }

        public static String getProtocolStart(AuthPageConfigBuilder builder) {
            return builder.protocolStart;
        }

        public AuthPageConfigBuilder setProtocolTexts(String start, String end) {
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                this.protocolStart = start;
                this.protocolEnd = end;
            } else {
                this.protocolEnd = "";
                this.protocolStart = "";
            }

            return this;
        }

        public static String getProtocolEnd(AuthPageConfigBuilder builder) {
            return builder.protocolEnd;
        }

        public static int getPrivacyTextWidth(AuthPageConfigBuilder builder) {
            return builder.privacyTextWidth;
        }

        public AuthPageConfigBuilder setPrivacyTextWidth(int privacyTextWidth) {
            this.privacyTextWidth = privacyTextWidth;
            return this;
        }

        public static int getPrivacyBaseColor(AuthPageConfigBuilder builder) {
            return builder.privacyBaseColor;
        }

        public AuthPageConfigBuilder setPrivacyBaseColor(int privacyBaseColor) {
            this.privacyBaseColor = privacyBaseColor;
            return this;
        }

        public static String getDialogTitle(AuthPageConfigBuilder builder) {
            return builder.dialogTitle;
        }

        public AuthPageConfigBuilder setDialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public static String getDialogSubtitle(AuthPageConfigBuilder builder) {
            return builder.dialogSubtitle;
        }

        public AuthPageConfigBuilder setDialogSubtitle(String dialogSubtitle) {
            this.dialogSubtitle = dialogSubtitle;
            return this;
        }

        public static String getFooterLeft(AuthPageConfigBuilder builder) {
            return builder.footerLeft;
        }

        public static String getFooterRight(AuthPageConfigBuilder builder) {
            return builder.footerRight;
        }

        public AuthPageConfigBuilder setFooterTexts(String left, String right) {
            this.footerLeft = left;
            this.footerRight = right;
            return this;
        }

        public static List getClickItems(AuthPageConfigBuilder builder) {
            return builder.clickItems;
        }

        public AuthPageConfigBuilder addClickItem(View view, UIClickCallback callback) {
            if (view == null) {
                return this;
            } else {
                ClickItem clickItem = new ClickItem();
                clickItem.hideOnClick = false;
                clickItem.view = view;
                clickItem.callback = callback;
                clickItem.untagged = true;
                this.clickItems.add(clickItem);
                return this;
            }
        }

        public AuthPageConfigBuilder addTaggedClickItem(View view, boolean hideOnClick, UIClickCallback callback) {
            if (view == null) {
                return this;
            } else {
                ClickItem clickItem = new ClickItem();
                clickItem.hideOnClick = hideOnClick;
                clickItem.view = view;
                view.setTag(StringDecoder.decode(""));
                clickItem.callback = callback;
                clickItem.untagged = false;
                this.clickItems.add(clickItem);
                return this;
            }
        }

        public static boolean getNavHidden(AuthPageConfigBuilder builder) {
            return builder.navHidden;
        }

        public AuthPageConfigBuilder setNavHidden(boolean navHidden) {
            this.navHidden = navHidden;
            return this;
        }

        public static Number getSloganTextSize(AuthPageConfigBuilder builder) {
            return builder.sloganTextSize;
        }

        public AuthPageConfigBuilder setSloganTextSize(Number sloganTextSize) {
            this.sloganTextSize = sloganTextSize;
            return this;
        }

        public static boolean getCheckboxChecked(AuthPageConfigBuilder builder) {
            return builder.checkboxChecked;
        }

        public AuthPageConfigBuilder setCheckboxChecked(boolean checkboxChecked) {
            this.checkboxChecked = checkboxChecked;
            return this;
        }

        public AuthPageConfigBuilder setDialogLayout(int width, int height, int justifyMarginsLeft,
                int justifyMarginsTop, boolean showInBottom) {
            this.dialogLayoutEnabled = true;
            this.dialogWidth = width;
            this.dialogHeight = height;
            this.dialogMarginLeft = justifyMarginsLeft;
            this.dialogMarginTop = justifyMarginsTop;
            this.dialogDimmed = showInBottom;
            return this;
        }

        public AuthPageConfigBuilder setTitleWidth(int titleWidth) {
            this.titleWidth = titleWidth;
            return this;
        }

        public AuthPageConfigBuilder setTitleHeight(int titleHeight) {
            this.titleHeight = titleHeight;
            return this;
        }

        public AuthPageConfigBuilder setTitleMarginTop(int titleMarginTop) {
            this.titleMarginTop = titleMarginTop;
            return this;
        }

        public AuthPageConfigBuilder setTitleMarginLeft(int titleMarginLeft) {
            this.titleMarginLeft = titleMarginLeft;
            return this;
        }

        public AuthPageConfigBuilder setSloganWidth(int sloganWidth) {
            this.sloganWidth = sloganWidth;
            return this;
        }

        public AuthPageConfigBuilder setSloganHeight(int sloganHeight) {
            this.sloganHeight = sloganHeight;
            return this;
        }

        public AuthPageConfigBuilder setAuthButtonMaxWidth(int authButtonMaxWidth) {
            this.authButtonMaxWidth = authButtonMaxWidth;
            return this;
        }

        public AuthPageConfigBuilder setCheckboxHeight(int checkboxHeight) {
            this.checkboxHeight = checkboxHeight;
            return this;
        }

        public AuthPageConfigBuilder setCheckboxWidth(int checkboxWidth) {
            this.checkboxWidth = checkboxWidth;
            return this;
        }

        public AuthPageConfigBuilder setPrivacyUnderline(boolean underline) {
            this.privacyUnderline = underline;
            return this;
        }

        public AuthPageConfigBuilder setPrivacyBold(boolean bold) {
            this.privacyBold = bold;
            return this;
        }

        public AuthPageConfigBuilder setPrivacyParts(String textBefore, String operatorName, String textAfter,
                String textSuffix) {
            this.privacyBefore = textBefore == null ? "" : textBefore;
            this.privacyMiddle = operatorName == null ? "" : operatorName;
            this.privacyAfter = textAfter == null ? "" : textAfter;
            this.privacySuffix = textSuffix == null ? "" : textSuffix;
            return this;
        }

        public static int getDialogWidth(AuthPageConfigBuilder builder) {
            return builder.dialogWidth;
        }

        public static int getDialogHeight(AuthPageConfigBuilder builder) {
            return builder.dialogHeight;
        }

        public static int getDialogMarginLeft(AuthPageConfigBuilder builder) {
            return builder.dialogMarginLeft;
        }

        public static int getDialogMarginTop(AuthPageConfigBuilder builder) {
            return builder.dialogMarginTop;
        }

        public static boolean getDialogDimmed(AuthPageConfigBuilder builder) {
            return builder.dialogDimmed;
        }

        public static boolean getDialogLayoutEnabled(AuthPageConfigBuilder builder) {
            return builder.dialogLayoutEnabled;
        }

        public static int getTitleWidth(AuthPageConfigBuilder builder) {
            return builder.titleWidth;
        }

        public static int getTitleHeight(AuthPageConfigBuilder builder) {
            return builder.titleHeight;
        }

        public static int getTitleMarginTop(AuthPageConfigBuilder builder) {
            return builder.titleMarginTop;
        }

        public static int getTitleMarginLeft(AuthPageConfigBuilder builder) {
            return builder.titleMarginLeft;
        }

        public static int getSloganWidth(AuthPageConfigBuilder builder) {
            return builder.sloganWidth;
        }

        public static int getSloganHeight(AuthPageConfigBuilder builder) {
            return builder.sloganHeight;
        }

        public static int getAuthButtonMaxWidth(AuthPageConfigBuilder builder) {
            return builder.authButtonMaxWidth;
        }

        public static int getCheckboxHeight(AuthPageConfigBuilder builder) {
            return builder.checkboxHeight;
        }

        public static Number getCheckboxWidth(AuthPageConfigBuilder builder) {
            return builder.checkboxWidth;
        }

        public static boolean getPrivacyUnderline(AuthPageConfigBuilder builder) {
            return builder.privacyUnderline;
        }

        public static boolean getPrivacyBold(AuthPageConfigBuilder builder) {
            return builder.privacyBold;
        }

        public static String getPrivacyBefore(AuthPageConfigBuilder builder) {
            return builder.privacyBefore;
        }

        public static String getPrivacyMiddle(AuthPageConfigBuilder builder) {
            return builder.privacyMiddle;
        }

        public static String getPrivacyAfter(AuthPageConfigBuilder builder) {
            return builder.privacyAfter;
        }

        public static boolean getSloganEnabled(AuthPageConfigBuilder builder) {
            return builder.sloganEnabled;
        }

        public static boolean getAuthButtonBold(AuthPageConfigBuilder builder) {
            return builder.authButtonBold;
        }

        public AuthPageConfigBuilder setCustomHeaderView(View customHeaderView, Animation animation) {
            if (customHeaderView == null) {
                return this;
            } else {
                this.customHeaderView = customHeaderView;
                this.dialogAnimation = animation;
                customHeaderView.setVisibility(View.GONE);
                return this;
            }
        }

        public static View getCustomHeaderView(AuthPageConfigBuilder builder) {
            return builder.customHeaderView;
        }

        public static int getDialogBackgroundColor(AuthPageConfigBuilder builder) {
            return builder.dialogBackgroundColor;
        }

        public AuthPageConfigBuilder setDialogBackgroundColor(int dialogBackgroundColor) {
            this.dialogBackgroundColor = dialogBackgroundColor;
            return this;
        }

        public static int getDialogBackgroundAlpha(AuthPageConfigBuilder builder) {
            return builder.dialogBackgroundAlpha;
        }

        public AuthPageConfigBuilder setDialogBackgroundAlpha(int dialogBackgroundAlpha) {
            this.dialogBackgroundAlpha = dialogBackgroundAlpha;
            return this;
        }

        public static boolean getDialogClickOutside(AuthPageConfigBuilder builder) {
            return builder.dialogClickOutside;
        }

        public AuthPageConfigBuilder setDialogClickOutside(boolean dialogClickOutside) {
            this.dialogClickOutside = dialogClickOutside;
            return this;
        }

        public static int getDialogGravity(AuthPageConfigBuilder builder) {
            return builder.dialogGravity;
        }

        public AuthPageConfigBuilder setDialogGravity(int dialogGravity) {
            this.dialogGravity = dialogGravity;
            return this;
        }

        public static View getCustomFooterView(AuthPageConfigBuilder builder) {
            return builder.customFooterView;
        }

        public AuthPageConfigBuilder setCustomFooterView(View customFooterView) {
            this.customFooterView = customFooterView;
            return this;
        }

        public static boolean getCheckboxVisible(AuthPageConfigBuilder builder) {
            return builder.checkboxVisible;
        }

        public AuthPageConfigBuilder setCheckboxVisible(boolean checkboxVisible) {
            this.checkboxVisible = checkboxVisible;
            return this;
        }

        public static boolean getLoginButtonHidden(AuthPageConfigBuilder builder) {
            return builder.loginButtonHidden;
        }

        public AuthPageConfigBuilder setLoginButtonHidden(boolean loginButtonHidden) {
            this.loginButtonHidden = loginButtonHidden;
            return this;
        }

        public static Animation getDialogAnimation(AuthPageConfigBuilder builder) {
            return builder.dialogAnimation;
        }

        public static String getLoginButtonTag(AuthPageConfigBuilder builder) {
            return builder.loginButtonTag;
        }

        public AuthPageConfigBuilder setLoginButtonTag(String loginButtonTag) {
            this.loginButtonTag = loginButtonTag;
            return this;
        }

        public static int getLoginButtonWidth(AuthPageConfigBuilder builder) {
            return builder.loginButtonWidth;
        }

        public AuthPageConfigBuilder setLoginButtonWidth(int loginButtonWidth) {
            this.loginButtonWidth = loginButtonWidth;
            return this;
        }

        public static boolean getLoginButtonEnabled(AuthPageConfigBuilder builder) {
            return builder.loginButtonEnabled;
        }

        public AuthPageConfigBuilder setLoginButtonEnabled(boolean loginButtonEnabled) {
            this.loginButtonEnabled = loginButtonEnabled;
            return this;
        }

        public static boolean getPrivacyEnabled(AuthPageConfigBuilder builder) {
            return builder.privacyEnabled;
        }

        public AuthPageConfigBuilder setPrivacyEnabled(boolean privacyEnabled) {
            this.privacyEnabled = privacyEnabled;
            return this;
        }

        public AuthPageConfigBuilder setToast(boolean hide, Toast toast) {
            this.toastShown = hide;
            this.toast = toast;
            return this;
        }

        public static Toast getToast(AuthPageConfigBuilder builder) {
            return builder.toast;
        }

        public static boolean getToastShown(AuthPageConfigBuilder builder) {
            return builder.toastShown;
        }

        public AuthPageConfigBuilder setToastText(String toastText) {
            this.toastText = toastText;
            return this;
        }

        public static String getToastText(AuthPageConfigBuilder builder) {
            return builder.toastText;
        }

        public AuthPageConfigBuilder setBrandImage(String imageName) {
            this.brandImage = imageName;
            return this;
        }

        public static String getBrandImage(AuthPageConfigBuilder builder) {
            return builder.brandImage;
        }

        public AuthPageConfigBuilder setBrandEnabled(boolean brandEnabled) {
            this.brandEnabled = brandEnabled;
            return this;
        }

        public static boolean getBrandEnabled(AuthPageConfigBuilder builder) {
            return builder.brandEnabled;
        }

        public AuthPageConfigBuilder setAuthButtonAnimated(boolean animated) {
            this.authButtonAnimated = animated;
            return this;
        }

        public static boolean getAuthButtonAnimated(AuthPageConfigBuilder builder) {
            return builder.authButtonAnimated;
        }

        public AuthPageConfigBuilder setPrivacyAnimated(boolean animated) {
            this.privacyAnimated = animated;
            return this;
        }

        public static boolean getPrivacyAnimated(AuthPageConfigBuilder builder) {
            return builder.privacyAnimated;
        }

        public AuthPageConfigBuilder setDialogAnimated(boolean animated) {
            this.dialogAnimated = animated;
            return this;
        }

        public static boolean getDialogAnimated(AuthPageConfigBuilder builder) {
            return builder.dialogAnimated;
        }

        public AuthPageConfigBuilder setNavAnimated(boolean animated) {
            this.navAnimated = animated;
            return this;
        }

        public static boolean getNavAnimated(AuthPageConfigBuilder builder) {
            return builder.navAnimated;
        }

        public AuthPageConfigBuilder setFooterAnimated(boolean animated) {
            this.footerAnimated = animated;
            return this;
        }

        public static boolean getFooterAnimated(AuthPageConfigBuilder builder) {
            return builder.footerAnimated;
        }

        public static boolean getDismissOnBack(AuthPageConfigBuilder builder) {
            return builder.dismissOnBack;
        }

        public AuthPageConfigBuilder setDismissOnBack(boolean dismissOnBack) {
            this.dismissOnBack = dismissOnBack;
            return this;
        }

        public static boolean getCloseAllowed(AuthPageConfigBuilder builder) {
            return builder.closeAllowed;
        }

        public AuthPageConfigBuilder setCloseAllowed(boolean closeAllowed) {
            this.closeAllowed = closeAllowed;
            return this;
        }

        public static String getPrivacySuffix(AuthPageConfigBuilder builder) {
            return builder.privacySuffix;
        }

        public static boolean getCheckboxHidden(AuthPageConfigBuilder builder) {
            return builder.checkboxHidden;
        }

        public AuthPageConfigBuilder setCheckboxHidden(boolean checkboxHidden) {
            this.checkboxHidden = checkboxHidden;
            return this;
        }

        public static boolean getPrivacyHidden(AuthPageConfigBuilder builder) {
            return builder.privacyHidden;
        }

        public AuthPageConfigBuilder setPrivacyHidden(boolean privacyHidden) {
            this.privacyHidden = privacyHidden;
            return this;
        }

        public static boolean getAuthButtonHidden(AuthPageConfigBuilder builder) {
            return builder.authButtonHidden;
        }

        public AuthPageConfigBuilder setAuthButtonHidden(boolean authButtonHidden) {
            this.authButtonHidden = authButtonHidden;
            return this;
        }

        public static boolean getStatusBarDark(AuthPageConfigBuilder builder) {
            return builder.statusBarDark;
        }

        public AuthPageConfigBuilder setStatusBarDark(boolean statusBarDark) {
            this.statusBarDark = statusBarDark;
            return this;
        }

        public static int getSloganGravity(AuthPageConfigBuilder builder) {
            return builder.sloganGravity;
        }

        public AuthPageConfigBuilder setSloganGravity(int sloganGravity) {
            this.sloganGravity = sloganGravity;
            return this;
        }

        public static boolean getNavShadow(AuthPageConfigBuilder builder) {
            return builder.navShadow;
        }

        public AuthPageConfigBuilder setNavShadow(boolean navShadow) {
            this.navShadow = navShadow;
            return this;
        }

        public static int getAuthButtonWidth(AuthPageConfigBuilder builder) {
            return builder.authButtonWidth;
        }

        public AuthPageConfigBuilder setAuthButtonWidth(int authButtonWidth) {
            this.authButtonWidth = authButtonWidth;
            return this;
        }

        public static int getAuthButtonMarginTop(AuthPageConfigBuilder builder) {
            return builder.authButtonMarginTop;
        }

        public AuthPageConfigBuilder setAuthButtonMarginTop(int authButtonMarginTop) {
            this.authButtonMarginTop = authButtonMarginTop;
            return this;
        }

        public static int getNumberTextSize(AuthPageConfigBuilder builder) {
            return builder.numberTextSize;
        }

        public AuthPageConfigBuilder setNumberTextSize(int numberTextSize) {
            this.numberTextSize = numberTextSize;
            return this;
        }

        public static int getNumberMarginLeft(AuthPageConfigBuilder builder) {
            return builder.numberMarginLeft;
        }

        public AuthPageConfigBuilder setNumberMarginLeft(int numberMarginLeft) {
            this.numberMarginLeft = numberMarginLeft;
            return this;
        }

        public static int getNumberMarginTop(AuthPageConfigBuilder builder) {
            return builder.numberMarginTop;
        }

        public AuthPageConfigBuilder setNumberMarginTop(int numberMarginTop) {
            this.numberMarginTop = numberMarginTop;
            return this;
        }

        public static boolean getNumberHidden(AuthPageConfigBuilder builder) {
            return builder.numberHidden;
        }

        public AuthPageConfigBuilder setNumberHidden(boolean numberHidden) {
            this.numberHidden = numberHidden;
            return this;
        }

        public static int getNumberWidth(AuthPageConfigBuilder builder) {
            return builder.numberWidth;
        }

        public AuthPageConfigBuilder setNumberWidth(int numberWidth) {
            this.numberWidth = numberWidth;
            return this;
        }

        public static int getNumberHeight(AuthPageConfigBuilder builder) {
            return builder.numberHeight;
        }

        public AuthPageConfigBuilder setNumberHeight(int numberHeight) {
            this.numberHeight = numberHeight;
            return this;
        }

        public static int getNumberLayoutWidth(AuthPageConfigBuilder builder) {
            return builder.numberLayoutWidth;
        }

        public AuthPageConfigBuilder setNumberLayoutWidth(int numberLayoutWidth) {
            this.numberLayoutWidth = numberLayoutWidth;
            return this;
        }

        public static int getNumberLayoutHeight(AuthPageConfigBuilder builder) {
            return builder.numberLayoutHeight;
        }

        public AuthPageConfigBuilder setNumberLayoutHeight(int numberLayoutHeight) {
            this.numberLayoutHeight = numberLayoutHeight;
            return this;
        }

        public static boolean getNumberBold(AuthPageConfigBuilder builder) {
            return builder.numberBold;
        }

        public AuthPageConfigBuilder setNumberBold(boolean numberBold) {
            this.numberBold = numberBold;
            return this;
        }

        public static int getAuthButtonGravity(AuthPageConfigBuilder builder) {
            return builder.authButtonGravity;
        }

        public AuthPageConfigBuilder setAuthButtonGravity(int authButtonGravity) {
            this.authButtonGravity = authButtonGravity;
            return this;
        }

        public static int getDialogCornerRadius(AuthPageConfigBuilder builder) {
            return builder.dialogCornerRadius;
        }

        public AuthPageConfigBuilder setDialogCornerRadius(int dialogCornerRadius) {
            this.dialogCornerRadius = dialogCornerRadius;
            return this;
        }

        public static int getPrivacyGravity(AuthPageConfigBuilder builder) {
            return builder.privacyGravity;
        }

        public AuthPageConfigBuilder setPrivacyGravity(int privacyGravity) {
            this.privacyGravity = privacyGravity;
            return this;
        }

        public static boolean getPrivacyLinkEnabled(AuthPageConfigBuilder builder) {
            return builder.privacyLinkEnabled;
        }

        public AuthPageConfigBuilder setPrivacyLinkEnabled(boolean privacyLinkEnabled) {
            this.privacyLinkEnabled = privacyLinkEnabled;
            return this;
        }

        public static int getSloganMarginLeft(AuthPageConfigBuilder builder) {
            return builder.sloganMarginLeft;
        }

        public AuthPageConfigBuilder setSloganMarginLeft(int sloganMarginLeft) {
            this.sloganMarginLeft = sloganMarginLeft;
            return this;
        }

        public static boolean getSloganBold(AuthPageConfigBuilder builder) {
            return builder.sloganBold;
        }

        public AuthPageConfigBuilder setSloganBold(boolean sloganBold) {
            this.sloganBold = sloganBold;
            return this;
        }

        public static int getSloganMarginBottom(AuthPageConfigBuilder builder) {
            return builder.sloganMarginBottom;
        }

        public AuthPageConfigBuilder setSloganMarginBottom(int sloganMarginBottom) {
            this.sloganMarginBottom = sloganMarginBottom;
            return this;
        }

        public AuthPageConfigBuilder setSloganEnabled(boolean sloganEnabled) {
            this.sloganEnabled = sloganEnabled;
            return this;
        }

        public AuthPageConfigBuilder setAuthButtonBold(boolean authButtonBold) {
            this.authButtonBold = authButtonBold;
            return this;
        }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
