/*
 * One click calls the SDK's static cancel with the page and then finishes it. Nothing here checks
 * whether the page is already finishing.
 */
package app.ui;

import android.view.View;

import cc.quicklogin.sdk.open.LoginAuthActivity;

/**
 * The close icon of the quick-login page: tells the SDK the user cancelled and closes the page.
 */
public class CloseClickListener implements View.OnClickListener {

    private final LoginAuthActivity activity;

    public CloseClickListener(LoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginAuthActivity.cancel(activity);
        activity.finish();
    }
}
