/*
 * Turns the page config for one orientation into a view tree and keeps handles to the parts that
 * change later. The constructor looks up the config. canStart builds the tree once through
 * buildPage, then calls attach to style the window and set the tree as content. While the page is
 * up, showLoading, showSuccess, showFailure and setRetryEnabled switch the loading view and the
 * login button. detach and then clear undo this and free the config's shared views for a later
 * page; every builder reads config and relies on canStart having checked it is non-null.
 */
package cn.jiguang.verifysdk.auth2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.DisplayUtils;

import cn.jiguang.verifysdk.authpage.AuthPageConfig;
import cn.jiguang.verifysdk.cache2.CandidateCallback;
import cn.jiguang.verifysdk.cache2.ClickItem;
import cn.jiguang.verifysdk.telecom.VerifyEngine;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.Logger;

import java.util.List;

/**
 * Builds the one-click login page in code from the AuthPageConfig of the current orientation: nav
 * bar with title and close button (id 1001), logo, masked number, slogan, login button (id 1007),
 * privacy checkbox with clause text whose links open a WebPageDialog, and the app's custom views.
 * Clicks go to the listeners of VerifyLoginActivity; a custom view's click goes to the candidate
 * callback as its ClickItem.
 */
public class UiUtils {

    public enum LoginType {
        PRIMARY, SECONDARY
    }

    /**
     * Fixed ids let the one shared click listener tell the close button from the login button,
     * since both get the same listener.
     */
    public static final int ID_CLOSE = 1001;
    public static final int ID_LOGIN = 1007;

    /**
     * Nav bar height in dp; buildNavBar converts it to pixels for each device.
     */
    private static final int NAV_HEIGHT_DP = 49;
    private static final int DEFAULT_BUTTON_COLOR = 0xff0086d0;

    private final String number;
    /**
     * Initial state of the privacy checkbox; later toggles go only to checkedListener.
     */
    private final boolean checked;
    /**
     * Whether the login button stays disabled once loading ends. It is the only option that
     * changes after construction, through setRetryEnabled.
     */
    private boolean retryDisabled;
    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private final AuthPageConfig config;
    /**
     * Read at click time by the custom views' listeners, so it can be set after the page is built,
     * and clear stops the forwarding.
     */
    private CandidateCallback candidateCallback;

    /**
     * Kept for openClause, which needs an activity to show the privacy dialog; it is null before
     * canStart and after clear.
     */
    private Activity activity;
    private RelativeLayout rootView;
    private Button loginButton;
    /**
     * The view that showLoading makes visible: either the config's own loading view or a
     * ProgressBar from buildLoading.
     */
    private View loadingView;
    /**
     * Created on the first clause tap and reused for later taps.
     */
    private WebPageDialog webPageDialog;

    public UiUtils(LoginType loginType, String number, boolean checked, int orientation, boolean retryDisabled,
                   View.OnClickListener clickListener, CompoundButton.OnCheckedChangeListener checkedListener) {
        this.number = number;
        this.checked = checked;
        this.retryDisabled = retryDisabled;
        this.clickListener = clickListener;
        this.checkedListener = checkedListener;
        AuthPageConfig pageConfig = null;
        try {
            // Any failure in the lookup leaves config null. canStart then returns false and attach
            // does nothing, so no builder runs without a config.
            pageConfig = VerifyEngine.getInstance().getCallbackById(orientation);
        } catch (Throwable t) {
            Logger.errorMessage("UiUtils", "auth page: " + t);
        }
        this.config = pageConfig;
    }

    /**
     * Null when the constructor's lookup failed.
     */
    public AuthPageConfig getPageConfig() {
        return config;
    }

    public void setCandidateCallback(CandidateCallback candidateCallback) {
        this.candidateCallback = candidateCallback;
    }

    /**
     * Builds the page and puts it on the activity; false when there is no config or the page
     * could not be built.
     */
    public boolean canStart(Activity activity) {
        // A finishing activity is refused, so no content is set on a page that is about to close.
        if (activity == null || config == null || activity.isFinishing()) {
            return false;
        }
        try {
            // Stored before the build so clause links opened later can find the activity. A throw
            // while building or attaching is logged and reported as false.
            this.activity = activity;
            rootView = buildPage(activity);
            attach(activity);
            return true;
        } catch (Throwable t) {
            Logger.errorMessage("UiUtils", "auth page: " + t);
            return false;
        }
    }

    /** Applies the window settings and sets the page as the activity's content (once). */
    public void attach(Activity activity) {
        if (activity == null || rootView == null || config == null) {
            return;
        }
        this.activity = activity;
        Window window = activity.getWindow();
        applyDialogWindow(window, config.getStatusBarHidden(), config.getStatusBarTransparent(), config.getNavTransparent(),
                config.getStatusBarColorWithNav(), config.getDialogLayoutEnabled(), config.getStatusBarDarkMode(),
                config.getVirtualButtonTransparent(), config.getNavColor());
        if (config.getDialogLayoutEnabled() && window != null) {
            // Dialog width and height come from the config in dp.
            window.setLayout(dpToPx(activity, config.getDialogWidth()), dpToPx(activity, config.getDialogHeight()));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = config.getDialogBottom() ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
            // x and y move the window from where its gravity places it. With bottom gravity, y
            // counts up from the bottom edge.
            attributes.x = dpToPx(activity, config.getDialogMarginLeft());
            attributes.y = dpToPx(activity, config.getDialogMarginTop());
            window.setAttributes(attributes);
            // Dims the activity behind the smaller window.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Only the first attach sets the content. Later calls only re-apply the window settings,
        // because the root then already has a parent.
        if (rootView.getParent() == null) {
            activity.setContentView(rootView);
        }
    }

    /** Closes the privacy page and stops the loading view; the app's custom views leave the page. */
    public void detach(Activity activity) {
        // A failure to dismiss is only logged, so the rest of detach still runs.
        if (webPageDialog != null && webPageDialog.isShowing()) {
            try {
                webPageDialog.dismiss();
            } catch (Throwable t) {
                Logger.warnMessage("UiUtils", "auth page: " + t);
            }
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
        // The config's custom views are reused by any later page built from the same config. A
        // view that has a parent cannot be added to another group, so they are taken off here.
        if (config != null) {
            List<ClickItem> items = config.getClickItems();
            if (items != null) {
                for (ClickItem item : items) {
                    if (item != null && item.view != null) {
                        removeFromParent(item.view);
                    }
                }
            }
        }
    }

    /** Drops the page's views and the custom views' click handlers. */
    public void clear() {
        // Their click listeners capture this instance, so they are reset to stop the config's
        // views from pointing at a closed page.
        if (config != null && config.getClickItems() != null) {
            for (ClickItem item : config.getClickItems()) {
                if (item != null && item.view != null) {
                    item.view.setOnClickListener(null);
                }
            }
        }
        // Dropping the view handles turns later showLoading, hideLoading and setRetryEnabled calls
        // into no-ops.
        candidateCallback = null;
        webPageDialog = null;
        loginButton = null;
        loadingView = null;
        rootView = null;
        activity = null;
    }

    /** Login tapped with the privacy box unchecked: the hint toast, when the config enables one. */
    public void startLogin(Context context) {
        // Nothing shows when the config is missing or turns the toast off. The toast itself also
        // comes from the config and may be absent.
        if (config == null || !config.getToastShown()) {
            return;
        }
        Toast toast = config.getToast();
        if (toast != null) {
            toast.show();
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            // The animation is optional; without one, the view is only made visible.
            Animation animation = config == null ? null : config.getLoadingAnimation();
            if (animation != null) {
                loadingView.startAnimation(animation);
            }
        }
        // Disabling the button while loading blocks a second login tap until hideLoading decides
        // its state again.
        if (loginButton != null) {
            loginButton.setEnabled(false);
        }
    }

    public void showSuccess() {
        hideLoading();
    }

    public void showFailure() {
        hideLoading();
    }

    public void setRetryEnabled(boolean enabled) {
        // Stored as well as applied, so the next hideLoading leaves the button in the state set
        // here.
        retryDisabled = !enabled;
        if (loginButton != null) {
            loginButton.setEnabled(enabled);
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
        if (loginButton != null) {
            // The button comes back only when retry is allowed. For example, after
            // setRetryEnabled(false) a failure hides the loading view but the button stays
            // disabled.
            loginButton.setEnabled(!retryDisabled);
        }
    }

    private RelativeLayout buildPage(Activity context) {
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Background image by resource name; white when the name is empty or cannot be resolved.
        Drawable background = drawable(context, config.getAuthBGImgPath());
        if (background != null) {
            root.setBackground(background);
        } else {
            root.setBackgroundColor(Color.WHITE);
        }

        RelativeLayout navBar = buildNavBar(context);
        RelativeLayout body = new RelativeLayout(context);
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // the body goes under a hidden or transparent nav bar
        if (!config.getNavHidden() && !config.getNavTransparent()) {
            bodyParams.addRule(RelativeLayout.BELOW, navBar.getId());
        }
        root.addView(body, bodyParams);
        // Added after the body so the nav bar draws above it where the two overlap, as they do
        // when the bar is transparent.
        root.addView(navBar);

        // The standard parts are added first and the custom views after them, so custom views draw
        // on top. The loading view goes last, straight into the root, so it covers both the nav
        // bar and the body.
        buildLogo(context, body);
        buildNumber(context, body);
        buildSlogan(context, body);
        buildLoginButton(context, body);
        buildPrivacy(context, body);
        addCustomViews(navBar, body);
        buildLoading(context, root);
        return root;
    }

    private RelativeLayout buildNavBar(Context context) {
        RelativeLayout navBar = new RelativeLayout(context);
        // A generated id is needed for the body's BELOW rule in buildPage.
        navBar.setId(View.generateViewId());
        RelativeLayout.LayoutParams navParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(context, NAV_HEIGHT_DP));
        navParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        navBar.setLayoutParams(navParams);
        navBar.setBackgroundColor(config.getNavTransparent() ? Color.TRANSPARENT : config.getNavColor());
        navBar.setVisibility(config.getNavHidden() ? View.GONE : View.VISIBLE);

        TextView title = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        title.setLayoutParams(titleParams);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(config.getNavTitle());
        title.setTextColor(config.getNavTitleColor());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getNavTextSize());
        title.getPaint().setFakeBoldText(config.getNavTextBold());
        navBar.addView(title);

        ImageView close = new ImageView(context);
        close.setId(ID_CLOSE);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(size(context, config.getNavReturnBtnWidth()), size(context, config.getNavReturnBtnHeight()));
        // A right offset of 0 or more pins the button to the right. Otherwise it sits at the left,
        // with negative left offsets counted as 0; for example, right -1 and left -8 give a left
        // margin of 0.
        if (config.getNavReturnBtnRightOffsetX() >= 0) {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            closeParams.rightMargin = dpToPx(context, config.getNavReturnBtnRightOffsetX());
        } else {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            closeParams.leftMargin = dpToPx(context, Math.max(0, config.getNavReturnBtnOffsetX()));
        }
        // Without a top offset, the button is centred in the 49 dp bar.
        if (config.getNavReturnBtnOffsetY() >= 0) {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            closeParams.topMargin = dpToPx(context, config.getNavReturnBtnOffsetY());
        } else {
            closeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        close.setLayoutParams(closeParams);
        Drawable closeImage = drawable(context, config.getNavBackIcon());
        if (closeImage != null) {
            close.setImageDrawable(closeImage);
        } else {
            // The platform close icon stands in when the configured icon cannot be found.
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        }
        close.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        close.setClickable(true);
        close.setOnClickListener(clickListener);
        close.setVisibility(config.getNavReturnBtnHidden() ? View.GONE : View.VISIBLE);
        navBar.addView(close);
        return navBar;
    }

    private void buildLogo(Context context, RelativeLayout body) {
        ImageView logo = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dpToPx(context, config.getLogoWidth()), dpToPx(context, config.getLogoHeight()));
        place(context, params, config.getLogoOffsetX(), config.getLogoTopMargin(), config.getLogoOffsetBottomY());
        logo.setLayoutParams(params);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // the app icon stands in for a missing logo
        Drawable image = drawable(context, config.getLogoResName());
        if (image == null) {
            image = DeviceUtils.getAppIcon(context);
        }
        // When neither image is found, the ImageView stays empty but keeps its size and place.
        if (image != null) {
            logo.setImageDrawable(image);
        }
        logo.setVisibility(config.getLogoHidden() ? View.GONE : View.VISIBLE);
        body.addView(logo);
    }

    private void buildNumber(Context context, RelativeLayout body) {
        TextView numberView = new TextView(context);
        // Box size goes through size, so -1 or -2 from the config give MATCH_PARENT or
        // WRAP_CONTENT; the text is centred inside the box.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size(context, config.getNumberLayoutWidth()), size(context, config.getNumberLayoutHeight()));
        place(context, params, config.getNumberOffsetX(), config.getNumFieldOffsetY(), config.getNumberFieldOffsetBottomY());
        numberView.setLayoutParams(params);
        numberView.setGravity(Gravity.CENTER);
        // Shown exactly as passed to the constructor; no masking or formatting happens here.
        numberView.setText(number);
        numberView.setTextColor(config.getNumberColor());
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getNumberSize());
        // Bold uses a bold typeface here, while the other texts use fake bold on their paint.
        if (config.getNumberBold()) {
            numberView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        body.addView(numberView);
    }

    private void buildSlogan(Context context, RelativeLayout body) {
        TextView slogan = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The slogan view wraps its content; only its position comes from the config.
        place(context, params, config.getSloganOffsetX(), config.getSloganOffsetY(), config.getSloganBottomOffsetY());
        slogan.setLayoutParams(params);
        slogan.setTextColor(config.getSloganTextColor());
        slogan.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getSloganTextSize());
        slogan.getPaint().setFakeBoldText(config.getSloganTextBold());
        slogan.setVisibility(config.getSloganHidden() ? View.GONE : View.VISIBLE);
        body.addView(slogan);
    }

    private void buildLoginButton(Context context, RelativeLayout body) {
        loginButton = new Button(context);
        loginButton.setId(ID_LOGIN);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size(context, config.getLogBtnWidth()), size(context, config.getLogBtnHeight()));
        place(context, params, config.getLogBtnOffsetX(), config.getLogBtnOffsetY(), config.getLogBtnBottomOffsetY());
        loginButton.setLayoutParams(params);
        loginButton.setText(config.getLogBtnText());
        loginButton.setTextColor(config.getLogBtnTextColor());
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getLogBtnTextSize());
        loginButton.getPaint().setFakeBoldText(config.getLogBtnTextBold());
        // Keeps the platform button style from upper-casing the configured text.
        loginButton.setAllCaps(false);
        Drawable background = drawable(context, config.getLogBtnBackgroundPath());
        if (background != null) {
            loginButton.setBackground(background);
        } else {
            // Fallback colour when no background drawable resolves.
            loginButton.setBackgroundColor(DEFAULT_BUTTON_COLOR);
        }
        loginButton.setOnClickListener(clickListener);
        // Starts in the retry state given to the constructor.
        loginButton.setEnabled(!retryDisabled);
        body.addView(loginButton);
    }

    private void buildPrivacy(Context context, RelativeLayout body) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // getPrivacyOffsetY is the bottom offset, used when no top offset is set
        if (config.getPrivacyOffsetX() >= 0) {
            rowParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            rowParams.leftMargin = dpToPx(context, config.getPrivacyOffsetX());
        } else {
            rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        if (config.getPrivacyTopOffsetY() >= 0) {
            rowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            rowParams.topMargin = dpToPx(context, config.getPrivacyTopOffsetY());
        } else {
            rowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // With no top offset the row hangs from the bottom, and a negative bottom offset
            // counts as 0. For example, top -1 and bottom 30 give a 30 dp bottom margin.
            rowParams.bottomMargin = dpToPx(context, Math.max(0, config.getPrivacyOffsetY()));
        }
        row.setLayoutParams(rowParams);

        CheckBox checkBox = new CheckBox(context);
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Drawable checkedImage = drawable(context, config.getCheckedImgPath());
        Drawable uncheckedImage = drawable(context, config.getUncheckedImgPath());
        // Custom images are used only when both states resolve, and only then is the box sized
        // from the config. Otherwise the platform check box keeps its own look and size.
        if (checkedImage != null && uncheckedImage != null) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_checked}, checkedImage);
            states.addState(new int[]{}, uncheckedImage);
            checkBox.setButtonDrawable(states);
            boxParams.width = dpToPx(context, config.getPrivacyCheckboxSize());
            boxParams.height = dpToPx(context, config.getPrivacyCheckboxSize());
        }
        boxParams.gravity = config.getPrivacyCheckboxInCenter() ? Gravity.CENTER_VERTICAL : Gravity.TOP;
        checkBox.setLayoutParams(boxParams);
        // Set before the listener is attached, so the initial state is not reported as a user
        // change.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(checkedListener);
        checkBox.setVisibility(config.getPrivacyCheckboxHidden() ? View.GONE : View.VISIBLE);
        row.addView(checkBox);

        TextView text = new TextView(context);
        int width = config.getPrivacyTextWidth();
        text.setLayoutParams(new LinearLayout.LayoutParams(size(context, width), LinearLayout.LayoutParams.WRAP_CONTENT));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyTextSize());
        text.setTextColor(config.getPrivacyTextColor());
        text.setGravity(config.getPrivacyTextGravityCenter() ? Gravity.CENTER : Gravity.START);
        text.getPaint().setFakeBoldText(config.getPrivacyTextBold());
        // A transparent highlight means tapping a link leaves no coloured block behind the clause
        // text.
        text.setHighlightColor(Color.TRANSPARENT);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, config.getPrivacyBefore());
        appendClause(builder, config.getClauseName(), config.getClauseUrl(), config.getAppPrivacyNavTitle1());
        append(builder, config.getPrivacyMiddle());
        appendClause(builder, config.getClauseNameTwo(), config.getClauseUrlTwo(), config.getAppPrivacyNavTitle2());
        append(builder, config.getPrivacyAfter());
        append(builder, config.getPrivacySuffix());
        text.setText(builder);
        // Without this movement method, the clause spans would not receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        row.addView(text);
        body.addView(row);
    }

    private static void append(SpannableStringBuilder builder, String part) {
        if (!TextUtils.isEmpty(part)) {
            builder.append(part);
        }
    }

    /** A clause name in the link colour; a tap opens its URL in the privacy page under the title. */
    private void appendClause(SpannableStringBuilder builder, final String name, final String url, final String title) {
        // A clause with no name adds no text and no link, even when it has a URL.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int start = builder.length();
        builder.append(name);
        // Colour and underline are read once here, when the page is built.
        final int linkColor = config.getPrivacyLinkColor();
        final boolean underline = config.getPrivacyUnderlineText();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page title falls back to the clause name when no title is configured.
                openClause(url, TextUtils.isEmpty(title) ? name : title);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(underline);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openClause(String url, String title) {
        // Ignored before canStart or after clear, and for a clause without a URL.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // One dialog serves both clauses; it is shown with the current config before the URL
            // loads.
            if (webPageDialog == null) {
                webPageDialog = new WebPageDialog(activity, android.R.style.Theme_Light_NoTitleBar);
            }
            webPageDialog.show(config);
            webPageDialog.loadPage(url, title);
        } catch (Throwable t) {
            Logger.errorMessage("UiUtils", "auth page: " + t);
        }
    }

    /** Untagged items (nav controls) go into the nav bar, the others into the body. */
    private void addCustomViews(RelativeLayout navBar, RelativeLayout body) {
        List<ClickItem> items = config.getClickItems();
        if (items == null) {
            return;
        }
        for (final ClickItem item : items) {
            if (item == null || item.view == null) {
                continue;
            }
            // Detached first because a view already in a group cannot be added to another, and
            // these views may still sit in an earlier page.
            removeFromParent(item.view);
            item.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click after clear, or before a callback is set, goes nowhere.
                    if (candidateCallback != null) {
                        candidateCallback.accept(item);
                    }
                }
            });
            (item.untagged ? navBar : body).addView(item.view);
        }
    }

    private void buildLoading(Context context, RelativeLayout root) {
        // a plain progress bar stands in for a missing loading view
        View view = config.getCustomLoadingView();
        if (view != null) {
            // The config's own view is taken off any earlier parent before it is reused.
            removeFromParent(view);
        } else {
            view = new ProgressBar(context);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.setLayoutParams(params);
        // Hidden until showLoading; centred over the whole root.
        view.setVisibility(View.GONE);
        root.addView(view);
        loadingView = view;
    }

    /**
     * Bottom offset first (its unset value is -1), then top offset, else centred vertically; left
     * offset when set, else centred horizontally. Offsets are in dp.
     */
    private static void place(Context context, RelativeLayout.LayoutParams params, int offsetX, int offsetY, int offsetBottomY) {
        // Example: bottom 20 and top 100 give a 20 dp bottom margin, and the top offset is
        // ignored. When both are negative, the view is centred vertically, and a negative X
        // centres it horizontally.
        if (offsetBottomY >= 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.bottomMargin = dpToPx(context, offsetBottomY);
        } else if (offsetY >= 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.topMargin = dpToPx(context, offsetY);
        } else {
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        if (offsetX >= 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.leftMargin = dpToPx(context, offsetX);
        } else {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
    }

    /** A size in dp; negative values are MATCH_PARENT (-1) / WRAP_CONTENT (-2) as they are. */
    private static int size(Context context, int dp) {
        // Example: 300 becomes the pixel size of 300 dp, while -2 stays WRAP_CONTENT.
        return dp < 0 ? dp : dpToPx(context, dp);
    }

    private static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // A view that is not attached, or whose parent is not a ViewGroup, is left alone.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** A drawable by resource name through DeviceUtils; null when the name is empty or not found. */
    private static Drawable drawable(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            // Any lookup or load failure becomes null, so each caller can use its fallback.
            return context.getResources().getDrawable(DeviceUtils.lookupResourceIdOrThrow(context, name), context.getTheme());
        } catch (Throwable t) {
            return null;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    /**
     * Status bar and system bars of a page's window: hidden status bar, else a transparent one the
     * content draws under, else one coloured like the nav bar (transparent with a transparent nav);
     * a dialog-mode window leaves the status bar alone. Dark status-bar icons and a translucent
     * navigation bar apply in every case.
     */
    public static void applyDialogWindow(Window window, boolean statusBarHidden, boolean statusBarTransparent,
                                         boolean navTransparent, boolean statusBarColorWithNav, boolean dialogMode,
                                         boolean statusBarDarkMode, boolean virtualButtonTransparent, int navColor) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // Starts from the decor's current flags so bits set elsewhere are kept; all changes are
        // written back once below.
        int flags = decorView.getSystemUiVisibility();
        if (!dialogMode) {
            if (statusBarHidden) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (statusBarTransparent) {
                    // The status bar colour only takes effect when the window draws the bar
                    // backgrounds and the translucent-status flag is clear.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // These flags let the content lay out under the transparent status bar without
                    // shifting when the bars change.
                    flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (statusBarColorWithNav) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(navTransparent ? Color.TRANSPARENT : navColor);
                }
            }
        }
        // The light status bar flag, which gives dark icons, exists only from Marshmallow on;
        // earlier versions skip it.
        if (statusBarDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        if (virtualButtonTransparent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
