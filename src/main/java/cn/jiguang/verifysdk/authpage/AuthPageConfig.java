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
    public int numberColor;
    public int numFieldOffsetY;
    public Number numberSize;
    public String logBtnText;
    public int logBtnOffsetY;
    public int logBtnTextColor;
    public String logBtnBackgroundPath;
    public String uncheckedImgPath;
    public String checkedImgPath;
    public int privacyOffsetY;
    public boolean checkboxChecked;
    public String clauseName;
    public String clauseUrl;
    public int privacyTextColor;
    public int privacyLinkColor;
    public String clauseNameTwo;
    public String clauseUrlTwo;
    public int sloganOffsetY;
    public int sloganTextColor;
    public String authBGImgPath;
    public String authBGGifPath;
    public String authBGVideoPath;
    public String authBGVideoImgPath;
    public List<ClickItem> clickItems;
    public boolean navTransparent;
    public boolean needStartAnim;
    public boolean needCloseAnim;
    public boolean dialogLayoutEnabled;
    public int dialogWidth;
    public int dialogHeight;
    public int dialogMarginLeft;
    public int dialogMarginTop;
    public boolean dialogBottom;
    public int sloganBottomOffsetY;
    public int logoOffsetX;
    public int numberOffsetX;
    public int logBtnOffsetX;
    public int privacyOffsetX;
    public int sloganOffsetX;
    public int logBtnWidth;
    public int logBtnHeight;
    public Number logBtnTextSize;
    public boolean logBtnTextBold;
    public boolean privacyTextGravityCenter;
    public String privacyBefore;
    public String privacyMiddle;
    public String privacyAfter;
    public String privacySuffix;
    public boolean statusBarColorWithNav;
    public int navTextSize;
    public boolean navTextBold;
    public boolean navReturnBtnHidden;
    public int privacyTextSize;
    public boolean statusBarDarkMode;
    public boolean statusBarTransparent;
    public boolean statusBarHidden;
    public int navReturnBtnWidth;
    public int navReturnBtnHeight;
    public int navReturnBtnOffsetX;
    public int navReturnBtnOffsetY;
    public int navReturnBtnRightOffsetX;
    public boolean navHidden;
    public int logoOffsetBottomY;
    public int numberFieldOffsetBottomY;
    public int numberLayoutWidth;
    public int numberLayoutHeight;
    public boolean numberBold;
    public int logBtnBottomOffsetY;
    public int privacyTopOffsetY;
    public boolean privacyCheckboxHidden;
    public int privacyCheckboxSize;
    public boolean privacyCheckboxInCenter;
    public boolean privacyWithBookTitleMark;
    public int sloganTextSize;
    public boolean sloganHidden;
    public boolean sloganTextBold;
    public View customLoadingView;
    public Animation loadingAnimation;
    public int privacyNavColor;
    public int privacyNavTitleTextColor;
    public boolean privacyNavTitleTextBold;
    public int privacyNavTitleTextSize;
    public View privacyNavReturnBtn;
    public String logoResName;
    public int privacyTextWidth;
    public boolean privacyTextBold;
    public boolean privacyUnderlineText;
    public Toast toast;
    public boolean toastShown;
    public String appPrivacyNavTitle1;
    public String appPrivacyNavTitle2;
    public boolean virtualButtonTransparent;
    public boolean privacyStatusBarColorWithNav;
    public boolean privacyStatusBarDarkMode;
    public boolean privacyStatusBarTransparent;
    public boolean privacyStatusBarHidden;
    public boolean privacyVirtualButtonTransparent;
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
        this.numberColor = AuthPageConfigBuilder.getNumberColor(builder);
        this.numFieldOffsetY = AuthPageConfigBuilder.getNumFieldOffsetY(builder);
        this.logBtnText = AuthPageConfigBuilder.getLogBtnText(builder);
        this.logBtnOffsetY = AuthPageConfigBuilder.getLogBtnOffsetY(builder);
        this.logBtnTextColor = AuthPageConfigBuilder.getLogBtnTextColor(builder);
        this.logBtnBackgroundPath = AuthPageConfigBuilder.getLogBtnBackgroundPath(builder);
        this.uncheckedImgPath = AuthPageConfigBuilder.getUncheckedImgPath(builder);
        this.checkedImgPath = AuthPageConfigBuilder.getCheckedImgPath(builder);
        this.privacyOffsetY = AuthPageConfigBuilder.getPrivacyOffsetY(builder);
        this.clauseName = AuthPageConfigBuilder.getClauseName(builder);
        this.clauseUrl = AuthPageConfigBuilder.getClauseUrl(builder);
        this.privacyTextColor = AuthPageConfigBuilder.getPrivacyTextColor(builder);
        this.privacyLinkColor = AuthPageConfigBuilder.getPrivacyLinkColor(builder);
        this.clauseNameTwo = AuthPageConfigBuilder.getClauseNameTwo(builder);
        this.clauseUrlTwo = AuthPageConfigBuilder.getClauseUrlTwo(builder);
        this.sloganOffsetY = AuthPageConfigBuilder.getSloganOffsetY(builder);
        this.sloganTextColor = AuthPageConfigBuilder.getSloganTextColor(builder);
        this.authBGImgPath = AuthPageConfigBuilder.getAuthBGImgPath(builder);
        this.authBGGifPath = AuthPageConfigBuilder.getAuthBGGifPath(builder);
        this.authBGVideoPath = AuthPageConfigBuilder.getAuthBGVideoPath(builder);
        this.authBGVideoImgPath = AuthPageConfigBuilder.getAuthBGVideoImgPath(builder);
        this.navTransparent = AuthPageConfigBuilder.getNavTransparent(builder);
        this.numberSize = AuthPageConfigBuilder.getNumberSize(builder);
        this.checkboxChecked = AuthPageConfigBuilder.getCheckboxChecked(builder);
        this.dialogLayoutEnabled = AuthPageConfigBuilder.getDialogLayoutEnabled(builder);
        this.dialogWidth = AuthPageConfigBuilder.getDialogWidth(builder);
        this.dialogHeight = AuthPageConfigBuilder.getDialogHeight(builder);
        this.dialogMarginLeft = AuthPageConfigBuilder.getDialogMarginLeft(builder);
        this.dialogMarginTop = AuthPageConfigBuilder.getDialogMarginTop(builder);
        this.dialogBottom = AuthPageConfigBuilder.getDialogBottom(builder);
        this.sloganBottomOffsetY = AuthPageConfigBuilder.getSloganBottomOffsetY(builder);
        this.logoOffsetX = AuthPageConfigBuilder.getLogoOffsetX(builder);
        this.numberOffsetX = AuthPageConfigBuilder.getNumberOffsetX(builder);
        this.logBtnOffsetX = AuthPageConfigBuilder.getLogBtnOffsetX(builder);
        this.privacyOffsetX = AuthPageConfigBuilder.getPrivacyOffsetX(builder);
        this.sloganOffsetX = AuthPageConfigBuilder.getSloganOffsetX(builder);
        this.logBtnWidth = AuthPageConfigBuilder.getLogBtnWidth(builder);
        this.logBtnHeight = AuthPageConfigBuilder.getLogBtnHeight(builder);
        this.logBtnTextSize = AuthPageConfigBuilder.getLogBtnTextSize(builder);
        this.logBtnTextBold = AuthPageConfigBuilder.getLogBtnTextBold(builder);
        this.privacyTextGravityCenter = AuthPageConfigBuilder.getPrivacyTextGravityCenter(builder);
        this.privacyBefore = AuthPageConfigBuilder.getPrivacyBefore(builder);
        this.privacyMiddle = AuthPageConfigBuilder.getPrivacyMiddle(builder);
        this.privacyAfter = AuthPageConfigBuilder.getPrivacyAfter(builder);
        this.privacySuffix = AuthPageConfigBuilder.getPrivacySuffix(builder);
        this.statusBarDarkMode = AuthPageConfigBuilder.getStatusBarDarkMode(builder);
        this.statusBarTransparent = AuthPageConfigBuilder.getStatusBarTransparent(builder);
        this.statusBarHidden = AuthPageConfigBuilder.getStatusBarHidden(builder);
        this.navReturnBtnHidden = AuthPageConfigBuilder.getNavReturnBtnHidden(builder);
        this.navTextSize = AuthPageConfigBuilder.getNavTextSize(builder);
        this.navTextBold = AuthPageConfigBuilder.getNavTextBold(builder);
        this.navReturnBtnWidth = AuthPageConfigBuilder.getNavReturnBtnWidth(builder);
        this.navReturnBtnHeight = AuthPageConfigBuilder.getNavReturnBtnHeight(builder);
        this.navReturnBtnOffsetX = AuthPageConfigBuilder.getNavReturnBtnOffsetX(builder);
        this.navReturnBtnOffsetY = AuthPageConfigBuilder.getNavReturnBtnOffsetY(builder);
        this.navReturnBtnRightOffsetX = AuthPageConfigBuilder.getNavReturnBtnRightOffsetX(builder);
        this.navHidden = AuthPageConfigBuilder.getNavHidden(builder);
        this.logoOffsetBottomY = AuthPageConfigBuilder.getLogoOffsetBottomY(builder);
        this.numberFieldOffsetBottomY = AuthPageConfigBuilder.getNumberFieldOffsetBottomY(builder);
        this.numberLayoutWidth = AuthPageConfigBuilder.getNumberLayoutWidth(builder);
        this.numberLayoutHeight = AuthPageConfigBuilder.getNumberLayoutHeight(builder);
        this.numberBold = AuthPageConfigBuilder.getNumberBold(builder);
        this.logBtnBottomOffsetY = AuthPageConfigBuilder.getLogBtnBottomOffsetY(builder);
        this.privacyTextSize = AuthPageConfigBuilder.getPrivacyTextSize(builder);
        this.privacyTopOffsetY = AuthPageConfigBuilder.getPrivacyTopOffsetY(builder);
        this.privacyCheckboxHidden = AuthPageConfigBuilder.getPrivacyCheckboxHidden(builder);
        this.privacyCheckboxSize = AuthPageConfigBuilder.getPrivacyCheckboxSize(builder);
        this.privacyWithBookTitleMark = AuthPageConfigBuilder.getPrivacyWithBookTitleMark(builder);
        this.sloganTextSize = AuthPageConfigBuilder.getSloganTextSize(builder);
        this.sloganHidden = AuthPageConfigBuilder.getSloganHidden(builder);
        this.sloganTextBold = AuthPageConfigBuilder.getSloganTextBold(builder);
        this.customLoadingView = AuthPageConfigBuilder.getCustomLoadingView(builder);
        this.privacyNavColor = AuthPageConfigBuilder.getPrivacyNavColor(builder);
        this.privacyNavTitleTextColor = AuthPageConfigBuilder.getPrivacyNavTitleTextColor(builder);
        this.privacyNavTitleTextBold = AuthPageConfigBuilder.getPrivacyNavTitleTextBold(builder);
        this.privacyNavTitleTextSize = AuthPageConfigBuilder.getPrivacyNavTitleTextSize(builder);
        this.privacyNavReturnBtn = AuthPageConfigBuilder.getPrivacyNavReturnBtn(builder);
        this.privacyCheckboxInCenter = AuthPageConfigBuilder.getPrivacyCheckboxInCenter(builder);
        this.statusBarColorWithNav = AuthPageConfigBuilder.getStatusBarColorWithNav(builder);
        this.loadingAnimation = AuthPageConfigBuilder.getLoadingAnimation(builder);
        this.logoResName = AuthPageConfigBuilder.getLogoResName(builder);
        this.privacyTextWidth = AuthPageConfigBuilder.getPrivacyTextWidth(builder);
        this.privacyTextBold = AuthPageConfigBuilder.getPrivacyTextBold(builder);
        this.privacyUnderlineText = AuthPageConfigBuilder.getPrivacyUnderlineText(builder);
        this.toast = AuthPageConfigBuilder.getToast(builder);
        this.toastShown = AuthPageConfigBuilder.getToastShown(builder);
        this.appPrivacyNavTitle1 = AuthPageConfigBuilder.getAppPrivacyNavTitle1(builder);
        this.appPrivacyNavTitle2 = AuthPageConfigBuilder.getAppPrivacyNavTitle2(builder);
        this.virtualButtonTransparent = AuthPageConfigBuilder.getVirtualButtonTransparent(builder);
        this.privacyStatusBarColorWithNav = AuthPageConfigBuilder.getPrivacyStatusBarColorWithNav(builder);
        this.privacyStatusBarDarkMode = AuthPageConfigBuilder.getPrivacyStatusBarDarkMode(builder);
        this.privacyStatusBarTransparent = AuthPageConfigBuilder.getPrivacyStatusBarTransparent(builder);
        this.privacyStatusBarHidden = AuthPageConfigBuilder.getPrivacyStatusBarHidden(builder);
        this.privacyVirtualButtonTransparent = AuthPageConfigBuilder.getPrivacyVirtualButtonTransparent(builder);
        this.needCloseAnim = AuthPageConfigBuilder.getNeedCloseAnim(builder);
        this.needStartAnim = AuthPageConfigBuilder.getNeedStartAnim(builder);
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

    public int getNumberColor() {
        return this.numberColor;
    }

    public int getNumFieldOffsetY() {
        return this.numFieldOffsetY;
    }

    public String getLogBtnText() {
        return this.logBtnText;
    }

    public int getLogBtnOffsetY() {
        return this.logBtnOffsetY;
    }

    public int getLogBtnTextColor() {
        return this.logBtnTextColor;
    }

    public String getLogBtnBackgroundPath() {
        return this.logBtnBackgroundPath;
    }

    public String getUncheckedImgPath() {
        return this.uncheckedImgPath;
    }

    public String getCheckedImgPath() {
        return this.checkedImgPath;
    }

    public int getPrivacyOffsetY() {
        return this.privacyOffsetY;
    }

    public String getClauseName() {
        return this.clauseName;
    }

    public String getClauseUrl() {
        return this.clauseUrl;
    }

    public int getPrivacyTextColor() {
        return this.privacyTextColor;
    }

    public int getPrivacyLinkColor() {
        return this.privacyLinkColor;
    }

    public String getClauseNameTwo() {
        return this.clauseNameTwo;
    }

    public String getClauseUrlTwo() {
        return this.clauseUrlTwo;
    }

    public int getSloganOffsetY() {
        return this.sloganOffsetY;
    }

    public int getSloganTextColor() {
        return this.sloganTextColor;
    }

    public String getAuthBGImgPath() {
        return this.authBGImgPath;
    }

    public String getAuthBGGifPath() {
        return this.authBGGifPath;
    }

    public String getAuthBGVideoPath() {
        return this.authBGVideoPath;
    }

    public String getAuthBGVideoImgPath() {
        return this.authBGVideoImgPath;
    }

    public List<ClickItem> getClickItems() {
        return this.clickItems;
    }

    public boolean getNavTransparent() {
        return this.navTransparent;
    }

    public float getNumberSize() {
        return this.numberSize.floatValue();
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

    public boolean getDialogBottom() {
        return dialogBottom;
    }

    public int getSloganBottomOffsetY() {
        return sloganBottomOffsetY;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public int getLogBtnOffsetX() {
        return logBtnOffsetX;
    }

    public int getPrivacyOffsetX() {
        return privacyOffsetX;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public float getLogBtnTextSize() {
        return logBtnTextSize.floatValue();
    }

    public boolean getLogBtnTextBold() {
        return logBtnTextBold;
    }

    public boolean getPrivacyTextGravityCenter() {
        return privacyTextGravityCenter;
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

    public boolean getSloganHidden() {
        return sloganHidden;
    }

    public boolean getSloganTextBold() {
        return sloganTextBold;
    }

    public View getCustomLoadingView() {
        return customLoadingView;
    }

    public Animation getLoadingAnimation() {
        return loadingAnimation;
    }

    public int getPrivacyNavColor() {
        return privacyNavColor;
    }

    public int getPrivacyNavTitleTextColor() {
        return privacyNavTitleTextColor;
    }

    public boolean getPrivacyNavTitleTextBold() {
        return privacyNavTitleTextBold;
    }

    public int getPrivacyNavTitleTextSize() {
        return privacyNavTitleTextSize;
    }

    public View getPrivacyNavReturnBtn() {
        return privacyNavReturnBtn;
    }

    public boolean getPrivacyCheckboxInCenter() {
        return privacyCheckboxInCenter;
    }

    public boolean getStatusBarColorWithNav() {
        return statusBarColorWithNav;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getLogoResName() {
        return logoResName;
    }

    public int getPrivacyTextWidth() {
        return privacyTextWidth;
    }

    public boolean getPrivacyTextBold() {
        return privacyTextBold;
    }

    public boolean getPrivacyUnderlineText() {
        return privacyUnderlineText;
    }

    public Toast getToast() {
        return toast;
    }

    public boolean getToastShown() {
        return toastShown;
    }

    public String getAppPrivacyNavTitle1() {
        return appPrivacyNavTitle1;
    }

    public String getAppPrivacyNavTitle2() {
        return appPrivacyNavTitle2;
    }

    public boolean getVirtualButtonTransparent() {
        return virtualButtonTransparent;
    }

    public boolean getPrivacyStatusBarColorWithNav() {
        return privacyStatusBarColorWithNav;
    }

    public boolean getPrivacyStatusBarDarkMode() {
        return privacyStatusBarDarkMode;
    }

    public boolean getPrivacyStatusBarTransparent() {
        return privacyStatusBarTransparent;
    }

    public boolean getPrivacyStatusBarHidden() {
        return privacyStatusBarHidden;
    }

    public boolean getPrivacyVirtualButtonTransparent() {
        return privacyVirtualButtonTransparent;
    }

    public String getPrivacyAfter() {
        return privacyAfter;
    }

    public String getPrivacySuffix() {
        return privacySuffix;
    }

    public boolean getStatusBarDarkMode() {
        return statusBarDarkMode;
    }

    public boolean getStatusBarTransparent() {
        return statusBarTransparent;
    }

    public boolean getStatusBarHidden() {
        return statusBarHidden;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public boolean getNavTextBold() {
        return navTextBold;
    }

    public boolean getNavReturnBtnHidden() {
        return navReturnBtnHidden;
    }

    public int getNavReturnBtnWidth() {
        return navReturnBtnWidth;
    }

    public int getNavReturnBtnHeight() {
        return navReturnBtnHeight;
    }

    public int getNavReturnBtnOffsetX() {
        return navReturnBtnOffsetX;
    }

    public int getNavReturnBtnOffsetY() {
        return navReturnBtnOffsetY;
    }

    public int getNavReturnBtnRightOffsetX() {
        return navReturnBtnRightOffsetX;
    }

    public boolean getNavHidden() {
        return navHidden;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public int getNumberFieldOffsetBottomY() {
        return numberFieldOffsetBottomY;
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

    public int getLogBtnBottomOffsetY() {
        return logBtnBottomOffsetY;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public int getPrivacyTopOffsetY() {
        return privacyTopOffsetY;
    }

    public boolean getPrivacyCheckboxHidden() {
        return privacyCheckboxHidden;
    }

    public int getPrivacyCheckboxSize() {
        return privacyCheckboxSize;
    }

    public boolean getPrivacyWithBookTitleMark() {
        return privacyWithBookTitleMark;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public boolean getNeedStartAnim() {
        return needStartAnim;
    }

    public boolean getNeedCloseAnim() {
        return needCloseAnim;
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
        public int numberColor;
        public int numFieldOffsetY;
        public Number numberSize;
        public String logBtnText;
        public int logBtnOffsetY;
        public int logBtnTextColor;
        public String logBtnBackgroundPath;
        public String uncheckedImgPath;
        public String checkedImgPath;
        public int privacyOffsetY;
        public boolean checkboxChecked;
        public String clauseName;
        public String clauseUrl;
        public int privacyTextColor;
        public int privacyLinkColor;
        public String clauseNameTwo;
        public String clauseUrlTwo;
        public int sloganOffsetY;
        public int sloganTextColor;
        public String authBGImgPath;
        public String authBGGifPath;
        public String authBGVideoPath;
        public String authBGVideoImgPath;
        public List<ClickItem> clickItems;
        public boolean navTransparent;
        public boolean dialogLayoutEnabled;
        public int dialogWidth;
        public int dialogHeight;
        public int dialogMarginLeft;
        public int dialogMarginTop;
        public boolean dialogBottom;
        public int sloganBottomOffsetY;
        public int logoOffsetX;
        public int numberOffsetX;
        public int logBtnOffsetX;
        public int privacyOffsetX;
        public int sloganOffsetX;
        public int logBtnWidth;
        public int logBtnHeight;
        public Number logBtnTextSize;
        public boolean logBtnTextBold;
        public boolean privacyTextGravityCenter;
        public String privacyBefore;
        public String privacyMiddle;
        public String privacyAfter;
        public String privacySuffix;
        public boolean statusBarDarkMode;
        public boolean statusBarTransparent;
        public boolean statusBarHidden;
        public int navTextSize;
        public boolean navTextBold;
        public boolean navReturnBtnHidden;
        public int privacyTextSize;
        public int navReturnBtnWidth;
        public int navReturnBtnHeight;
        public int navReturnBtnOffsetX;
        public int navReturnBtnOffsetY;
        public int navReturnBtnRightOffsetX;
        public boolean navHidden;
        public int logoOffsetBottomY;
        public int numberFieldOffsetBottomY;
        public int numberLayoutWidth;
        public int numberLayoutHeight;
        public boolean numberBold;
        public int logBtnBottomOffsetY;
        public int privacyTopOffsetY;
        public boolean privacyCheckboxHidden;
        public int privacyCheckboxSize;
        public boolean privacyWithBookTitleMark;
        public int sloganTextSize;
        public boolean sloganHidden;
        public boolean sloganTextBold;
        public View customLoadingView;
        public Animation loadingAnimation;
        public int privacyNavColor;
        public int privacyNavTitleTextColor;
        public boolean privacyNavTitleTextBold;
        public int privacyNavTitleTextSize;
        public View privacyNavReturnBtn;
        public boolean privacyCheckboxInCenter;
        public boolean statusBarColorWithNav;
        public String logoResName;
        public int privacyTextWidth;
        public boolean privacyTextBold;
        public boolean privacyUnderlineText;
        public Toast toast;
        public boolean toastShown;
        public String appPrivacyNavTitle1;
        public String appPrivacyNavTitle2;
        public boolean virtualButtonTransparent;
        public boolean privacyStatusBarColorWithNav;
        public boolean privacyStatusBarDarkMode;
        public boolean privacyStatusBarTransparent;
        public boolean privacyStatusBarHidden;
        public boolean privacyVirtualButtonTransparent;
        public boolean needStartAnim;
        public boolean needCloseAnim;

        public AuthPageConfigBuilder() {
            this.navColor = 0xff0086d0;
            this.navTitle = StringDecoder.decode("");
            this.navTitleColor = Color.WHITE;
            this.navBackIcon = StringDecoder.decode("");
            this.navTransparent = false;
            this.logoWidth = 70;
            this.logoHeight = 70;
            this.logoTopMargin = 50;
            this.logoHidden = false;
            this.numberColor = 0xff0086d0;
            this.numFieldOffsetY = 184;
            this.numberSize = 18;
            this.logBtnText = StringDecoder.decode("");
            this.logBtnOffsetY = 0xfe;
            this.logBtnTextColor = Color.WHITE;
            this.logBtnBackgroundPath = StringDecoder.decode("");
            this.uncheckedImgPath = StringDecoder.decode("");
            this.checkedImgPath = StringDecoder.decode("");
            this.privacyOffsetY = 30;
            this.checkboxChecked = false;
            this.clauseName = null;
            this.clauseUrl = null;
            this.privacyTextColor = 0xff666666;
            this.privacyLinkColor = 0xff0bbe06;
            this.clauseNameTwo = null;
            this.clauseUrlTwo = null;
            this.sloganOffsetY = 224;
            this.sloganTextColor = 0xff666666;
            this.clickItems = new CopyOnWriteArrayList<>();
            this.dialogLayoutEnabled = false;
            this.dialogWidth = 300;
            this.dialogHeight = 500;
            this.dialogMarginLeft = 0;
            this.dialogMarginTop = 0;
            this.dialogBottom = false;
            this.sloganBottomOffsetY = -1;
            this.logoOffsetX = -1;
            this.numberOffsetX = -1;
            this.logBtnOffsetX = -1;
            this.privacyOffsetX = -1;
            this.sloganOffsetX = -1;
            this.logBtnWidth = 300;
            this.logBtnHeight = 36;
            this.logBtnTextSize = 15;
            this.logBtnTextBold = false;
            this.privacyTextGravityCenter = false;
            this.privacyBefore = StringDecoder.decode("");
            this.privacyMiddle = StringDecoder.decode("");
            this.privacyAfter = StringDecoder.decode("");
            this.privacySuffix = StringDecoder.decode("");
            this.statusBarDarkMode = false;
            this.statusBarTransparent = false;
            this.statusBarHidden = false;
            this.navTextSize = Gravity.CENTER;
            this.navTextBold = false;
            this.navReturnBtnHidden = false;
            this.privacyTextSize = 10;
            this.navReturnBtnWidth = -2;
            this.navReturnBtnHeight = -2;
            this.navReturnBtnOffsetX = 12;
            this.navReturnBtnOffsetY = -1;
            this.navReturnBtnRightOffsetX = -1;
            this.navHidden = false;
            this.logoOffsetBottomY = -1;
            this.numberFieldOffsetBottomY = -1;
            this.numberLayoutWidth = -2;
            this.numberLayoutHeight = -2;
            this.numberBold = false;
            this.logBtnBottomOffsetY = -1;
            this.privacyTopOffsetY = -1;
            this.privacyCheckboxHidden = false;
            this.privacyCheckboxSize = 9;
            this.privacyCheckboxInCenter = false;
            this.privacyWithBookTitleMark = false;
            this.sloganTextSize = 10;
            this.sloganHidden = false;
            this.sloganTextBold = false;
            this.customLoadingView = null;
            this.loadingAnimation = null;
            this.privacyNavColor = 0xff0086d0;
            this.privacyNavTitleTextColor = -1;
            this.privacyNavTitleTextBold = false;
            this.privacyNavTitleTextSize = Gravity.CENTER;
            this.privacyNavReturnBtn = null;
            this.statusBarColorWithNav = false;
            this.logoResName = null;
            this.privacyTextWidth = -2;
            this.privacyTextBold = false;
            this.privacyUnderlineText = false;
            this.toast = null;
            this.toastShown = false;
            this.appPrivacyNavTitle1 = null;
            this.appPrivacyNavTitle2 = null;
            this.virtualButtonTransparent = false;
            this.privacyStatusBarColorWithNav = false;
            this.privacyStatusBarDarkMode = false;
            this.privacyStatusBarTransparent = false;
            this.privacyStatusBarHidden = false;
            this.privacyVirtualButtonTransparent = false;
            this.needStartAnim = true;
            this.needCloseAnim = true;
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

        public static int getNumberColor(AuthPageConfigBuilder builder) {
            return builder.numberColor;
        }

        public AuthPageConfigBuilder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public static int getNumFieldOffsetY(AuthPageConfigBuilder builder) {
            return builder.numFieldOffsetY;
        }

        public AuthPageConfigBuilder setNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public static String getLogBtnText(AuthPageConfigBuilder builder) {
            return builder.logBtnText;
        }

        public AuthPageConfigBuilder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public static int getLogBtnOffsetY(AuthPageConfigBuilder builder) {
            return builder.logBtnOffsetY;
        }

        public AuthPageConfigBuilder setLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public static int getLogBtnTextColor(AuthPageConfigBuilder builder) {
            return builder.logBtnTextColor;
        }

        public AuthPageConfigBuilder setLogBtnTextColor(int logBtnTextColor) {
            this.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public static String getLogBtnBackgroundPath(AuthPageConfigBuilder builder) {
            return builder.logBtnBackgroundPath;
        }

        public AuthPageConfigBuilder setLogBtnBackgroundPath(String logBtnBackgroundPath) {
            this.logBtnBackgroundPath = logBtnBackgroundPath;
            return this;
        }

        public static String getUncheckedImgPath(AuthPageConfigBuilder builder) {
            return builder.uncheckedImgPath;
        }

        public AuthPageConfigBuilder setUncheckedImgPath(String uncheckedImgPath) {
            this.uncheckedImgPath = uncheckedImgPath;
            return this;
        }

        public static String getCheckedImgPath(AuthPageConfigBuilder builder) {
            return builder.checkedImgPath;
        }

        public AuthPageConfigBuilder setCheckedImgPath(String checkedImgPath) {
            this.checkedImgPath = checkedImgPath;
            return this;
        }

        public static int getPrivacyOffsetY(AuthPageConfigBuilder builder) {
            return builder.privacyOffsetY;
        }

        public AuthPageConfigBuilder setPrivacyOffsetY(int privacyOffsetY) {
            this.privacyOffsetY = privacyOffsetY;
            return this;
        }

        public static String getClauseName(AuthPageConfigBuilder builder) {
            return builder.clauseName;
        }

        public AuthPageConfigBuilder setClause(String name, String url) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
                this.clauseName = name;
                this.clauseUrl = url;
            } else {
                this.clauseUrl = "";
                this.clauseName = "";
            }

            return this;
        }

        public static String getClauseUrl(AuthPageConfigBuilder builder) {
            return builder.clauseUrl;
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

        public static String getClauseNameTwo(AuthPageConfigBuilder builder) {
            return builder.clauseNameTwo;
        }

        public AuthPageConfigBuilder setClauseTwo(String name, String url) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
                this.clauseNameTwo = name;
                this.clauseUrlTwo = url;
            } else {
                this.clauseUrlTwo = "";
                this.clauseNameTwo = "";
            }

            return this;
        }

        public static String getClauseUrlTwo(AuthPageConfigBuilder builder) {
            return builder.clauseUrlTwo;
        }

        public static int getSloganOffsetY(AuthPageConfigBuilder builder) {
            return builder.sloganOffsetY;
        }

        public AuthPageConfigBuilder setSloganOffsetY(int sloganOffsetY) {
            this.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public static int getSloganTextColor(AuthPageConfigBuilder builder) {
            return builder.sloganTextColor;
        }

        public AuthPageConfigBuilder setSloganTextColor(int sloganTextColor) {
            this.sloganTextColor = sloganTextColor;
            return this;
        }

        public static String getAuthBGImgPath(AuthPageConfigBuilder builder) {
            return builder.authBGImgPath;
        }

        public AuthPageConfigBuilder setAuthBGImgPath(String authBGImgPath) {
            this.authBGImgPath = authBGImgPath;
            return this;
        }

        public static String getAuthBGGifPath(AuthPageConfigBuilder builder) {
            return builder.authBGGifPath;
        }

        public AuthPageConfigBuilder setAuthBGGifPath(String authBGGifPath) {
            this.authBGGifPath = authBGGifPath;
            return this;
        }

        public static String getAuthBGVideoPath(AuthPageConfigBuilder builder) {
            return builder.authBGVideoPath;
        }

        public static String getAuthBGVideoImgPath(AuthPageConfigBuilder builder) {
            return builder.authBGVideoImgPath;
        }

        public AuthPageConfigBuilder setAuthBGVideo(String videoPath, String imgPath) {
            this.authBGVideoPath = videoPath;
            this.authBGVideoImgPath = imgPath;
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

        public static boolean getNavTransparent(AuthPageConfigBuilder builder) {
            return builder.navTransparent;
        }

        public AuthPageConfigBuilder setNavTransparent(boolean navTransparent) {
            this.navTransparent = navTransparent;
            return this;
        }

        public static Number getNumberSize(AuthPageConfigBuilder builder) {
            return builder.numberSize;
        }

        public AuthPageConfigBuilder setNumberSize(Number numberSize) {
            this.numberSize = numberSize;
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
            this.dialogBottom = showInBottom;
            return this;
        }

        public AuthPageConfigBuilder setSloganBottomOffsetY(int sloganBottomOffsetY) {
            this.sloganBottomOffsetY = sloganBottomOffsetY;
            return this;
        }

        public AuthPageConfigBuilder setLogoOffsetX(int logoOffsetX) {
            this.logoOffsetX = logoOffsetX;
            return this;
        }

        public AuthPageConfigBuilder setNumberOffsetX(int numberOffsetX) {
            this.numberOffsetX = numberOffsetX;
            return this;
        }

        public AuthPageConfigBuilder setLogBtnOffsetX(int logBtnOffsetX) {
            this.logBtnOffsetX = logBtnOffsetX;
            return this;
        }

        public AuthPageConfigBuilder setPrivacyOffsetX(int privacyOffsetX) {
            this.privacyOffsetX = privacyOffsetX;
            return this;
        }

        public AuthPageConfigBuilder setSloganOffsetX(int sloganOffsetX) {
            this.sloganOffsetX = sloganOffsetX;
            return this;
        }

        public AuthPageConfigBuilder setLogBtnWidth(int logBtnWidth) {
            this.logBtnWidth = logBtnWidth;
            return this;
        }

        public AuthPageConfigBuilder setLogBtnHeight(int logBtnHeight) {
            this.logBtnHeight = logBtnHeight;
            return this;
        }

        public AuthPageConfigBuilder setLogBtnTextSize(int logBtnTextSize) {
            this.logBtnTextSize = logBtnTextSize;
            return this;
        }

        public AuthPageConfigBuilder setLogBtnTextBold(boolean logBtnTextBold) {
            this.logBtnTextBold = logBtnTextBold;
            return this;
        }

        public AuthPageConfigBuilder setPrivacyTextGravityCenter(boolean privacyTextGravityCenter) {
            this.privacyTextGravityCenter = privacyTextGravityCenter;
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

        public static boolean getDialogBottom(AuthPageConfigBuilder builder) {
            return builder.dialogBottom;
        }

        public static boolean getDialogLayoutEnabled(AuthPageConfigBuilder builder) {
            return builder.dialogLayoutEnabled;
        }

        public static int getSloganBottomOffsetY(AuthPageConfigBuilder builder) {
            return builder.sloganBottomOffsetY;
        }

        public static int getLogoOffsetX(AuthPageConfigBuilder builder) {
            return builder.logoOffsetX;
        }

        public static int getNumberOffsetX(AuthPageConfigBuilder builder) {
            return builder.numberOffsetX;
        }

        public static int getLogBtnOffsetX(AuthPageConfigBuilder builder) {
            return builder.logBtnOffsetX;
        }

        public static int getPrivacyOffsetX(AuthPageConfigBuilder builder) {
            return builder.privacyOffsetX;
        }

        public static int getSloganOffsetX(AuthPageConfigBuilder builder) {
            return builder.sloganOffsetX;
        }

        public static int getLogBtnWidth(AuthPageConfigBuilder builder) {
            return builder.logBtnWidth;
        }

        public static int getLogBtnHeight(AuthPageConfigBuilder builder) {
            return builder.logBtnHeight;
        }

        public static Number getLogBtnTextSize(AuthPageConfigBuilder builder) {
            return builder.logBtnTextSize;
        }

        public static boolean getLogBtnTextBold(AuthPageConfigBuilder builder) {
            return builder.logBtnTextBold;
        }

        public static boolean getPrivacyTextGravityCenter(AuthPageConfigBuilder builder) {
            return builder.privacyTextGravityCenter;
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

        public static boolean getSloganHidden(AuthPageConfigBuilder builder) {
            return builder.sloganHidden;
        }

        public static boolean getSloganTextBold(AuthPageConfigBuilder builder) {
            return builder.sloganTextBold;
        }

        public AuthPageConfigBuilder setCustomLoadingView(View customLoadingView, Animation animation) {
            if (customLoadingView == null) {
                return this;
            } else {
                this.customLoadingView = customLoadingView;
                this.loadingAnimation = animation;
                customLoadingView.setVisibility(View.GONE);
                return this;
            }
        }

        public static View getCustomLoadingView(AuthPageConfigBuilder builder) {
            return builder.customLoadingView;
        }

        public static int getPrivacyNavColor(AuthPageConfigBuilder builder) {
            return builder.privacyNavColor;
        }

        public AuthPageConfigBuilder setPrivacyNavColor(int privacyNavColor) {
            this.privacyNavColor = privacyNavColor;
            return this;
        }

        public static int getPrivacyNavTitleTextColor(AuthPageConfigBuilder builder) {
            return builder.privacyNavTitleTextColor;
        }

        public AuthPageConfigBuilder setPrivacyNavTitleTextColor(int privacyNavTitleTextColor) {
            this.privacyNavTitleTextColor = privacyNavTitleTextColor;
            return this;
        }

        public static boolean getPrivacyNavTitleTextBold(AuthPageConfigBuilder builder) {
            return builder.privacyNavTitleTextBold;
        }

        public AuthPageConfigBuilder setPrivacyNavTitleTextBold(boolean privacyNavTitleTextBold) {
            this.privacyNavTitleTextBold = privacyNavTitleTextBold;
            return this;
        }

        public static int getPrivacyNavTitleTextSize(AuthPageConfigBuilder builder) {
            return builder.privacyNavTitleTextSize;
        }

        public AuthPageConfigBuilder setPrivacyNavTitleTextSize(int privacyNavTitleTextSize) {
            this.privacyNavTitleTextSize = privacyNavTitleTextSize;
            return this;
        }

        public static View getPrivacyNavReturnBtn(AuthPageConfigBuilder builder) {
            return builder.privacyNavReturnBtn;
        }

        public AuthPageConfigBuilder setPrivacyNavReturnBtn(View privacyNavReturnBtn) {
            this.privacyNavReturnBtn = privacyNavReturnBtn;
            return this;
        }

        public static boolean getPrivacyCheckboxInCenter(AuthPageConfigBuilder builder) {
            return builder.privacyCheckboxInCenter;
        }

        public AuthPageConfigBuilder setPrivacyCheckboxInCenter(boolean privacyCheckboxInCenter) {
            this.privacyCheckboxInCenter = privacyCheckboxInCenter;
            return this;
        }

        public static boolean getStatusBarColorWithNav(AuthPageConfigBuilder builder) {
            return builder.statusBarColorWithNav;
        }

        public AuthPageConfigBuilder setStatusBarColorWithNav(boolean statusBarColorWithNav) {
            this.statusBarColorWithNav = statusBarColorWithNav;
            return this;
        }

        public static Animation getLoadingAnimation(AuthPageConfigBuilder builder) {
            return builder.loadingAnimation;
        }

        public static String getLogoResName(AuthPageConfigBuilder builder) {
            return builder.logoResName;
        }

        public AuthPageConfigBuilder setLogoResName(String logoResName) {
            this.logoResName = logoResName;
            return this;
        }

        public static int getPrivacyTextWidth(AuthPageConfigBuilder builder) {
            return builder.privacyTextWidth;
        }

        public AuthPageConfigBuilder setPrivacyTextWidth(int privacyTextWidth) {
            this.privacyTextWidth = privacyTextWidth;
            return this;
        }

        public static boolean getPrivacyTextBold(AuthPageConfigBuilder builder) {
            return builder.privacyTextBold;
        }

        public AuthPageConfigBuilder setPrivacyTextBold(boolean privacyTextBold) {
            this.privacyTextBold = privacyTextBold;
            return this;
        }

        public static boolean getPrivacyUnderlineText(AuthPageConfigBuilder builder) {
            return builder.privacyUnderlineText;
        }

        public AuthPageConfigBuilder setPrivacyUnderlineText(boolean privacyUnderlineText) {
            this.privacyUnderlineText = privacyUnderlineText;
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

        public AuthPageConfigBuilder setAppPrivacyNavTitle1(String appPrivacyNavTitle1) {
            this.appPrivacyNavTitle1 = appPrivacyNavTitle1;
            return this;
        }

        public static String getAppPrivacyNavTitle1(AuthPageConfigBuilder builder) {
            return builder.appPrivacyNavTitle1;
        }

        public AuthPageConfigBuilder setAppPrivacyNavTitle2(String appPrivacyNavTitle2) {
            this.appPrivacyNavTitle2 = appPrivacyNavTitle2;
            return this;
        }

        public static String getAppPrivacyNavTitle2(AuthPageConfigBuilder builder) {
            return builder.appPrivacyNavTitle2;
        }

        public AuthPageConfigBuilder setVirtualButtonTransparent(boolean virtualButtonTransparent) {
            this.virtualButtonTransparent = virtualButtonTransparent;
            return this;
        }

        public static boolean getVirtualButtonTransparent(AuthPageConfigBuilder builder) {
            return builder.virtualButtonTransparent;
        }

        public AuthPageConfigBuilder setPrivacyStatusBarColorWithNav(boolean privacyStatusBarColorWithNav) {
            this.privacyStatusBarColorWithNav = privacyStatusBarColorWithNav;
            return this;
        }

        public static boolean getPrivacyStatusBarColorWithNav(AuthPageConfigBuilder builder) {
            return builder.privacyStatusBarColorWithNav;
        }

        public AuthPageConfigBuilder setPrivacyStatusBarDarkMode(boolean privacyStatusBarDarkMode) {
            this.privacyStatusBarDarkMode = privacyStatusBarDarkMode;
            return this;
        }

        public static boolean getPrivacyStatusBarDarkMode(AuthPageConfigBuilder builder) {
            return builder.privacyStatusBarDarkMode;
        }

        public AuthPageConfigBuilder setPrivacyStatusBarTransparent(boolean privacyStatusBarTransparent) {
            this.privacyStatusBarTransparent = privacyStatusBarTransparent;
            return this;
        }

        public static boolean getPrivacyStatusBarTransparent(AuthPageConfigBuilder builder) {
            return builder.privacyStatusBarTransparent;
        }

        public AuthPageConfigBuilder setPrivacyStatusBarHidden(boolean privacyStatusBarHidden) {
            this.privacyStatusBarHidden = privacyStatusBarHidden;
            return this;
        }

        public static boolean getPrivacyStatusBarHidden(AuthPageConfigBuilder builder) {
            return builder.privacyStatusBarHidden;
        }

        public AuthPageConfigBuilder setPrivacyVirtualButtonTransparent(boolean privacyVirtualButtonTransparent) {
            this.privacyVirtualButtonTransparent = privacyVirtualButtonTransparent;
            return this;
        }

        public static boolean getPrivacyVirtualButtonTransparent(AuthPageConfigBuilder builder) {
            return builder.privacyVirtualButtonTransparent;
        }

        public static boolean getNeedCloseAnim(AuthPageConfigBuilder builder) {
            return builder.needCloseAnim;
        }

        public AuthPageConfigBuilder setNeedCloseAnim(boolean needCloseAnim) {
            this.needCloseAnim = needCloseAnim;
            return this;
        }

        public static boolean getNeedStartAnim(AuthPageConfigBuilder builder) {
            return builder.needStartAnim;
        }

        public AuthPageConfigBuilder setNeedStartAnim(boolean needStartAnim) {
            this.needStartAnim = needStartAnim;
            return this;
        }

        public static String getPrivacySuffix(AuthPageConfigBuilder builder) {
            return builder.privacySuffix;
        }

        public static boolean getStatusBarDarkMode(AuthPageConfigBuilder builder) {
            return builder.statusBarDarkMode;
        }

        public AuthPageConfigBuilder setStatusBarDarkMode(boolean statusBarDarkMode) {
            this.statusBarDarkMode = statusBarDarkMode;
            return this;
        }

        public static boolean getStatusBarTransparent(AuthPageConfigBuilder builder) {
            return builder.statusBarTransparent;
        }

        public AuthPageConfigBuilder setStatusBarTransparent(boolean statusBarTransparent) {
            this.statusBarTransparent = statusBarTransparent;
            return this;
        }

        public static boolean getStatusBarHidden(AuthPageConfigBuilder builder) {
            return builder.statusBarHidden;
        }

        public AuthPageConfigBuilder setStatusBarHidden(boolean statusBarHidden) {
            this.statusBarHidden = statusBarHidden;
            return this;
        }

        public static boolean getNavReturnBtnHidden(AuthPageConfigBuilder builder) {
            return builder.navReturnBtnHidden;
        }

        public AuthPageConfigBuilder setNavReturnBtnHidden(boolean navReturnBtnHidden) {
            this.navReturnBtnHidden = navReturnBtnHidden;
            return this;
        }

        public static int getNavTextSize(AuthPageConfigBuilder builder) {
            return builder.navTextSize;
        }

        public AuthPageConfigBuilder setNavTextSize(int navTextSize) {
            this.navTextSize = navTextSize;
            return this;
        }

        public static boolean getNavTextBold(AuthPageConfigBuilder builder) {
            return builder.navTextBold;
        }

        public AuthPageConfigBuilder setNavTextBold(boolean navTextBold) {
            this.navTextBold = navTextBold;
            return this;
        }

        public static int getNavReturnBtnWidth(AuthPageConfigBuilder builder) {
            return builder.navReturnBtnWidth;
        }

        public AuthPageConfigBuilder setNavReturnBtnWidth(int navReturnBtnWidth) {
            this.navReturnBtnWidth = navReturnBtnWidth;
            return this;
        }

        public static int getNavReturnBtnHeight(AuthPageConfigBuilder builder) {
            return builder.navReturnBtnHeight;
        }

        public AuthPageConfigBuilder setNavReturnBtnHeight(int navReturnBtnHeight) {
            this.navReturnBtnHeight = navReturnBtnHeight;
            return this;
        }

        public static int getNavReturnBtnOffsetX(AuthPageConfigBuilder builder) {
            return builder.navReturnBtnOffsetX;
        }

        public AuthPageConfigBuilder setNavReturnBtnOffsetX(int navReturnBtnOffsetX) {
            this.navReturnBtnOffsetX = navReturnBtnOffsetX;
            return this;
        }

        public static int getNavReturnBtnRightOffsetX(AuthPageConfigBuilder builder) {
            return builder.navReturnBtnRightOffsetX;
        }

        public AuthPageConfigBuilder setNavReturnBtnRightOffsetX(int navReturnBtnRightOffsetX) {
            this.navReturnBtnRightOffsetX = navReturnBtnRightOffsetX;
            return this;
        }

        public static int getNavReturnBtnOffsetY(AuthPageConfigBuilder builder) {
            return builder.navReturnBtnOffsetY;
        }

        public AuthPageConfigBuilder setNavReturnBtnOffsetY(int navReturnBtnOffsetY) {
            this.navReturnBtnOffsetY = navReturnBtnOffsetY;
            return this;
        }

        public static boolean getNavHidden(AuthPageConfigBuilder builder) {
            return builder.navHidden;
        }

        public AuthPageConfigBuilder setNavHidden(boolean navHidden) {
            this.navHidden = navHidden;
            return this;
        }

        public static int getLogoOffsetBottomY(AuthPageConfigBuilder builder) {
            return builder.logoOffsetBottomY;
        }

        public AuthPageConfigBuilder setLogoOffsetBottomY(int logoOffsetBottomY) {
            this.logoOffsetBottomY = logoOffsetBottomY;
            return this;
        }

        public static int getNumberFieldOffsetBottomY(AuthPageConfigBuilder builder) {
            return builder.numberFieldOffsetBottomY;
        }

        public AuthPageConfigBuilder setNumberFieldOffsetBottomY(int numberFieldOffsetBottomY) {
            this.numberFieldOffsetBottomY = numberFieldOffsetBottomY;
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

        public static int getLogBtnBottomOffsetY(AuthPageConfigBuilder builder) {
            return builder.logBtnBottomOffsetY;
        }

        public AuthPageConfigBuilder setLogBtnBottomOffsetY(int logBtnBottomOffsetY) {
            this.logBtnBottomOffsetY = logBtnBottomOffsetY;
            return this;
        }

        public static int getPrivacyTextSize(AuthPageConfigBuilder builder) {
            return builder.privacyTextSize;
        }

        public AuthPageConfigBuilder setPrivacyTextSize(int privacyTextSize) {
            this.privacyTextSize = privacyTextSize;
            return this;
        }

        public static int getPrivacyTopOffsetY(AuthPageConfigBuilder builder) {
            return builder.privacyTopOffsetY;
        }

        public AuthPageConfigBuilder setPrivacyTopOffsetY(int privacyTopOffsetY) {
            this.privacyTopOffsetY = privacyTopOffsetY;
            return this;
        }

        public static boolean getPrivacyCheckboxHidden(AuthPageConfigBuilder builder) {
            return builder.privacyCheckboxHidden;
        }

        public AuthPageConfigBuilder setPrivacyCheckboxHidden(boolean privacyCheckboxHidden) {
            this.privacyCheckboxHidden = privacyCheckboxHidden;
            return this;
        }

        public static int getPrivacyCheckboxSize(AuthPageConfigBuilder builder) {
            return builder.privacyCheckboxSize;
        }

        public AuthPageConfigBuilder setPrivacyCheckboxSize(int privacyCheckboxSize) {
            this.privacyCheckboxSize = privacyCheckboxSize;
            return this;
        }

        public static boolean getPrivacyWithBookTitleMark(AuthPageConfigBuilder builder) {
            return builder.privacyWithBookTitleMark;
        }

        public AuthPageConfigBuilder setPrivacyWithBookTitleMark(boolean privacyWithBookTitleMark) {
            this.privacyWithBookTitleMark = privacyWithBookTitleMark;
            return this;
        }

        public static int getSloganTextSize(AuthPageConfigBuilder builder) {
            return builder.sloganTextSize;
        }

        public AuthPageConfigBuilder setSloganTextSize(int sloganTextSize) {
            this.sloganTextSize = sloganTextSize;
            return this;
        }

        public AuthPageConfigBuilder setSloganHidden(boolean sloganHidden) {
            this.sloganHidden = sloganHidden;
            return this;
        }

        public AuthPageConfigBuilder setSloganTextBold(boolean sloganTextBold) {
            this.sloganTextBold = sloganTextBold;
            return this;
        }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
