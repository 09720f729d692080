/*
 * Persists two values in a private SharedPreferences file through a process-wide singleton. One is
 * the key of the SIM last reported, which callers compare to avoid reporting the same SIM twice.
 * The other is whether the last verify succeeded. Writes use apply, so they return before the data
 * reaches disk.
 */
package cn.jiguang.verifysdk.cache2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The verify SDK's stored state: the key of the SIM last reported (so a SIM is reported once) and
 * whether the last verify succeeded.
 */
public class StateChecker {

    private static final String PREFS = "cn.jiguang.verifysdk.state";
    private static final String REPORTED_KEY = "reported_sim_key";
    private static final String LAST_VERIFY_OK = "last_verify_ok";
    private static final StateChecker INSTANCE = new StateChecker();

    public static StateChecker getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void update(Context context, boolean verified) {
        // apply writes in the background, so a read soon after sees the new value in memory even
        // before it reaches disk.
        prefs(context).edit().putBoolean(LAST_VERIFY_OK, verified).apply();
    }

    public String getReportedKey(Context context) {
        // Gives an empty string when no SIM has been reported yet.
        return prefs(context).getString(REPORTED_KEY, "");
    }

    public void saveReportedKey(Context context, String key) {
        prefs(context).edit().putString(REPORTED_KEY, key).apply();
    }
}
