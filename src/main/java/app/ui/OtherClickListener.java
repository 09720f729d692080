/*
 * Uses the same cancel-then-finish steps as the close icon, but the click is guarded by the config
 * and by the link's own visibility.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import cc.quicklogin.sdk.open.LoginAuthActivity;

/**
 * The "other ways to log in" link of the quick-login page: the user turns one-click login down, so the
 * SDK hears a cancel and the page closes, leaving the app to its own login.
 */
public class OtherClickListener implements View.OnClickListener {

    private final LoginAuthActivity activity;
    private final PageConfig config;
    private final TextView textView;

    public OtherClickListener(LoginAuthActivity activity, PageConfig config, TextView textView) {
        this.activity = activity;
        this.config = config;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // A click is ignored when the config hides the link or when its view is invisible or gone.
        // For example, otherLoginHidden set to true stops the click even while the view is still
        // shown.
        if (config.isOtherLoginHidden() || textView.getVisibility() != View.VISIBLE) {
            return;
        }
        LoginAuthActivity.cancel(activity);
        activity.finish();
    }
}
