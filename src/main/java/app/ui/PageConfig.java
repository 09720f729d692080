/*
 * Every field is private final with a constant initializer, and the class has no setters or
 * constructor parameters, so every instance carries exactly these defaults and the getters only
 * read them back. Options that may have no value use null: Integer colours and flags, drawables
 * and some image names. Numeric sizes and margins use UNSET instead. AgreementSpan and its
 * subclasses read the agreement URL and the link colour. LoginClickListener reads the checkbox
 * flag and OtherClickListener the other-login flag.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.message.ViewHolder;

/**
 * Look of the quick-login authorisation page ({@link cc.quicklogin.sdk.open.LoginAuthActivity}).
 * Colours are colour resource ids or literal ARGB values; sizes and margins are in dp, and
 * {@link #UNSET} leaves a size or margin to the page. The defaults lay out a light page: number,
 * slogan, login button and "other login" link down the middle, the privacy line at the bottom.
 */
public class PageConfig {

    /**
     * Integer.MIN_VALUE (-2147483648) works as the marker because no real dp size or margin, not
     * even a negative one, comes near it. Code must compare against UNSET itself and not treat
     * zero or negative values as unset.
     */
    public static final int UNSET = Integer.MIN_VALUE;
    /**
     * An alpha byte of FF makes each literal colour fully opaque. 0xFFFFFFFF is opaque white, and
     * the same white is used for the status bar and the toolbar.
     */
    private final int backgroundColor = 0xFFFFFFFF;
    /**
     * Both the drawable and the image name are null, so no background image is given and only the
     * colour is.
     */
    private final Drawable backgroundDrawable = null;
    private final String backgroundImageName = null;
    private final int statusBarColor = 0xFFFFFFFF;
    /**
     * On Android, a light status bar draws dark icons, which keeps them visible against the white
     * bar colour above.
     */
    private final boolean lightStatusBar = true;
    /**
     * Integer rather than int so that null can mean no colour is given. Unboxing a null into an
     * int throws NullPointerException, so callers must check for null first.
     */
    private final Integer navBarColor = null;
    private final Integer navBarDividerColor = null;
    private final boolean dialogMode = false;
    /**
     * Dialog width and height are both UNSET, and the dialog is centred with no offset.
     */
    private final int dialogWidth = UNSET;
    private final int dialogHeight = UNSET;
    private final int dialogOffsetX = 0;
    private final int dialogOffsetY = 0;
    private final int dialogGravity = Gravity.CENTER;
    /**
     * On Android's scale from 0 (no dimming) to 1 (fully dark), 0.5 dims the window behind by
     * half.
     */
    private final float dialogDimAmount = 0.5F;
    private final boolean toolbarHidden = false;
    private final boolean toolbarTransparent = false;
    private final int toolbarColor = 0xFFFFFFFF;
    private final String toolbarText = "";
    private final int toolbarTextSize = 17;
    private final int toolbarTextColor = 0xFF333333;
    private final Drawable closeIconDrawable = null;
    /**
     * The close-icon name is empty while the logo and background image names are null. A check for
     * "no name" has to cover both null and empty strings across this class.
     */
    private final String closeIconName = "";
    private final boolean closeIconHidden = false;
    private final int closeIconWidth = 24;
    private final int closeIconHeight = 24;
    private final int closeIconMarginLeft = 12;
    private final int closeIconMarginTop = 12;
    private final int closeIconMarginRight = UNSET;
    private final int closeIconMarginBottom = UNSET;
    private final Drawable logoDrawable = null;
    private final String logoImageName = null;
    private final boolean logoHidden = false;
    private final int logoWidth = UNSET;
    private final int logoHeight = UNSET;
    private final int logoPaddingTop = UNSET;
    private final int logoPaddingBottom = UNSET;
    private final int logoMarginLeft = UNSET;
    /**
     * Top margins step down the page: logo 40, number 120, slogan 160, login button 200 and
     * other-login link 270 dp. That leaves gaps of 80, 40, 40 and 70, so moving one view can bring
     * it onto its neighbour.
     */
    private final int logoMarginTop = 40;
    private final int logoMarginRight = UNSET;
    private final int logoMarginBottom = UNSET;
    private final int numberColor = 0xFF333333;
    private final int numberTextSize = UNSET;
    private final int numberWidth = UNSET;
    private final int numberHeight = UNSET;
    private final int numberMarginLeft = UNSET;
    private final int numberMarginTop = 120;
    private final int numberMarginRight = UNSET;
    private final int numberMarginBottom = UNSET;
    private final int sloganColor = 0xFF999999;
    private final int sloganTextSize = UNSET;
    /**
     * Integer so that null can mean no paint flags are given. A value would be a Paint flag mask.
     */
    private final Integer sloganPaintFlags = null;
    private final int sloganMarginLeft = UNSET;
    private final int sloganMarginTop = 160;
    private final int sloganMarginRight = UNSET;
    private final int sloganMarginBottom = UNSET;
    /**
     * null means no custom loading view is given.
     */
    private final View loadingView = null;
    /**
     * One ColorDrawable is built per PageConfig instance, and the getter returns that same object.
     * A change made to it, such as setAlpha, therefore shows on every view that uses it.
     */
    private final Drawable loginButtonBackground = new ColorDrawable(0xFF3C8CE6);
    private final String loginButtonBackgroundName = "";
    /**
     * The button, other-login and privacy-prefix texts have English defaults. The privacy prefix
     * ends in a space so that an agreement name can follow it directly.
     */
    private final String loginButtonText = "Log in with this number";
    private final int loginButtonTextSize = UNSET;
    private final int loginButtonTextColor = 0xFFFFFFFF;
    private final int loginButtonWidth = UNSET;
    private final int loginButtonHeight = UNSET;
    /**
     * The 30 dp left and right margins match those of the privacy line further down.
     */
    private final int loginButtonMarginLeft = 30;
    private final int loginButtonMarginTop = 200;
    private final int loginButtonMarginRight = 30;
    private final int loginButtonMarginBottom = UNSET;
    private final String otherLoginText = "Other ways to log in";
    private final int otherLoginTextColor = 0xFF666666;
    private final int otherLoginTextSize = UNSET;
    /**
     * OtherClickListener reads this flag, and true makes its clicks do nothing.
     */
    private final boolean otherLoginHidden = false;
    private final int otherLoginMarginLeft = UNSET;
    private final int otherLoginMarginTop = 270;
    private final int otherLoginMarginRight = UNSET;
    private final int otherLoginMarginBottom = UNSET;
    private final String checkboxImageName = "";
    /**
     * LoginClickListener reads this flag, and true counts the terms as agreed without a tick.
     */
    private final boolean checkboxHidden = false;
    private final boolean checkboxChecked = false;
    private final boolean checkboxAlignBottom = false;
    private final String privacyPrefix = "By logging in you agree to ";
    private final String privacySuffix = "";
    /**
     * The agreement names, prefixes and URLs are all empty strings. An empty first URL makes
     * FirstAgreementSpan's click do nothing.
     */
    private final String firstAgreementName = "";
    private final String firstAgreementPrefix = "";
    private final String firstAgreementUrl = "";
    private final String secondAgreementName = "";
    private final String secondAgreementPrefix = "";
    private final String secondAgreementUrl = "";
    private final int privacyTextColor = 0xFF999999;
    /**
     * Uses the same literal as the login button background. AgreementSpan passes it through
     * ColorUtils.resolveColor to colour the link text.
     */
    private final int privacyLinkColor = 0xFF3C8CE6;
    private final int privacyTextSize = UNSET;
    private final boolean privacyGravityLeft = false;
    private final int privacyMarginLeft = 30;
    private final int privacyMarginTop = UNSET;
    private final int privacyMarginRight = 30;
    /**
     * Left, right and bottom are 30 dp and only the top margin is UNSET, which matches the line
     * sitting at the bottom of the page.
     */
    private final int privacyMarginBottom = 30;
    /**
     * Starts empty. getCustomViews returns this list itself, not a copy, so entries added to it
     * change this instance even though the field is final.
     */
    private final List<ViewHolder> customViews = new ArrayList<>();

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public String getBackgroundImageName() {
        return backgroundImageName;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isLightStatusBar() {
        return lightStatusBar;
    }

    /**
     * May return null. Check for it before unboxing into an int.
     */
    public Integer getNavBarColor() {
        return navBarColor;
    }

    public Integer getNavBarDividerColor() {
        return navBarDividerColor;
    }

    public boolean isDialogMode() {
        return dialogMode;
    }

    public int getDialogWidth() {
        return dialogWidth;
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

    public int getDialogGravity() {
        return dialogGravity;
    }

    public float getDialogDimAmount() {
        return dialogDimAmount;
    }

    public boolean isToolbarHidden() {
        return toolbarHidden;
    }

    public boolean isToolbarTransparent() {
        return toolbarTransparent;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public String getToolbarText() {
        return toolbarText;
    }

    public int getToolbarTextSize() {
        return toolbarTextSize;
    }

    public int getToolbarTextColor() {
        return toolbarTextColor;
    }

    public Drawable getCloseIconDrawable() {
        return closeIconDrawable;
    }

    public String getCloseIconName() {
        return closeIconName;
    }

    public boolean isCloseIconHidden() {
        return closeIconHidden;
    }

    public int getCloseIconWidth() {
        return closeIconWidth;
    }

    public int getCloseIconHeight() {
        return closeIconHeight;
    }

    public int getCloseIconMarginLeft() {
        return closeIconMarginLeft;
    }

    public int getCloseIconMarginTop() {
        return closeIconMarginTop;
    }

    public int getCloseIconMarginRight() {
        return closeIconMarginRight;
    }

    public int getCloseIconMarginBottom() {
        return closeIconMarginBottom;
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public String getLogoImageName() {
        return logoImageName;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoPaddingTop() {
        return logoPaddingTop;
    }

    public int getLogoPaddingBottom() {
        return logoPaddingBottom;
    }

    public int getLogoMarginLeft() {
        return logoMarginLeft;
    }

    public int getLogoMarginTop() {
        return logoMarginTop;
    }

    public int getLogoMarginRight() {
        return logoMarginRight;
    }

    public int getLogoMarginBottom() {
        return logoMarginBottom;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberTextSize() {
        return numberTextSize;
    }

    public int getNumberWidth() {
        return numberWidth;
    }

    public int getNumberHeight() {
        return numberHeight;
    }

    public int getNumberMarginLeft() {
        return numberMarginLeft;
    }

    public int getNumberMarginTop() {
        return numberMarginTop;
    }

    public int getNumberMarginRight() {
        return numberMarginRight;
    }

    public int getNumberMarginBottom() {
        return numberMarginBottom;
    }

    public int getSloganColor() {
        return sloganColor;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    /**
     * May return null, meaning no flags are given. Check for it before unboxing.
     */
    public Integer getSloganPaintFlags() {
        return sloganPaintFlags;
    }

    public int getSloganMarginLeft() {
        return sloganMarginLeft;
    }

    public int getSloganMarginTop() {
        return sloganMarginTop;
    }

    public int getSloganMarginRight() {
        return sloganMarginRight;
    }

    public int getSloganMarginBottom() {
        return sloganMarginBottom;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public Drawable getLoginButtonBackground() {
        return loginButtonBackground;
    }

    public String getLoginButtonBackgroundName() {
        return loginButtonBackgroundName;
    }

    public String getLoginButtonText() {
        return loginButtonText;
    }

    public int getLoginButtonTextSize() {
        return loginButtonTextSize;
    }

    public int getLoginButtonTextColor() {
        return loginButtonTextColor;
    }

    public int getLoginButtonWidth() {
        return loginButtonWidth;
    }

    public int getLoginButtonHeight() {
        return loginButtonHeight;
    }

    public int getLoginButtonMarginLeft() {
        return loginButtonMarginLeft;
    }

    public int getLoginButtonMarginTop() {
        return loginButtonMarginTop;
    }

    public int getLoginButtonMarginRight() {
        return loginButtonMarginRight;
    }

    public int getLoginButtonMarginBottom() {
        return loginButtonMarginBottom;
    }

    public String getOtherLoginText() {
        return otherLoginText;
    }

    public int getOtherLoginTextColor() {
        return otherLoginTextColor;
    }

    public int getOtherLoginTextSize() {
        return otherLoginTextSize;
    }

    public boolean isOtherLoginHidden() {
        return otherLoginHidden;
    }

    public int getOtherLoginMarginLeft() {
        return otherLoginMarginLeft;
    }

    public int getOtherLoginMarginTop() {
        return otherLoginMarginTop;
    }

    public int getOtherLoginMarginRight() {
        return otherLoginMarginRight;
    }

    public int getOtherLoginMarginBottom() {
        return otherLoginMarginBottom;
    }

    public String getCheckboxImageName() {
        return checkboxImageName;
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    public boolean isCheckboxChecked() {
        return checkboxChecked;
    }

    public boolean isCheckboxAlignBottom() {
        return checkboxAlignBottom;
    }

    public String getPrivacyPrefix() {
        return privacyPrefix;
    }

    public String getPrivacySuffix() {
        return privacySuffix;
    }

    public String getFirstAgreementName() {
        return firstAgreementName;
    }

    public String getFirstAgreementPrefix() {
        return firstAgreementPrefix;
    }

    public String getFirstAgreementUrl() {
        return firstAgreementUrl;
    }

    public String getSecondAgreementName() {
        return secondAgreementName;
    }

    public String getSecondAgreementPrefix() {
        return secondAgreementPrefix;
    }

    public String getSecondAgreementUrl() {
        return secondAgreementUrl;
    }

    public int getPrivacyTextColor() {
        return privacyTextColor;
    }

    public int getPrivacyLinkColor() {
        return privacyLinkColor;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public boolean isPrivacyGravityLeft() {
        return privacyGravityLeft;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public int getPrivacyMarginTop() {
        return privacyMarginTop;
    }

    public int getPrivacyMarginRight() {
        return privacyMarginRight;
    }

    public int getPrivacyMarginBottom() {
        return privacyMarginBottom;
    }

    public List<ViewHolder> getCustomViews() {
        return customViews;
    }
}
