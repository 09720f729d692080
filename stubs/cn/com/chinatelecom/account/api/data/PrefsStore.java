// Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account, not served): the SDK's
// own small preference file.
package cn.com.chinatelecom.account.api.data;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private static final String FILE = "ct_account_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
