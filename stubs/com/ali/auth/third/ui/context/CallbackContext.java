// Stand-in for the Alibaba Baichuan login SDK's CallbackContext (com.ali.auth.third.ui.context),
// which is not served: the SDK's own login activity is absent, so no result is ever its own.
package com.ali.auth.third.ui.context;

import android.content.Intent;

/** Hands an activity result to the Taobao login, when it is the login's. */
public class CallbackContext {
    /** Returns whether the result was the Taobao login's (never here: that login screen is absent). */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
