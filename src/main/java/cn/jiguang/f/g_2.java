package cn.jiguang.f;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

public class g_2 {
    public static int a(Context context) {
        String dataNet = c(context);
        if (!TextUtils.isEmpty(dataNet)) {
            if (StringDecoder.decode("").equals(dataNet)) {
                return 1;
            } else if (StringDecoder.decode("").equals(dataNet)) {
                return 2;
            } else if (StringDecoder.decode("").equals(dataNet)) {
                return 3;
            } else if (StringDecoder.decode("").equals(dataNet)) {
                return 4;
            } else if (StringDecoder.decode("").equals(dataNet)) {
                return 5;
            }
        }
        return 0;
    }

    public static String a(int type) {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + type);
        String databaseType = StringDecoder.decode("");
        switch (type) {
            case 1:
                databaseType = StringDecoder.decode("");
                break;
            case 2:
                databaseType = StringDecoder.decode("");
                break;
            case 3:
                databaseType = StringDecoder.decode("");
                break;
            case 4:
                databaseType = StringDecoder.decode("");
                break;
            case 5:
                databaseType = StringDecoder.decode("");
                break;
            case 6:
                databaseType = StringDecoder.decode("");
                break;
            case 7:
                databaseType = StringDecoder.decode("");
                break;
            case 12:
                databaseType = StringDecoder.decode("");
                break;
            case 13:
                databaseType = StringDecoder.decode("");
                break;
            case 14:
                databaseType = StringDecoder.decode("");
                break;
            default:
                databaseType = StringDecoder.decode("");
                break;
        }
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + databaseType);
        return databaseType;
    }

    public static String a(Context context, int sim) {
        String dataNet = c(context);
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + dataNet);
        if (TextUtils.isEmpty(dataNet)) {
            try {
                // No active connection type: ask TelephonyManager reflectively for the given index
                Object netType = e_2.a(TelephonyManager.class, StringDecoder.decode(""), new Object[]{sim}, new Class[]{int.class});
                if (((Integer) netType).intValue() == 0) {
                    dataNet = StringDecoder.decode("");
                } else if (((Integer) netType).intValue() == 1) {
                    dataNet = StringDecoder.decode("");
                } else if (((Integer) netType).intValue() == 2) {
                    dataNet = StringDecoder.decode("");
                } else if (((Integer) netType).intValue() == 3) {
                    dataNet = StringDecoder.decode("");
                }
                Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + dataNet);
            } catch (Exception e) {
            }
        }
        return (TextUtils.isEmpty(dataNet)) ? StringDecoder.decode("") : dataNet;
    }

    public static String b(int subType) {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + subType);
        switch (subType) {
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            case 8:
                return StringDecoder.decode("");
            case 9:
                return StringDecoder.decode("");
            case 10:
                return StringDecoder.decode("");
            case 11:
                return StringDecoder.decode("");
            case 12:
                return StringDecoder.decode("");
            case 13:
                return StringDecoder.decode("");
            case 14:
                return StringDecoder.decode("");
            case 15:
                return StringDecoder.decode("");
            case 16:
                return StringDecoder.decode("");
            case 17:
                return StringDecoder.decode("");
            case 18:
                return StringDecoder.decode("");
            case 19:
                return StringDecoder.decode("");
            case 20:
                return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static String b(Context context) {
        String newWorkOperator = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        try {
            newWorkOperator = telephonyManager.getNetworkOperator();
        } catch (Exception e) {
        }
        return newWorkOperator;
    }

    public static String c(Context context) {
        String dataNet = StringDecoder.decode("");
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            final NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null) {
                if (net.getType() == 1) {
                    dataNet = StringDecoder.decode("");
                } else if (net.getType() == 0) {
                    dataNet = b(net.getSubtype());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataNet;
    }
}
