/*
 * Holds the page it belongs to. Any broadcast it receives, whatever its action or extras, hides
 * the progress layout and finishes the page, so the registration alone decides which broadcasts
 * reach it.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.quicklogin.sdk.open.LoginAuthActivity;

/**
 * Local-broadcast receiver of the quick-login page: the SDK's word that the login finished, upon which
 * the page stops its progress and closes.
 */
public class AuthReceiver extends BroadcastReceiver {

    private final LoginAuthActivity activity;

    public AuthReceiver(LoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // progressLayout can be null, so it is checked before being hidden.
        if (activity.progressLayout != null) {
            activity.progressLayout.setVisibility(View.GONE);
        }
        activity.finish();
    }
}
