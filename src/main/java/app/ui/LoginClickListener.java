/*
 * Each press looks up the privacy checkbox by id, so it sees whether the box is ticked at that
 * moment. Once the terms count as agreed, it updates the page and calls the SDK's static
 * submitLogin.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import cc.quicklogin.sdk.R;
import cc.quicklogin.sdk.open.LoginAuthActivity;

/**
 * The login button of the quick-login page. Once the privacy terms are agreed (checkbox ticked, or no
 * checkbox shown) it shows the progress, disables itself and asks the SDK to log in.
 */
public class LoginClickListener implements View.OnClickListener {

    private final LoginAuthActivity activity;
    private final Button loginButton;
    private final PageConfig config;

    public LoginClickListener(LoginAuthActivity activity, Button loginButton, PageConfig config) {
        this.activity = activity;
        this.loginButton = loginButton;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = activity.findViewById(R.id.quick_login_privacy_checkbox);
        // A hidden checkbox counts as agreed. A shown checkbox that is missing from the layout
        // refuses login.
        boolean agreed = config.isCheckboxHidden() || (checkBox != null && checkBox.isChecked());
        // An unticked box returns silently, with no prompt to the user.
        if (!agreed) {
            return;
        }
        if (activity.progressLayout != null) {
            activity.progressLayout.setVisibility(View.VISIBLE);
        }
        // A disabled button receives no further clicks, so repeated taps cannot submit twice.
        // Nothing in this class enables the button again.
        loginButton.setEnabled(false);
        LoginAuthActivity.submitLogin(activity);
    }
}
