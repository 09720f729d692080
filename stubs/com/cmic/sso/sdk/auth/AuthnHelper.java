// Stand-in for China Mobile's one-tap login SDK entry AuthnHelper (com.cmic.sso, a sign-in service not
// served): it reads the device's SIM operator and network as the SDK does; the operator's gateway
// (token requests) is not reachable, so nothing here fetches a token.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {

    private static AuthnHelper instance;
    private static boolean debugMode;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Drops the pre-fetched number token; none is ever held here. */
    public void delScrip() {
    }

    /**
     * operatortype: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown (from the SIM's
     * MCC+MNC); networktype: 0 none, 1 mobile data, 2 Wi-Fi.
     */
    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        String simOperator = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY && tm.getSimOperator() != null) {
            simOperator = tm.getSimOperator();
        }
        String operatorType = "0";
        if (simOperator.matches("4600[0278]")) {
            operatorType = "1";
        } else if (simOperator.matches("4600[169]")) {
            operatorType = "2";
        } else if (simOperator.matches("4600[35]|46011")) {
            operatorType = "3";
        }
        String networkType = "0";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        if (active != null && active.isConnected()) {
            networkType = active.getType() == ConnectivityManager.TYPE_WIFI ? "2" : "1";
        }
        try {
            json.put("operatortype", operatorType);
            json.put("networktype", networkType);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
