// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the sign-in page it opens; with no sign-in server it closes at once, cancelled.
package com.ali.auth.third.ui;

import android.app.Activity;
import android.os.Bundle;

public class QrLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
