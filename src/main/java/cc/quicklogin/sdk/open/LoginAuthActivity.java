package cc.quicklogin.sdk.open;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.message.SdkManager;
import app.message.ViewHolder;
import app.ui.AuthReceiver;
import app.ui.CloseClickListener;
import app.ui.ExtraViewClickListener;
import app.ui.FirstAgreementSpan;
import app.ui.LoginClickListener;
import app.ui.MainAgreementSpan;
import app.ui.OtherClickListener;
import app.ui.PageConfig;
import app.ui.SecondAgreementSpan;
import app.device.util.ColorUtils;
import app.device.util.DeviceInfo;

import cc.quicklogin.sdk.R;

import app.core.StringDecoder;

import java.util.List;
import java.util.Locale;

/**
 * 授权页
 */

public class LoginAuthActivity extends Activity {

    public static final int NO_VALUE = 0;
    public static final int DEFAULT_PHONE_TEXT_SIZE = 22;
    public static final int TOOLBAR_HEIGHT = 48;
    public static final int DEFAULT_BUTTON_TEXT_SIZE = 16;
    public static final int DEFAULT_SLOGAN_TEXT_SIZE = 12;
    public static final int DEFAULT_OTHER_TEXT_SIZE = 14;
    public static final int DEFAULT_PRIVACY_TEXT_SIZE = 11;
    public static final int DEFAULT_SLOGAN_ALT_TEXT_SIZE = 12;
    public String phoneNumber;
    public RelativeLayout rootLayout;
    public ScrollView scrollView;
    public RelativeLayout contentLayout;
    public RelativeLayout progressLayout;

    public static final int UNSET = Integer.MIN_VALUE;
    public BroadcastReceiver authReceiver;

    public String brandName =
            StringDecoder.decode("");
    public String privacyName =
            StringDecoder.decode("");
    public String agreementText =
            StringDecoder.decode("");

    private int toPixels(Context context, int dp, int fallback) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance(getApplicationContext());
        float value = dp == UNSET ? fallback : dp;
        return deviceInfo.dpToPx(context, value);
    }

    private int resolveSize(Context context, int size, int fallback, boolean
                            landscape, float
                                    landscapeScale) {
        if (size == UNSET) {
            if (fallback != UNSET) {
                return DeviceInfo.getInstance(getApplicationContext()).dpToPx(context,
                        this.scaleValue(landscape, fallback, landscapeScale));
            }
        } else if (size != -1) {
            if (size == -2) {
                return -2;
            } else {
                return DeviceInfo.getInstance(getApplicationContext()).dpToPx(context, (float) size);
            }
        }
        return -1;
    }

    private int scaleValue(boolean landscape, int
            value, float multiplier) {
        return landscape ? (int) ((float) value * multiplier) : value;
    }

    private void notifyCancel() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), 50102);
        LocalBroadcastManager.getInstance(SdkManager.cachedInstance().getAppContext()).sendBroadcast(intent);
    }

    private void applyStatusBarColor(int color) {
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ColorUtils.resolveColor(this, color));
        }

    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            this.phoneNumber = intent.getStringExtra(StringDecoder.decode(""));

            String operator = intent.getStringExtra(StringDecoder.decode(""));

            String enc = "";
            if (OperatorType.CM.getName().equals(operator.toLowerCase(Locale.getDefault()))) {
                brandName =
                        StringDecoder.decode("");

                privacyName =
                        StringDecoder.decode("");


                enc = "CQAbHQBScE4ZBQJBCgkRFRweAwctFUAHHQJGFgQHABgBCzoSQQwGAgVLAhsBGQEJPBVADAYCBQ==";

                agreementText =
                        StringDecoder.decode(enc);


            } else if (OperatorType.CU.getName().equals(operator.toLowerCase(Locale.getDefault()))) {
                brandName =
                        StringDecoder.decode("");

                privacyName =
                        StringDecoder.decode("");

                enc = "CQAbHQBScE4BFBcBCggOAQtDBAcsFQEWF0EKCk4VGhkbEnATCxcdGhsHBFsHGR4EcAUHFxEDCA0MER1DGxwyDVECAAAEFwUfUhkBHTo=";
                agreementText =
                        StringDecoder.decode(enc);

            } else if (OperatorType.CT.getName().equals(operator.toLowerCase(Locale.getDefault()))) {

                brandName =
                        StringDecoder.decode("");

                privacyName =
                        StringDecoder.decode("");

                enc = "CQAbHQBScE4LSkNXUEoCGkAeFwNwAAkWFwoEAQ8AQAkWHD4IAkoWAFYMCBAKGRwYYhUcERc=";

                agreementText =
                        StringDecoder.decode(enc);

            }
        }

        if (TextUtils.isEmpty(this.phoneNumber)) {
            this.finish();
        }

        // A requested landscape orientation counts as landscape; otherwise compare the display size
        boolean landscape = true;
        if (this.getRequestedOrientation() != 0 && this.getRequestedOrientation() != 8) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (metrics.widthPixels <= metrics.heightPixels) {
                landscape = false;
            }
        }
        this.buildLayout(landscape);
    }

    private void applyNavigationBar(PageConfig pageConfig) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            if (pageConfig.getNavBarColor() != null) {
                window.setNavigationBarColor(((ColorUtils
                        .resolveColor(this, pageConfig.getNavBarColor()))));
            }
            if (pageConfig.getNavBarDividerColor() != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    window.setNavigationBarDividerColor((
                            ColorUtils.resolveColor(this, pageConfig.getNavBarDividerColor())));
                }
            }
        }
    }

    public static void cancel(LoginAuthActivity activity) {
        activity.notifyCancel();
    }

    public static void readIntent(LoginAuthActivity activity, Intent intent) {
        activity.parseIntent(intent);
    }

    private void buildLayout(boolean landscape) {

        this.applyWindowAttributes();

        PageConfig config = SdkManager.cachedInstance().getConfig();

        if (ColorUtils.resolveColor(this, config.getNumberColor()) == ColorUtils.resolveColor(this, config.getBackgroundColor())
                || ColorUtils.resolveColor(this, config.getSloganColor()) == ColorUtils.resolveColor(this, config.getBackgroundColor())
                || ColorUtils.resolveColor(this, config.getPrivacyLinkColor()) == ColorUtils.resolveColor(this, config.getBackgroundColor())
                || ColorUtils.resolveColor(this, config.getPrivacyTextColor()) == ColorUtils.resolveColor(this, config.getBackgroundColor())
        ) {

            notifyResult();
            LoginAuthActivity.this.finish();

        }

        int toolbarHeight;
        if (this.rootLayout == null) {
            this.rootLayout = new RelativeLayout(this);
        } else {
            this.rootLayout.removeAllViews();
        }

        if (config.getBackgroundDrawable() != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                this.rootLayout.setBackground(config.getBackgroundDrawable());
            } else {
                this.rootLayout.setBackgroundDrawable(config.getBackgroundDrawable());
            }
        } else if (!TextUtils.isEmpty(config.getBackgroundImageName())) {
            Resources resources = this.getResources();
            int resourceId =
                    resources.getIdentifier(config.getBackgroundImageName(), StringDecoder.decode(""), this.getPackageName());
            this.rootLayout.setBackgroundResource(resourceId);
        } else {
            this.rootLayout.setBackgroundColor(
                    ColorUtils.resolveColor(this, config.getBackgroundColor()));
        }

        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
        this.applyStatusBarColor(config.getStatusBarColor());

        this.applyNavigationBar(config);
        RelativeLayout toolbar = new RelativeLayout(this);
        toolbar.setId(R.id.quick_login_toolbar_view);

        toolbarHeight = DeviceInfo.getInstance(this.getApplicationContext()).dpToPx((Context) this, 48.0F);

        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(-1, toolbarHeight);
        toolbarParams.setMargins(0, this.getStatusBarHeight(), 0, 0);

        toolbar.setBackgroundColor(
                config.isToolbarTransparent() ?
                        0
                        :
                        ColorUtils.resolveColor(this, config.getToolbarColor()));

        TextView toolbarText = new TextView(this);
        RelativeLayout.LayoutParams toolbarTextParams = new RelativeLayout.LayoutParams(-2, -2);
        toolbarTextParams.addRule(13);
        toolbarText.setText(config.getToolbarText());
        toolbarText.setTextSize(config.getToolbarTextSize());
        toolbarText.setTextColor(ColorUtils.resolveColor(this, config.getToolbarTextColor()));

        ImageView closeIcon = new ImageView(this);
        RelativeLayout.LayoutParams closeIconParams = new RelativeLayout.LayoutParams(toPixels(this,
                config.getCloseIconWidth(),
                -2
        ), toPixels(this, config.getCloseIconHeight(), -2));
        if (config.getCloseIconDrawable() != null) {
            closeIcon.setImageDrawable(config.getCloseIconDrawable());
        } else {

            String imageName = config.getCloseIconName();
            if (config.isDialogMode()) {
                if (TextUtils.equals(
                        imageName,
                        StringDecoder.decode("")
                )) {
                    imageName =
                            StringDecoder.decode("")
                    ;
                }
            }

            int imageId =
                    this.getResources().getIdentifier(imageName,
                            StringDecoder.decode(""),
                            this.getPackageName()
                    );

            closeIcon.setImageResource(imageId);
        }

        closeIcon.setVisibility(config.isCloseIconHidden() ? 8 : 0);
        closeIcon.setOnClickListener(new CloseClickListener(this));

        toolbar.addView(toolbarText, toolbarTextParams);
        toolbar.setVisibility(config.isToolbarHidden() ? 8 : 0);
        if (this.scrollView == null) {
            this.scrollView = new ScrollView(this);
            this.scrollView.setVerticalScrollBarEnabled(false);
        } else {
            this.scrollView.removeAllViews();
        }

        this.scrollView.setFillViewport(true);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -1);

        if (this.contentLayout == null) {
            this.contentLayout = new RelativeLayout(this);
        } else {
            this.contentLayout.removeAllViews();
        }

        RelativeLayout logoContainer = new RelativeLayout(this);
        logoContainer.setId(R.id.quick_login_logo_view);

        RelativeLayout.LayoutParams logoContainerParams = new RelativeLayout.LayoutParams(-2, -2);


        int paddingTop = config.getLogoPaddingTop() == UNSET ?
                this.scaleValue(landscape, NO_VALUE, 0.5F) : config.getLogoPaddingTop();
        int paddingBottom = config.getLogoPaddingBottom() == UNSET ?
                this.scaleValue(landscape, NO_VALUE, 0.5F) : config.getLogoPaddingBottom();
        logoContainer.setPadding(NO_VALUE, DeviceInfo.getInstance(this.getApplicationContext()).dpToPx((Context) this, (float) paddingTop), NO_VALUE, DeviceInfo.getInstance(this.getApplicationContext()).dpToPx(this, (float) paddingBottom));


        ImageView logoImage = new ImageView(this);
        int logoImageWidth;
        if (config.getLogoWidth() > 0) {
            logoImageWidth = DeviceInfo
                    .getInstance(this.getApplicationContext())
                    .dpToPx(this, config.getLogoWidth());
        } else {
            logoImageWidth = landscape ? DeviceInfo
                    .getInstance(this.getApplicationContext())
                    .dpToPx(this,
                            60F) : ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        int logoImageHeight;
        if (config.getLogoHeight() > 0) {
            logoImageHeight = DeviceInfo.getInstance(this.getApplicationContext()).dpToPx(this,
                    config.getLogoHeight());
        } else {
            logoImageHeight = landscape ? DeviceInfo.getInstance(this.getApplicationContext()).dpToPx(this,
                    60F) : ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        RelativeLayout.LayoutParams logoImageParams = new RelativeLayout.LayoutParams(logoImageWidth,
                logoImageHeight);

        if (config.getLogoDrawable() != null) {
            logoImage.setImageDrawable(config.getLogoDrawable());
        } else if (!TextUtils.isEmpty(config.getLogoImageName())) {
            Resources res = this.getResources();
            int resourceId = res.getIdentifier(config.getLogoImageName(),
                    StringDecoder.decode(""),
                    this.getPackageName()
            );
            logoImage.setImageResource(resourceId);
        }
        logoImage.setVisibility(config.isLogoHidden() ? 8 : 0);
        logoContainer.addView(logoImage, logoImageParams);


        RelativeLayout phoneContainer = new RelativeLayout(this);
        phoneContainer.setId(R.id.quick_login_phone_view);
        RelativeLayout.LayoutParams phoneContainerParams = new RelativeLayout.LayoutParams(-2, -2);


        TextView phoneText = new TextView(this);

        int phoneWidth = config.getNumberWidth() > 0 ?
                DeviceInfo.getInstance(this.getApplicationContext())
                        .dpToPx(this, config.getNumberWidth())
                :
                ViewGroup.LayoutParams.WRAP_CONTENT;
        int phoneHeight = config.getNumberHeight() > 0 ?
                DeviceInfo.getInstance(this.getApplicationContext())
                        .dpToPx(this, config.getNumberHeight())
                :
                ViewGroup.LayoutParams.WRAP_CONTENT;

        RelativeLayout.LayoutParams phoneParams = new RelativeLayout.LayoutParams(
                phoneWidth,
                phoneHeight
        );

        phoneText.setText(this.phoneNumber);


        phoneText.setTextColor(
                ColorUtils.resolveColor(this, config.getNumberColor())
        );


        phoneText.setTextSize(config.getNumberTextSize() == Integer.MIN_VALUE ?
                this.scaleValue(landscape, 22, 0.75F) : config.getNumberTextSize());
        phoneContainer.addView(phoneText, phoneParams);
        RelativeLayout sloganContainer = new RelativeLayout(this);
        sloganContainer.setId(R.id.quick_login_slogan_view);
        RelativeLayout.LayoutParams sloganContainerParams = new RelativeLayout.LayoutParams(-2, -2);
        TextView sloganText = new TextView(this);

        RelativeLayout.LayoutParams sloganParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        sloganText.setText(
                String.format(StringDecoder.decode(""), brandName));


        sloganText.setTextColor(ColorUtils.resolveColor(this, config.getSloganColor()));


        sloganText.setTextSize(config.getSloganTextSize() == Integer.MIN_VALUE ?
                this.scaleValue(landscape,
                        12, 0.75F
                ) : config.getSloganTextSize());
        if (config.getSloganPaintFlags() != null) {
            sloganText.setPaintFlags((sloganText.getPaintFlags()) | config.getSloganPaintFlags());
        }
        sloganContainer.addView(sloganText, sloganParams);
        if (this.progressLayout == null) {
            this.progressLayout = new RelativeLayout(this);
        } else {
            this.progressLayout.removeAllViews();
        }
        this.progressLayout.setId(R.id.quick_login_progress_view);
        this.progressLayout.setVisibility(8);
        this.progressLayout.bringToFront();
        RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(-2, -2);
        progressParams.addRule(13);
        if (config.getLoadingView() == null) {
            ProgressBar progressBar = new ProgressBar(this);
            if (Build.VERSION.SDK_INT >= 21) {
                ColorStateList colorStateList = ColorStateList.valueOf(
                        ColorUtils.resolveColor(this, R.color.nav_bg));
                progressBar.setIndeterminateTintList(colorStateList);
            }
            this.progressLayout.addView(progressBar, progressParams);
        } else {
            progressLayoutParams.addRule(13);
            View view = config.getLoadingView();
            if (view.getParent() != null) {
                ((RelativeLayout) view.getParent()).removeView(view);
            }
            this.progressLayout.addView(view, progressParams);
        }
        RelativeLayout buttonsContainer = new RelativeLayout(this);
        buttonsContainer.setId(R.id.quick_login_login_view);
        RelativeLayout.LayoutParams buttonsContainerParams;
        buttonsContainerParams = new RelativeLayout.LayoutParams(this.resolveSize(this,
                config.getLoginButtonWidth(),
                UNSET,
                landscape,
                1.0F
        ), this.resolveSize(this,
                config.getLoginButtonHeight(),
                48,
                landscape,
                0.85F
        ));
        Button loginButton = new Button(this);
        loginButton.setId(R.id.quick_login_login_btn);
        RelativeLayout.LayoutParams loginButtonParams = new RelativeLayout.LayoutParams(-1, -1);
        loginButtonParams.addRule(13);
        if (config.getLoginButtonBackground() != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                loginButton.setBackground(config.getLoginButtonBackground());
            } else {
                loginButton.setBackgroundDrawable(config.getLoginButtonBackground());
            }
        } else {
            Resources res3 = this.getResources();
            int resourceId3 = res3.getIdentifier(config.getLoginButtonBackgroundName(),
                    StringDecoder.decode(""),
                    this.getPackageName());
            loginButton.setBackgroundResource(resourceId3);
        }
        loginButton.setText(config.getLoginButtonText());
        loginButton.setTextSize(config.getLoginButtonTextSize() == UNSET ?
                this.scaleValue(landscape, 16, 0.75F) : config.getLoginButtonTextSize());
        loginButton.setTextColor(ColorUtils.resolveColor(this, config.getLoginButtonTextColor()));
        loginButton.setOnClickListener(new LoginClickListener(this, loginButton, config));
        buttonsContainer.addView(loginButton, loginButtonParams);

        RelativeLayout linksContainer = new RelativeLayout(this);
        linksContainer.setId(R.id.quick_login_other_view);
        RelativeLayout.LayoutParams linksContainerParams = new RelativeLayout.LayoutParams(-2, -2);
        TextView otherAuthText = new TextView(this);
        RelativeLayout.LayoutParams otherAuthParams = new RelativeLayout.LayoutParams(-2, -2);
        otherAuthParams.addRule(14);
        otherAuthText.setText(config.getOtherLoginText());
        otherAuthText.setTextColor(ColorUtils.resolveColor(this, config.getOtherLoginTextColor()));
        otherAuthText.setOnClickListener(
                new OtherClickListener(this, config, otherAuthText)
        );
        otherAuthText.setTextSize(config.getOtherLoginTextSize() == UNSET ? this.scaleValue(landscape,
                14,
                0.75F) : config.getOtherLoginTextSize());
        otherAuthText.setVisibility(config.isOtherLoginHidden() ? 8 : 0);
        linksContainer.addView(otherAuthText, otherAuthParams);
        RelativeLayout privacyContainer = new RelativeLayout(this);
        privacyContainer.setId(R.id.quick_login_privacy_view);
        RelativeLayout.LayoutParams privacyContainerParams = new RelativeLayout.LayoutParams(-2, -2);
        privacyContainerParams.addRule(14);

        CheckBox privacyCheckbox = new CheckBox(this);
        privacyCheckbox.setId(R.id.quick_login_privacy_checkbox);

        Resources resources = this.getResources();
        int drawableId = resources.getIdentifier(config.getCheckboxImageName(),
                StringDecoder.decode(""), this.getPackageName());

        Drawable checkedDrawable = ColorUtils.resolveDrawable(SdkManager.cachedInstance().getAppContext(),
                drawableId);

        privacyCheckbox.setButtonDrawable(checkedDrawable);

        RelativeLayout.LayoutParams checkboxParams = new RelativeLayout.LayoutParams(-2,
                -2);
        checkboxParams.addRule(6,
                R.id.quick_login_privacy_textview);
        if (config.isCheckboxAlignBottom()) {
            checkboxParams.addRule(8, R.id.quick_login_privacy_textview);
        }
        if (config.isCheckboxHidden()) {
            privacyCheckbox.setChecked(true);
            privacyCheckbox.setVisibility(8);
        } else {
            privacyCheckbox.setVisibility(0);
            privacyCheckbox.setChecked(config.isCheckboxChecked());
        }

        TextView privacyText = new TextView(this);
        privacyText.setId(R.id.quick_login_privacy_textview);
        privacyText.setTextSize(10.0F);
        privacyText.setGravity(1);// 水平居中

        privacyText.setPadding(DeviceInfo.getInstance(this.getApplicationContext()).dpToPx((Context) this, 2.0F),
                NO_VALUE,
                NO_VALUE,
                NO_VALUE
        );

        RelativeLayout.LayoutParams privacyTextParams = new RelativeLayout.LayoutParams(-2, -2);
        privacyTextParams.addRule(1, R.id.quick_login_privacy_checkbox);

        // 组装协议字符串

        // 隐私政策
        String privacyStr = StringDecoder.decode("") + privacyName +

                StringDecoder.decode("")

                ;


        // 一方
        String agreement1Str = StringDecoder.decode("") + config.getFirstAgreementName() +

                StringDecoder.decode("")

                ;

        // 二方
        String agreement2Str = StringDecoder.decode("") + config.getSecondAgreementName() +

                StringDecoder.decode("")

                ;

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

        String prefix = config.getPrivacyPrefix();
        String a1Prefix = config.getFirstAgreementPrefix();
        String a2Prefix = config.getSecondAgreementPrefix();

        String suffix = config.getPrivacySuffix();

        String finalPrefix = prefix;
        String finalPrefix1 = prefix;
        String finalSuffix = suffix;
        String finalSuffix1 = suffix;

        String suffixText = agreement1Str.length() > 2 ? a1Prefix + agreement1Str : "";
        String suffixText2 = agreement2Str.length() > 2 ? a2Prefix + agreement2Str : "";

        if (TextUtils.isEmpty(finalSuffix)) {
            finalSuffix1 = StringDecoder.decode("")
                    +
                    DeviceInfo.getInstance(
                                    getApplicationContext().getApplicationContext()
                            )
                            .getAppName()
                    +
                    StringDecoder.decode("")
            ;
        }
        spanBuilder.append(
                finalPrefix1
        )
                .append(
                        privacyStr
                )
                .append(
                        suffixText
                )
                .append(
                        suffixText2
                )
                .append(
                        finalSuffix1
                )

        ;

        MainAgreementSpan mainSpan = new MainAgreementSpan(this, config);
        FirstAgreementSpan firstSpan = new FirstAgreementSpan(this, config);
        SecondAgreementSpan secondSpan = new SecondAgreementSpan(this, config);

        // Each link span skips the joining text that precedes its agreement name
        int prefixLen = finalPrefix.length();
        int mainEnd = finalPrefix.length() + privacyStr.length();
        int firstStart = finalPrefix.length() + a1Prefix.length() + privacyStr.length();
        int firstEnd = finalPrefix.length() + privacyStr.length() + suffixText.length();
        int secondStart = finalPrefix.length() + a2Prefix.length() + privacyStr.length() + suffixText.length();
        int secondEnd = finalPrefix.length() + privacyStr.length() + suffixText.length() + suffixText2.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.resolveColor(this, config.getPrivacyLinkColor()));
        if (agreement2Str.length() > 2) {
            spanBuilder.setSpan(secondSpan, secondStart, secondEnd, 33);
            spanBuilder.setSpan(colorSpan, secondStart, secondEnd, 33);
        }

        if (agreement1Str.length() > 2) {
            spanBuilder.setSpan(firstSpan, firstStart, firstEnd, 33);
            spanBuilder.setSpan(colorSpan, firstStart, firstEnd, 33);
        }

        spanBuilder.setSpan(mainSpan, prefixLen, mainEnd, 33);
        spanBuilder.setSpan(colorSpan, prefixLen, mainEnd, 33);

        privacyText.setText(spanBuilder);
        privacyText.setTextColor(ColorUtils.resolveColor(this, config.getPrivacyTextColor()));
        privacyText.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        privacyText.setText(spanBuilder);
        if (config.isPrivacyGravityLeft()) {
            privacyText.setGravity(3);
        }

        int textSize = config.getPrivacyTextSize() == Integer.MIN_VALUE ? 11 : config.getPrivacyTextSize();
        privacyText.setTextSize(textSize);
        privacyContainer.addView(privacyCheckbox, checkboxParams);
        privacyContainer.addView(privacyText, privacyTextParams);
        this.contentLayout.addView(logoContainer, logoContainerParams);
        this.contentLayout.addView(phoneContainer, phoneContainerParams);
        this.contentLayout.addView(sloganContainer, sloganContainerParams);
        this.contentLayout.addView(buttonsContainer, buttonsContainerParams);
        this.contentLayout.addView(linksContainer, linksContainerParams);
        this.contentLayout.addView(privacyContainer, privacyContainerParams);


        this.applyLayoutParams(
                this,
                logoContainer,
                this.toPixels(this,
                        config.getLogoWidth(),
                        -2),

                this.toPixels(this, config.getLoginButtonHeight(),
                        -2),

                config.getLogoMarginLeft()
                ,

                config.getLogoMarginTop()
                ,

                config.getLogoMarginRight()
                ,

                config.getLogoMarginBottom()
        );


        this.applyLayoutParams(this,
                phoneContainer,
                this.toPixels(this, config.getNumberWidth(), -2),
                this.toPixels(this, config.getNumberHeight(), -2),
                config.getNumberMarginLeft(),
                config.getNumberMarginTop(),
                config.getNumberMarginRight(),
                config.getNumberMarginBottom()
        );


        this.applyLayoutParams(this,
                sloganContainer,
                this.toPixels(this,
                        UNSET,
                        -2),

                this.toPixels(this,
                        UNSET,
                        -2),

                config.getSloganMarginLeft()
                ,

                config.getSloganMarginTop()
                ,

                config.getSloganMarginRight()
                ,

                config.getSloganMarginBottom()
        );

        this.applyLayoutParams(this,
                buttonsContainer,
                this.toPixels(this,
                        config.getLoginButtonWidth(),
                        -2),
                this.toPixels(this,
                        config.getLoginButtonHeight(),
                        -2),

                config.getLoginButtonMarginLeft()
                ,

                config.getLoginButtonMarginTop()
                ,

                config.getLoginButtonMarginRight()
                ,

                config.getLoginButtonMarginBottom()
        );

        this.applyLayoutParams(this,
                linksContainer,
                this.toPixels(this,
                        UNSET,
                        -2),

                this.toPixels(this,
                        UNSET,
                        -2),

                config.getOtherLoginMarginLeft()
                ,
                config.getOtherLoginMarginTop()
                ,
                config.getOtherLoginMarginRight()
                ,
                config.getOtherLoginMarginBottom()
        );

        this.applyLayoutParams(this,
                privacyContainer,
                -2,
                -2,

                config.getPrivacyMarginLeft()
                ,

                config.getPrivacyMarginTop()
                ,

                config.getPrivacyMarginRight()
                ,

                config.getPrivacyMarginBottom()

        );

        List<ViewHolder> viewModels = config.getCustomViews();
        if (viewModels != null) {
            if (viewModels.size() > 0) {
                for (int i = 0; i < viewModels.size(); ++i) {
                    ViewHolder m = viewModels.get(i);
                    View view = m.getView();
                    if (view.getParent() != null) {
                        RelativeLayout parentView = (RelativeLayout) view.getParent();
                        parentView.removeView(view);
                    }

                    View.OnClickListener originalListener = m.getClickListener();
                    ExtraViewClickListener listener = new ExtraViewClickListener(this, originalListener);
                    view.setOnClickListener(listener);
                    this.contentLayout.addView(view);
                }

            }
        }
        this.contentLayout.addView(this.progressLayout, progressLayoutParams);
        if (config.getLoadingView() == null) {
            progressLayoutParams.addRule(6,
                    R.id.quick_login_login_view);
            progressLayoutParams.addRule(8,
                    R.id.quick_login_login_view);
        }
        this.scrollView.addView(this.contentLayout);
        this.rootLayout.addView(this.scrollView, scrollParams);
        this.rootLayout.addView(toolbar, toolbarParams);
        this.rootLayout.addView(closeIcon, closeIconParams);

        // In dialog mode without any close icon margins, the icon goes to the top right corner
        boolean needUpdate = config.isDialogMode() && config.getCloseIconMarginLeft() == UNSET
                && config.getCloseIconMarginTop() == UNSET
                && config.getCloseIconMarginRight() == UNSET
                && config.getCloseIconMarginBottom() == UNSET;


        this.applyLayoutParams(this,
                closeIcon,
                needUpdate ? this.toPixels(this,
                        config.getCloseIconWidth(),
                        -2) : this.toPixels(this,
                        config.getCloseIconWidth(),
                        -2)
                ,

                needUpdate ? this.toPixels(this,
                        config.getCloseIconWidth()
                        ,
                        -2) : this.toPixels(this,
                        config.getCloseIconWidth()
                        ,
                        -2)
                ,

                needUpdate ? UNSET
                        : config.getCloseIconMarginLeft()
                ,

                needUpdate ? 12 :
                        config.getCloseIconMarginTop()
                        + (config.isDialogMode() ?
                        0 :
                        DeviceInfo.getInstance(this.getApplicationContext()).pxToDp(
                                this, this.getStatusBarHeight()))

                ,

                needUpdate ? 12
                        : config.getCloseIconMarginRight()
                ,

                needUpdate ? UNSET
                        : config.getCloseIconMarginBottom()

        );
        scrollParams.addRule(3,
                R.id.quick_login_toolbar_view);
        this.setContentView(this.rootLayout, rootParams);
    }

    private void notifyResult() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), 50107);
        LocalBroadcastManager.getInstance(SdkManager.cachedInstance().getAppContext()).sendBroadcast(intent);
    }

    public static void submitLogin(LoginAuthActivity activity) {
        activity.notifyFailure();
    }

    private void setStatusBarLight(boolean whiteBg) {
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            if (Build.VERSION.SDK_INT >= 23) {
                if (whiteBg) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    private int getStatusBarHeight() {
        int statusbarHeight = 0;
        if (SdkManager.cachedInstance().getConfig().isDialogMode()) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Resources resources = this.getApplicationContext().getResources();
            int resourceId = resources.getIdentifier(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (resourceId > 0) {
                statusbarHeight = this.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }
        }

        return statusbarHeight;
    }

    public static String getAgreementText(LoginAuthActivity activity) {
        return activity.agreementText;
    }

    private void applyWindowAttributes() {
        PageConfig pageConfig = SdkManager.cachedInstance().getConfig();
        if (!pageConfig.isDialogMode()) {
            return;
        }

        Window popupWindow = this.getWindow();

        WindowManager.LayoutParams gravity = popupWindow.getAttributes();

        DisplayMetrics rect = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(rect);
        int width = (int) (rect.widthPixels * 0.8);
        int height = (int) (rect.heightPixels * 0.7);


        gravity.width = pageConfig.getDialogWidth() == UNSET ? width : pageConfig.getDialogWidth();
        gravity.height = pageConfig.getDialogHeight() == UNSET ? height : pageConfig.getDialogHeight();

        gravity.x = pageConfig.getDialogOffsetX();
        gravity.y = pageConfig.getDialogOffsetY();

        gravity.gravity = pageConfig.getDialogGravity();

        gravity.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        gravity.dimAmount = pageConfig.getDialogDimAmount();
        popupWindow.setAttributes(gravity);
    }

    private void notifyFailure() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), 50106);
        LocalBroadcastManager.getInstance(SdkManager.cachedInstance().getAppContext()).sendBroadcast(intent);
    }

    /**
     * Sets the margins of the view and aligns it to the parent sides whose margins are set;
     * unset or equal opposite margins center it.
     */
    public void applyLayoutParams(Context context,
                                  View view,
                                  int width,
                                  int height,
                                  int left,
                                  int top,
                                  int right,
                                  int bottom) {
        int leftMargin = this.toPixels(context, left, NO_VALUE);
        int topMargin = this.toPixels(context, top, NO_VALUE);
        if (SdkManager.cachedInstance().getConfig().isToolbarHidden()) {
            topMargin += this.getStatusBarHeight();
        }
        int rightMargin = this.toPixels(context, right, NO_VALUE);
        int bottomMargin = this.toPixels(context, bottom, NO_VALUE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                view.getLayoutParams());
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        if (bottom == UNSET) {
            if (top != UNSET) {
                params.addRule(10);
            } else {
                params.addRule(15);
            }
        } else {
            if (top != UNSET && topMargin == bottomMargin) {
                params.addRule(15);
            } else {
                params.addRule(12);
            }
        }

        if (left != UNSET || right != UNSET) {
            if (left != UNSET && right != UNSET && leftMargin == rightMargin) {
                params.addRule(14);
            } else {
                if (left == UNSET || right == UNSET) {
                    if (left != UNSET && right == UNSET) {
                        params.addRule(9);
                    } else {
                        params.addRule(11);
                    }
                } else {
                    params.addRule(9);
                }
            }
        } else {
            params.addRule(14);
        }
        view.setLayoutParams(params);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.notifyCancel();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.buildLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageConfig pageConfig = SdkManager.cachedInstance().getConfig();
        this.setStatusBarLight(pageConfig.isLightStatusBar());
        this.parseIntent(this.getIntent());
        this.authReceiver = new AuthReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        LocalBroadcastManager.getInstance(SdkManager.cachedInstance().getAppContext()).registerReceiver(this.authReceiver, filter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(SdkManager.cachedInstance().getAppContext()).unregisterReceiver(this.authReceiver);
    }
}
