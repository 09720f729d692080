/*
 * Takes its link from the config's first agreement URL. With PageConfig's default empty URL, the
 * inherited click does nothing.
 */
package app.ui;

import cc.quicklogin.sdk.open.LoginAuthActivity;

/** The first of the app's own agreements in the privacy line of the quick-login page. */
public class FirstAgreementSpan extends AgreementSpan {

    public FirstAgreementSpan(LoginAuthActivity activity, PageConfig config) {
        super(activity, config);
    }

    @Override
    protected String getUrl() {
        return config.getFirstAgreementUrl();
    }
}
