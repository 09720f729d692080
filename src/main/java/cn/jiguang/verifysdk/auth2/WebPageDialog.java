/*
 * Shows a web page inside a full-window dialog, with a styled title bar and close button built
 * from an AuthPageConfig. The first show builds the window content, title bar and WebView once,
 * guarded by the created flag. Every show then reapplies the status bar and navigation styling
 * from the given config. loadPage points the shared WebView at a URL and sets the title, and
 * dismiss stops loading and navigates the view to a fixed decoded address.
 */
package cn.jiguang.verifysdk.auth2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.authpage.AuthPageConfig;
import cn.jiguang.verifysdk.util.DeviceUtils;
import app.core.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class WebPageDialog extends Dialog {
    public TextView titleView;
    public WebView webView;
    /**
     * Set on the first show, so the one-time content setup never repeats for a reused dialog.
     */
    public AtomicBoolean created = new AtomicBoolean(false);

    public WebPageDialog(Context context, int theme) {
        super(context, theme);
    }

    private RelativeLayout createTitleBar(Context context, AuthPageConfig config, View.OnClickListener closeBtnClickListener) {
        RelativeLayout layout = new RelativeLayout(context);
        // The title bar is a fixed 49 dp strip across the top, and the title is centred,
        // single-line and ellipsized at 300 dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(context, 49));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layout.setLayoutParams(layoutParams);
        titleView = new TextView(context);
        titleView.setMaxWidth(UiUtils.dpToPx(context, 300));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleView.setLayoutParams(titleViewParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyNavTitleTextSize());
        layout.addView(titleView);
        layout.setBackgroundColor(config.getPrivacyNavColor());
        titleView.setTextColor(config.getPrivacyNavTitleTextColor());
        titleView.getPaint().setFakeBoldText(config.getPrivacyNavTitleTextBold());
        // A close button supplied by the config is used as it is; otherwise a default image button
        // is built at the left edge.
        View closeView = config.getPrivacyNavReturnBtn();
        if (closeView == null) {
            closeView = new ImageView(context);
            RelativeLayout.LayoutParams closeViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            closeViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            closeViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            closeViewParams.setMargins(UiUtils.dpToPx(context, 12), 0, 0, 0);
            closeView.setLayoutParams(closeViewParams);
            closeView.setBackgroundColor(Color.TRANSPARENT);
            ((ImageView) closeView).setImageResource(DeviceUtils.lookupResourceIdOrThrow(context, StringDecoder.decode("FBkMHhcDABMLEAcdBzsDEw==")));
            ((ImageView) closeView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            closeView.setClickable(true);
        } else {
            // A view can belong to only one parent, so a supplied button still attached elsewhere
            // is detached before it is added here.
            ViewParent parent = closeView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(closeView);
            }
        }
        if (closeBtnClickListener != null) {
            closeView.setOnClickListener(closeBtnClickListener);
        }
        layout.addView(closeView);
        return layout;
    }

    private void setupWebView(AuthPageConfig config) {
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        setContentView(createContentView(config));

        DeviceUtils.configureWebSettings(webView.getSettings());
        DeviceUtils.removeWebViewInterfaces(webView);
        webView.setWebChromeClient(new WebChromeClient());
        // Every link followed inside the page is loaded into this same WebView rather than handed
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                WebPageDialog.this.webView.loadUrl(url);
                return true;
            }
        });
    }

    private ViewGroup createContentView(AuthPageConfig config) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // Closing stops any load in progress and cancels the dialog, which in turn reaches the
        // dismiss override below.
        layout.addView(createTitleBar(getContext(), config, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageDialog.this.webView.stopLoading();
                WebPageDialog.this.cancel();
            }
        }));
        // The WebView takes the remaining height under the title bar.
        webView = new WebView(getContext());
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(webView, webViewParams);
        // fitsSystemWindows is set only on API 14 and up, letting the content pad itself clear of
        // the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            layout.setFitsSystemWindows(true);
        }
        return layout;
    }

    public void show(AuthPageConfig config) {
        // getAndSet lets only the first call build the content, even when the dialog is shown
        // again.
        if (!created.getAndSet(true)) {
            setupWebView(config);
        }
        UiUtils.applyDialogWindow(this.getWindow(), config.getPrivacyStatusBarHidden(), config.getPrivacyStatusBarTransparent(), config.getNavTransparent(), config.getPrivacyStatusBarColorWithNav(), false, config.getPrivacyStatusBarDarkMode(), config.getPrivacyVirtualButtonTransparent(), config.getPrivacyNavColor());
        super.show();
    }

    /**
     * webView is created only during the first show, so show must have run before this is called.
     */
    public void loadPage(String url, String title) {
        webView.loadUrl(url);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void dismiss() {
        // After the dialog hides, loading stops and the view navigates to a fixed decoded address
        // in place of the last page.
        super.dismiss();
        webView.stopLoading();
        webView.loadUrl(StringDecoder.decode("ABYAGAdSPQ0PChk="));
    }
}
