/*
 * Subclasses supply only getUrl. This class handles drawing the link and, on a click, hands the
 * URL to the system's view intent.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import app.device.util.ColorUtils;

/**
 * A link in the privacy line of the quick-login page: drawn in the config's link colour without
 * underline; a click opens the agreement's web page.
 */
abstract class AgreementSpan extends ClickableSpan {

    /**
     * The activity serves both to start the agreement page and as the context for resolving the
     * link colour.
     */
    protected final Activity activity;
    protected final PageConfig config;

    AgreementSpan(Activity activity, PageConfig config) {
        this.activity = activity;
        this.config = config;
    }

    /** The address of the agreement this link opens. */
    protected abstract String getUrl();

    @Override
    public void onClick(View widget) {
        String url = getUrl();
        // A null or empty URL makes the click do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // When no app can handle the link, ActivityNotFoundException is caught and the click does
        // nothing. Any other exception still propagates.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app can show the page
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link colour and underline are replaced
        // entirely by the config's colour and no underline.
        ds.setColor(ColorUtils.resolveColor(activity, config.getPrivacyLinkColor()));
        ds.setUnderlineText(false);
    }
}
