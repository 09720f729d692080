/*
 * Wraps a listener supplied with a custom view so that the page's state is checked before the
 * click is passed on.
 */
package app.ui;

import android.view.View;

import cc.quicklogin.sdk.open.LoginAuthActivity;

/**
 * Click listener for a custom view on the quick-login page: passes the click to the listener the
 * config gave with the view, unless the page is already closing.
 */
public class ExtraViewClickListener implements View.OnClickListener {

    private final LoginAuthActivity activity;
    private final View.OnClickListener listener;

    public ExtraViewClickListener(LoginAuthActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null listener, or a page that is already finishing, turns the click into a no-op, so a
        // late click after the page closes never reaches that listener.
        if (listener != null && !activity.isFinishing()) {
            listener.onClick(v);
        }
    }
}
