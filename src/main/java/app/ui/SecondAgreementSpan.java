/*
 * Only getUrl is overridden: the span's behaviour is AgreementSpan's, and its link is the
 * PageConfig's second-agreement URL, read each time getUrl is called.
 */
package app.ui;

import cc.quicklogin.sdk.open.LoginAuthActivity;

/** The second of the app's own agreements in the privacy line of the quick-login page. */
public class SecondAgreementSpan extends AgreementSpan {

    public SecondAgreementSpan(LoginAuthActivity activity, PageConfig config) {
        super(activity, config);
    }

    @Override
    protected String getUrl() {
        return config.getSecondAgreementUrl();
    }
}
