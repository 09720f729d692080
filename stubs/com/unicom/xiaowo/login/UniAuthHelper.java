// Stand-in for China Unicom's one-tap login SDK entry UniAuthHelper (operator sign-in service, not
// served): only the error log its network code calls.
package com.unicom.xiaowo.login;

import android.util.Log;

public class UniAuthHelper {

    public static void error(String tag, Throwable error) {
        Log.e("UniAuthHelper", String.valueOf(tag), error);
    }
}
