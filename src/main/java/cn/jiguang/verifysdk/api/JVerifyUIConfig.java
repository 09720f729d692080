/*
 * Instances can only come from the nested Builder, because the constructor is private. Each
 * Builder creates one config when it is made, its setters write straight into that config's fields
 * and return the Builder for chaining, and build hands out that same object. A field the Builder
 * does not write keeps Java's default: ints and the float read 0, strings, views, the toast and
 * the animation read null, and booleans read false. Only customViews starts filled, with an empty
 * list that addCustomView appends to. The getters return fields as stored, with no copy and no
 * check.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import cn.jiguang.verifysdk.data.VerifyCustomView;

import java.util.ArrayList;
import java.util.List;

/**
 * The look of JVerification's auth page: the Builder takes the values the app sets, and
 * VerificationInfImpl reads them back through the getters into the SDK's AuthPageConfig.
 */
public class JVerifyUIConfig {

    /**
     * Strings are stored as given and are null when never set; nothing here checks for empty text.
     */
    private String appPrivacyNavTitle1;
    private String appPrivacyNavTitle2;
    /**
     * Four background sources are kept side by side as separate paths; this class neither chooses
     * between them nor checks that a file exists.
     */
    private String authBGGifPath;
    private String authBGImgPath;
    private String authBGVideoImgPath;
    private String authBGVideoPath;
    private String checkedImgPath;
    /**
     * These two are written only together, by setAppPrivacyColor, so setting one always overwrites
     * the other as well.
     */
    private int clauseBaseColor;
    private int clauseColor;
    private String clauseName;
    private String clauseNameTwo;
    private String clauseUrl;
    private String clauseUrlTwo;
    /**
     * Held as live View objects, not resource names, so a config that holds them keeps those
     * views, and through them their context, reachable for as long as the config lives.
     */
    private View customLoadingView;
    /**
     * The only field set up at construction; addCustomView appends to it, keeping insertion order
     * and any duplicates.
     */
    private List<VerifyCustomView> customViews = new ArrayList<>();
    /**
     * Dialog geometry, together with dialogMode and dialogBottom further down; all of it starts at
     * 0 or false.
     */
    private int dialogHeight;
    private int dialogOffsetX;
    private int dialogOffsetY;
    private int dialogWidth;
    /**
     * A ready Toast object rather than text; enableHintToast is a separate flag stored beside it.
     */
    private Toast hintToast;
    private Animation loadingAnimation;
    /**
     * Written by setLogBtnImgPath, whose name differs from this field's.
     */
    private String logBtnBackgroundPath;
    /**
     * logBtnBottomOffsetY and logBtnOffsetY are independent fields, and setLogBtnOffsetY writes
     * only the latter.
     */
    private int logBtnBottomOffsetY;
    private int logBtnHeight;
    private int logBtnOffsetX;
    private int logBtnOffsetY;
    private String logBtnText;
    private int logBtnTextColor;
    /**
     * The only float field; the other sizes are ints.
     */
    private float logBtnTextSize;
    private int logBtnWidth;
    private int logoHeight;
    private int logoOffsetBottomY;
    private int logoOffsetX;
    private int logoOffsetY;
    /**
     * Written by setLogoImgPath, so the value the app passes as an image path is stored and read
     * back under the name logoResName.
     */
    private String logoResName;
    private int logoWidth;
    private int navColor;
    private int navReturnBtnHeight;
    private int navReturnBtnOffsetX;
    private int navReturnBtnOffsetY;
    /**
     * navReturnBtnRightOffsetX sits beside navReturnBtnOffsetX as a value of its own; this class
     * never derives one from the other.
     */
    private int navReturnBtnRightOffsetX;
    private int navReturnBtnWidth;
    private String navReturnImgPath;
    private String navText;
    private int navTextColor;
    private int navTextSize;
    private int numFieldOffsetY;
    private int numberColor;
    private int numberFieldHeight;
    private int numberFieldOffsetBottomY;
    private int numberFieldWidth;
    private int numberOffsetX;
    private int numberSize;
    /**
     * privacyCheckboxSize is an int like the other sizes, and nothing here bounds it, so 0 or a
     * negative value is stored unchanged.
     */
    private int privacyCheckboxSize;
    /**
     * setPrivacyText writes only privacyClauseStart and privacyClauseEnd, so privacyClauseAnd1 and
     * privacyClauseAnd2 stay null.
     */
    private String privacyClauseAnd1;
    private String privacyClauseAnd2;
    private String privacyClauseEnd;
    private String privacyClauseStart;
    private int privacyNavColor;
    /**
     * Another live View, held by reference like customLoadingView.
     */
    private View privacyNavReturnBtn;
    private int privacyNavTitleTextColor;
    private int privacyNavTitleTextSize;
    private int privacyOffsetX;
    private int privacyOffsetY;
    private int privacyTextSize;
    private int privacyTextWidth;
    private int privacyTopOffsetY;
    /**
     * sloganOffsetY and sloganBottomOffsetY are both stored, and neither one overrides the other
     * here.
     */
    private int sloganBottomOffsetY;
    private int sloganOffsetX;
    private int sloganOffsetY;
    private int sloganTextColor;
    private int sloganTextSize;
    private String uncheckedImgPath;
    /**
     * Every boolean starts false, privacyState included, until a Builder setter writes it.
     */
    private boolean dialogBottom;
    private boolean dialogMode;
    private boolean enableHintToast;
    private boolean logBtnTextBold;
    private boolean logoHidden;
    private boolean navHidden;
    private boolean navReturnBtnHidden;
    private boolean navTextBold;
    private boolean navTransparent;
    private boolean needCloseAnim;
    private boolean needStartAnim;
    private boolean numberTextBold;
    private boolean privacyCheckboxHidden;
    private boolean privacyCheckboxInCenter;
    private boolean privacyNavTitleTextBold;
    private boolean privacyStatusBarColorWithNav;
    private boolean privacyStatusBarDarkMode;
    private boolean privacyStatusBarHidden;
    private boolean privacyStatusBarTransparent;
    private boolean privacyTextBold;
    /**
     * Written by setPrivacyTextCenterGravity; the setter and the field put the words in a
     * different order.
     */
    private boolean privacyTextGravityCenter;
    private boolean privacyUnderlineText;
    private boolean privacyVirtualButtonTransparent;
    private boolean privacyWithBookTitleMark;
    private boolean sloganHidden;
    private boolean sloganTextBold;
    /**
     * Its getter, isStarusBarTransparent, uses the same spelling.
     */
    private boolean starusBarTransparent;
    private boolean statusBarColorWithNav;
    private boolean statusBarDarkMode;
    private boolean statusBarHidden;
    private boolean virtualButtonTransparent;
    /**
     * Read through privacyState() rather than through a getter with an is prefix.
     */
    private boolean privacyState;

    /**
     * Private, so only Builder makes configs; being nested, it reaches the fields directly.
     */
    private JVerifyUIConfig() {
    }

    public String getAppPrivacyNavTitle1() {
        return appPrivacyNavTitle1;
    }

    public String getAppPrivacyNavTitle2() {
        return appPrivacyNavTitle2;
    }

    public String getAuthBGGifPath() {
        return authBGGifPath;
    }

    public String getAuthBGImgPath() {
        return authBGImgPath;
    }

    public String getAuthBGVideoImgPath() {
        return authBGVideoImgPath;
    }

    public String getAuthBGVideoPath() {
        return authBGVideoPath;
    }

    public String getCheckedImgPath() {
        return checkedImgPath;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public String getClauseName() {
        return clauseName;
    }

    public String getClauseNameTwo() {
        return clauseNameTwo;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }

    public String getClauseUrlTwo() {
        return clauseUrlTwo;
    }

    /**
     * Returns the View the config holds: the live object, not a copy.
     */
    public View getCustomLoadingView() {
        return customLoadingView;
    }

    /**
     * Returns the internal list itself, so adding or removing through it changes this config;
     * clearing it, for example, drops every view added with addCustomView.
     */
    public List<VerifyCustomView> getCustomViews() {
        return customViews;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    /**
     * The stored Toast itself, or null.
     */
    public Toast getHintToast() {
        return hintToast;
    }

    /**
     * Returns the stored Animation object itself, or null when none was stored.
     */
    public Animation getLoadingAnimation() {
        return loadingAnimation;
    }

    /**
     * Holds the value passed to setLogBtnImgPath.
     */
    public String getLogBtnBackgroundPath() {
        return logBtnBackgroundPath;
    }

    public int getLogBtnBottomOffsetY() {
        return logBtnBottomOffsetY;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public int getLogBtnOffsetX() {
        return logBtnOffsetX;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    /**
     * Returns a float, 0f until set, unlike the size getters that return ints.
     */
    public float getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    /**
     * Returns the string setLogoImgPath received, unchanged.
     */
    public String getLogoResName() {
        return logoResName;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getNavColor() {
        return navColor;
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

    public int getNavReturnBtnWidth() {
        return navReturnBtnWidth;
    }

    public String getNavReturnImgPath() {
        return navReturnImgPath;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    /**
     * Returns the value from setNumFieldOffsetY.
     */
    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberFieldHeight() {
        return numberFieldHeight;
    }

    public int getNumberFieldOffsetBottomY() {
        return numberFieldOffsetBottomY;
    }

    public int getNumberFieldWidth() {
        return numberFieldWidth;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getPrivacyCheckboxSize() {
        return privacyCheckboxSize;
    }

    public String getPrivacyClauseAnd1() {
        return privacyClauseAnd1;
    }

    public String getPrivacyClauseAnd2() {
        return privacyClauseAnd2;
    }

    public String getPrivacyClauseEnd() {
        return privacyClauseEnd;
    }

    /**
     * Together with getPrivacyClauseEnd, this gives the two strings from setPrivacyText, start
     * first and end second.
     */
    public String getPrivacyClauseStart() {
        return privacyClauseStart;
    }

    public int getPrivacyNavColor() {
        return privacyNavColor;
    }

    /**
     * Returns the app's View itself.
     */
    public View getPrivacyNavReturnBtn() {
        return privacyNavReturnBtn;
    }

    public int getPrivacyNavTitleTextColor() {
        return privacyNavTitleTextColor;
    }

    public int getPrivacyNavTitleTextSize() {
        return privacyNavTitleTextSize;
    }

    public int getPrivacyOffsetX() {
        return privacyOffsetX;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public int getPrivacyTextWidth() {
        return privacyTextWidth;
    }

    public int getPrivacyTopOffsetY() {
        return privacyTopOffsetY;
    }

    public int getSloganBottomOffsetY() {
        return sloganBottomOffsetY;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public String getUncheckedImgPath() {
        return uncheckedImgPath;
    }

    /**
     * isDialogBottom and isDialogMode are separate flags, and setting one does not change the
     * other.
     */
    public boolean isDialogBottom() {
        return dialogBottom;
    }

    public boolean isDialogMode() {
        return dialogMode;
    }

    public boolean isEnableHintToast() {
        return enableHintToast;
    }

    public boolean isLogBtnTextBold() {
        return logBtnTextBold;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public boolean isNavReturnBtnHidden() {
        return navReturnBtnHidden;
    }

    public boolean isNavTextBold() {
        return navTextBold;
    }

    public boolean isNavTransparent() {
        return navTransparent;
    }

    public boolean isNeedCloseAnim() {
        return needCloseAnim;
    }

    public boolean isNeedStartAnim() {
        return needStartAnim;
    }

    public boolean isNumberTextBold() {
        return numberTextBold;
    }

    public boolean isPrivacyCheckboxHidden() {
        return privacyCheckboxHidden;
    }

    public boolean isPrivacyCheckboxInCenter() {
        return privacyCheckboxInCenter;
    }

    public boolean isPrivacyNavTitleTextBold() {
        return privacyNavTitleTextBold;
    }

    public boolean isPrivacyStatusBarColorWithNav() {
        return privacyStatusBarColorWithNav;
    }

    public boolean isPrivacyStatusBarDarkMode() {
        return privacyStatusBarDarkMode;
    }

    public boolean isPrivacyStatusBarHidden() {
        return privacyStatusBarHidden;
    }

    public boolean isPrivacyStatusBarTransparent() {
        return privacyStatusBarTransparent;
    }

    public boolean isPrivacyTextBold() {
        return privacyTextBold;
    }

    /**
     * Reflects setPrivacyTextCenterGravity.
     */
    public boolean isPrivacyTextGravityCenter() {
        return privacyTextGravityCenter;
    }

    public boolean isPrivacyUnderlineText() {
        return privacyUnderlineText;
    }

    public boolean isPrivacyVirtualButtonTransparent() {
        return privacyVirtualButtonTransparent;
    }

    public boolean isPrivacyWithBookTitleMark() {
        return privacyWithBookTitleMark;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public boolean isSloganTextBold() {
        return sloganTextBold;
    }

    public boolean isStarusBarTransparent() {
        return starusBarTransparent;
    }

    public boolean isStatusBarColorWithNav() {
        return statusBarColorWithNav;
    }

    public boolean isStatusBarDarkMode() {
        return statusBarDarkMode;
    }

    public boolean isStatusBarHidden() {
        return statusBarHidden;
    }

    public boolean isVirtualButtonTransparent() {
        return virtualButtonTransparent;
    }

    /**
     * Unlike the other boolean getters it has no is prefix; it returns what setPrivacyState
     * stored.
     */
    public boolean privacyState() {
        return privacyState;
    }

    /**
     * Each Builder owns exactly one config, created along with the Builder. Every setter writes
     * into it and returns this, so calls chain, and a later call to the same setter replaces the
     * earlier value: setNavColor(1) followed by setNavColor(2) leaves 2.
     */
    public static class Builder {

        /**
         * Final, so the Builder never swaps in a fresh config, and values set before and after
         * build land in the same object.
         */
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        /**
         * Setters store values as passed, with no range or null check, so a negative size or a
         * null text is kept as it is.
         */
        public Builder setNavColor(int value) {
            config.navColor = value;
            return this;
        }

        public Builder setNavText(String value) {
            config.navText = value;
            return this;
        }

        public Builder setNavTextColor(int value) {
            config.navTextColor = value;
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            config.navReturnImgPath = value;
            return this;
        }

        public Builder setLogoWidth(int value) {
            config.logoWidth = value;
            return this;
        }

        public Builder setLogoHeight(int value) {
            config.logoHeight = value;
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            config.logoHidden = value;
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            config.logoOffsetY = value;
            return this;
        }

        /**
         * Stores into logoResName, the field that getLogoResName reads.
         */
        public Builder setLogoImgPath(String value) {
            config.logoResName = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            config.numberColor = value;
            return this;
        }

        public Builder setNumberSize(int value) {
            config.numberSize = value;
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            config.numFieldOffsetY = value;
            return this;
        }

        public Builder setLogBtnText(String value) {
            config.logBtnText = value;
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            config.logBtnTextColor = value;
            return this;
        }

        /**
         * Stores into logBtnBackgroundPath.
         */
        public Builder setLogBtnImgPath(String value) {
            config.logBtnBackgroundPath = value;
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            config.logBtnOffsetY = value;
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            config.uncheckedImgPath = value;
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            config.checkedImgPath = value;
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            config.sloganHidden = value;
            return this;
        }

        /**
         * Stores the flag that privacyState() returns.
         */
        public Builder setPrivacyState(boolean value) {
            config.privacyState = value;
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            config.privacyCheckboxHidden = value;
            return this;
        }

        /**
         * Stored as an int, like every size here except the login button's text size.
         */
        public Builder setPrivacyTextSize(int value) {
            config.privacyTextSize = value;
            return this;
        }

        /**
         * Stores into privacyTextGravityCenter.
         */
        public Builder setPrivacyTextCenterGravity(boolean value) {
            config.privacyTextGravityCenter = value;
            return this;
        }

        public Builder setPrivacyTextWidth(int value) {
            config.privacyTextWidth = value;
            return this;
        }

        public Builder setNavTransparent(boolean value) {
            config.navTransparent = value;
            return this;
        }

        /**
         * privacyNavColor is a field of its own, so setNavColor leaves it unchanged, and this
         * setter leaves navColor unchanged.
         */
        public Builder setPrivacyNavColor(int value) {
            config.privacyNavColor = value;
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int value) {
            config.privacyNavTitleTextColor = value;
            return this;
        }

        /**
         * Keeps a reference to the View, so the config holds that view, and its context, for its
         * own lifetime.
         */
        public Builder setPrivacyNavReturnBtn(View value) {
            config.privacyNavReturnBtn = value;
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            config.privacyOffsetY = value;
            return this;
        }

        public Builder setNeedCloseAnim(boolean value) {
            config.needCloseAnim = value;
            return this;
        }

        /** The clause names' colour and the clauses' link colour. */
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            // Both values are written in one call, so changing only the link colour still means
            // passing the base colour again.
            config.clauseBaseColor = baseColor;
            config.clauseColor = clauseColor;
            return this;
        }

        /** The text before and after the clauses. */
        public Builder setPrivacyText(String start, String end) {
            // Either argument may be null and is stored as null; the two pieces that go between
            // clauses are not written here.
            config.privacyClauseStart = start;
            config.privacyClauseEnd = end;
            return this;
        }

        /** Adds a view to the auth page; a tap runs the callback (finishFlag: the page closes then). */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            // Each call makes a new VerifyCustomView, so adding the same view twice gives two
            // entries, each with its own flag and callback.
            VerifyCustomView customView = new VerifyCustomView();
            customView.view = view;
            customView.finishFlag = finishFlag;
            customView.callback = callback;
            // Appends and never replaces: views build up in call order for as long as the Builder
            // is used.
            config.customViews.add(customView);
            return this;
        }

        /**
         * Returns the Builder's own config, not a copy: calling build twice gives the same object,
         * and setters called after build still change it.
         */
        public JVerifyUIConfig build() {
            return config;
        }
    }
}
