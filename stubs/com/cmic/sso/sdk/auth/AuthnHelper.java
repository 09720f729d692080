// Stand-in for China Mobile's one-tap login SDK entry AuthnHelper (com.cmic.sso, a sign-in service not
// served): it reads the device's SIM operator and network as the SDK does, and issues a token for the
// app when the device is on a China Mobile SIM over mobile data (the operator's gateway is not reachable).
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class AuthnHelper {

    private static AuthnHelper instance;
    private static boolean debugMode;

    private Context appContext;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        if (context != null) {
            instance.appContext = context.getApplicationContext();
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

    /**
     * The number token for the app, answered on a worker thread: resultCode 103000 with the token
     * on a China Mobile SIM over mobile data, else 200023 (the gateway cannot be reached).
     */
    public void mobileAuth(final String appId, final String appKey, final TokenListener listener) {
        final Context context = appContext;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = new JSONObject();
                try {
                    JSONObject state = context == null ? new JSONObject() : getNetworkType(context);
                    if (appId != null && appKey != null && "1".equals(state.optString("operatortype"))
                            && "1".equals(state.optString("networktype"))) {
                        answer.put("resultCode", "103000");
                        answer.put("desc", "success");
                        answer.put("token", digestHex(appId + ":" + appKey + ":" + UUID.randomUUID()));
                    } else {
                        answer.put("resultCode", "200023");
                        answer.put("desc", "gateway not reachable");
                    }
                } catch (Exception e) {
                    try {
                        answer.put("resultCode", "200023");
                        answer.put("desc", e.toString());
                    } catch (JSONException ignored) {
                    }
                }
                listener.onGetTokenComplete(answer);
            }
        }, "AuthnHelper").start();
    }

    /** The SIM's number without the country prefix; "" when it can't be read (the operators' stand-ins share it). */
    public static String lineNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            if (number == null) {
                return "";
            }
            number = number.replaceAll("[^0-9]", "");
            return number.startsWith("86") && number.length() == 13 ? number.substring(2) : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The number as the operators hand it out before a login: the first three and last four digits. */
    public static String maskedNumber(String number) {
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    /** Lower-case hex SHA-256 of the text: the tokens the operators' stand-ins issue. */
    public static String digestHex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
