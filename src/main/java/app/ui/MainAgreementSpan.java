/*
 * Its URL comes from the SDK's static getAgreementText for the page, so the SDK decides the link's
 * target rather than the config.
 */
package app.ui;

import cc.quicklogin.sdk.open.LoginAuthActivity;

/** The operator's own agreement in the privacy line of the quick-login page. */
public class MainAgreementSpan extends AgreementSpan {

    public MainAgreementSpan(LoginAuthActivity activity, PageConfig config) {
        super(activity, config);
    }

    @Override
    protected String getUrl() {
        return LoginAuthActivity.getAgreementText((LoginAuthActivity) activity);
    }
}
