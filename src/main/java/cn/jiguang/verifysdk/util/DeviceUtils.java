package cn.jiguang.verifysdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

import cn.jiguang.verifysdk.auth2.AuthProvider;
import app.core.StringDecoder;

public class DeviceUtils {
    public static String processName;

    public static int classifyNetworkType(int networkType) {
        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + networkType);
        if (networkType != 19) {
            if (networkType != 20) {
                switch (networkType) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return 2;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return 3;
                    case 13:
                        break;
                    default:
                        if (networkType == 16) {
                            return 2;
                        }
                        if (networkType == 17) {
                            return 3;
                        }
                        return networkType == 18 ? 4 : 0;
                }
            } else {
                return 5;
            }
        }
        return 4;
    }

    public static int getDefaultSubscriptionId(Context context) {
        int subId = -1;

        try {
            Class clsSubscriptionManager = Class.forName(StringDecoder.decode(""));
            Method methodGetDefaultSubscriptionId = clsSubscriptionManager.getDeclaredMethod(StringDecoder.decode(""));
            methodGetDefaultSubscriptionId.setAccessible(true);
            subId = (Integer) methodGetDefaultSubscriptionId.invoke(null);
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + subId);
        } catch (Throwable t) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }

        try {
            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context.getApplicationContext());
                Method method = subscriptionManager.getClass().getMethod(StringDecoder.decode(""));
                Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + method.invoke(subscriptionManager));
                if (subId == -1) {
                    subId = (Integer) method.invoke(subscriptionManager);
                }
            }
        } catch (Throwable t) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }
        return subId;
    }

    public static int getSlotSubId(Context context, int slotIndex) {
        int subId = -1;
        try {
            if (slotIndex >= 0) {
                Class clsSubscriptionManager = Class.forName(StringDecoder.decode(""));
                Method methodGetSubId = clsSubscriptionManager.getDeclaredMethod(StringDecoder.decode(""), int.class);
                methodGetSubId.setAccessible(true);
                int[] subIds = (int[]) methodGetSubId.invoke(null, slotIndex);
                Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + Arrays.toString(subIds));
                if (subIds.length > 0) {
                    subId = subIds[0];
                }

                Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + subId);
            }
        } catch (Throwable t) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }
        return subId == -1 ? getDefaultSubscriptionId(context) : subId;
    }

    public static int getNetworkTypeForSubscription(Context context, int subId) {
        int networkType = -1;
        if (subId != -1) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                Class clsTelephonyManager = Class.forName(StringDecoder.decode(""));
                Method methodGetNetworkType = clsTelephonyManager.getDeclaredMethod(StringDecoder.decode("".equals("") ? "" : ""), int.class);
                methodGetNetworkType.setAccessible(true);
                networkType = (Integer) methodGetNetworkType.invoke(tm, subId);
            } catch (Throwable t) {
                Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
            }
        }

        return networkType;
    }

    public static int getSlotState(Context context, int slotIndex) {
        int state = 1;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            Method methodGetState = TelephonyManager.class.getDeclaredMethod(StringDecoder.decode(""), int.class);
            methodGetState.setAccessible(true);
            state = (Integer) methodGetState.invoke(tm, slotIndex);
        } catch (Throwable t) {
            Logger.fatal(StringDecoder.decode(""), t.getMessage());
        }
        return state;
    }

    public static boolean isSpecificBrand() {
        return StringDecoder.decode("").equalsIgnoreCase(Build.BRAND);
    }

    public static int getResourceId(Context context, String resName, String resType) {
        int resId = 0;
        try {
            resId = context.getResources().getIdentifier(resName, resType, context.getPackageName());
        } catch (Throwable t) {
        }

        return resId;
    }

    public static int lookupResourceIdOrThrow(Context context, String resName) {
        int resId = getResourceId(context, resName, StringDecoder.decode(""));
        if (resId == 0) {
            throw new Resources.NotFoundException(resName);
        } else {
            return resId;
        }
    }

    public static int findResourceIdOrThrow(Context context, String resName) {
        int resId = getResourceId(context, resName, StringDecoder.decode(""));
        if (resId == 0) {
            throw new Resources.NotFoundException(resName);
        } else {
            return resId;
        }
    }

    public static String toHexColonString(byte[] dataBytes) {
        StringBuilder hexString = new StringBuilder(dataBytes.length * 2);

        for (int i = 0; i < dataBytes.length; ++i) {
            String hex = Integer.toHexString(dataBytes[i]);
            int length = hex.length();
            if (length == 1) {
                hex = StringDecoder.decode("") + hex;
            }

            if (length > 2) {
                hex = hex.substring(length - 2, length);
            }

            hexString.append(hex.toUpperCase());
            if (i < dataBytes.length - 1) {
                hexString.append(':');
            }
        }

        return hexString.toString();
    }

    public static String getSignatureHash(Context context) {
        String hash = "";
        try {
            Signature signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0];
            hash = toHexColonString(MessageDigest.getInstance(StringDecoder.decode("")).digest(signature.toByteArray()))
                    .replace(StringDecoder.decode(""), "").toLowerCase();
        } catch (Throwable t) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }
        return hash;
    }

    public static int getNetworkTypeCode(Context context) {
        String permission = StringDecoder.decode("");
        boolean hasPermission = hasPermission(context, permission);
        int simSlotIndex = getSimSlotIndex(context, hasPermission);
        try {
            int networkType = 0;
            if (hasPermission) {
                int subscriptionNetworkType = getNetworkTypeForSubscription(context, getSlotSubId(context, simSlotIndex));
                networkType = classifyNetworkType(subscriptionNetworkType);
            }

            if (networkType == 0 && simSlotIndex >= 0) {
                int slotNetworkType = getSlotNetworkType(context, simSlotIndex);
                networkType = slotNetworkType;
            }

            if (networkType == 0) {
                int telephonyNetworkType = getTelephonyNetworkType(context);
                networkType = classifyNetworkType(telephonyNetworkType);
            }
            return networkType;
        } catch (Throwable t) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage(), t);
            return 0;
        }
    }

    public static Integer getSimSlotIndex(Context context, boolean hasPermission) {
        int index = -1;
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context.getApplicationContext());
                Method method;
                if (hasPermission) {
                    try {
                        Class managerClass = subscriptionManager.getClass();
                        method = managerClass.getMethod(StringDecoder.decode(""));
                        Object subInfo = method.invoke(subscriptionManager);
                        if (subInfo != null) {
                            SubscriptionInfo info = (SubscriptionInfo) subInfo;
                            index = info.getSimSlotIndex();
                        }
                    } catch (Throwable t) {
                        Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + t);
                    }
                }

                if (index < 0) {
                    method = subscriptionManager.getClass().getMethod(StringDecoder.decode(""));
                    if (method != null) {
                        index = ((Integer) method.invoke(subscriptionManager)).intValue();
                        Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + ((Integer) method.invoke(subscriptionManager)).intValue());
                    }
                }
            }
        } catch (Throwable t) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }
        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + index);
        return index;
    }

    public static int getSlotNetworkType(Context context, int simSlotIndex) {
        if (simSlotIndex < 0) {
            return 0;
        } else {
            try {
                String typeKey = StringDecoder.decode("");
                String netType = getValueForKey(context, typeKey);
                String extraTypeKey = StringDecoder.decode("");
                String extraType = getValueForKey(context, extraTypeKey);
                if (!TextUtils.isEmpty(extraType)) {
                    netType = netType + StringDecoder.decode("") + extraType;
                }

                Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode("") + netType + StringDecoder.decode("") + simSlotIndex);
                String[] netTypes = null;
                if (!TextUtils.isEmpty(netType)) {
                    netTypes = netType.split(StringDecoder.decode(""));
                }

                String simNetType = null;
                if (netTypes != null && netTypes.length > simSlotIndex) {
                    simNetType = netTypes[simSlotIndex];
                }

                return getOperatorType(simNetType);
            } catch (Throwable t) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage(), t);
                return 0;
            }
        }
    }

    public static int getOperatorType(String networkOperator) {
        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + networkOperator);
        if (TextUtils.isEmpty(networkOperator)) {
            return 0;
        } else {
            networkOperator = networkOperator.toLowerCase();
            if (!networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode(""))) {
                if (networkOperator.contains(StringDecoder.decode(""))) {
                    return 5;
                } else if (networkOperator.contains(StringDecoder.decode(""))) {
                    return 0;
                } else if (!networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode(""))) {
                    return !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) && !networkOperator.contains(StringDecoder.decode("")) ? 0 : 3;
                } else {
                    return 2;
                }
            } else {
                return 4;
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        boolean ret = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo localNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (localNetworkInfo != null && localNetworkInfo.isConnected()) {
                ret = true;
            }
        } catch (Throwable t) {
        }

        return ret;
    }

    public static boolean isActivityResolvable(Context context, Class<?> activityClass) {
        boolean empty;
        try {
            empty = context.getPackageManager().queryIntentActivities(new Intent(context, activityClass), 0).isEmpty();
        } catch (Throwable t) {
            Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
            return false;
        }
        return !empty;
    }

    public static void configureWebSettings(WebSettings webSettings) {
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName(StringDecoder.decode(""));
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        }

        webSettings.setCacheMode(2);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
    }

    public static void removeWebViewInterfaces(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                webView.removeJavascriptInterface(StringDecoder.decode(""));
                webView.removeJavascriptInterface(StringDecoder.decode(""));
                webView.removeJavascriptInterface(StringDecoder.decode(""));
            }

            if (Build.VERSION.SDK_INT >= 21) {
                WebSettings settings = webView.getSettings();
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        } catch (Throwable t) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }

    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.getType() == 1) {
                return true;
            }
        } catch (Throwable t) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }

        return false;
    }

    public static boolean isConnectivityFeatureEnabled(Context context, boolean requireSimSetting) {
        try {
            Context applicationContext = context.getApplicationContext();
            ConnectivityManager cmanager = (ConnectivityManager) applicationContext.getSystemService(StringDecoder.decode(""));
            Method method = ConnectivityManager.class.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            boolean featureEnabled = (Boolean) method.invoke(cmanager);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + featureEnabled);
            if (requireSimSetting) {
                boolean simSettingEnabled = isSimReadyWithSettingEnabled(context);
                if (!featureEnabled || !simSettingEnabled) {
                    return false;
                }
            }

            return featureEnabled;
        } catch (Throwable t) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage(), t);
            return !requireSimSetting;
        }
    }

    public static boolean isMobileNetwork(Context context) {
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                return activeNetInfo.getType() == 0;
            }
        } catch (Throwable t) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }

        return false;
    }

    public static String getOperatorName(final Context context, String expectedOpName) {
        String strOperator = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            final Integer simSlotIndex = getSimSlotIndex(context, false);
            if (tm != null && simSlotIndex != -1) {
                Class telephonyClass = Class.forName(StringDecoder.decode(""));
                Method operatorMethod = telephonyClass.getDeclaredMethod(StringDecoder.decode(""), int.class);
                operatorMethod.setAccessible(true);
                strOperator = (String) operatorMethod.invoke(tm, simSlotIndex);
            }
        } catch (Throwable t) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }

        if (TextUtils.isEmpty(strOperator)) {
            try {
                //network operator
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                if (tm != null) {
                    strOperator = tm.getNetworkOperator();
                }
            } catch (Throwable t) {
            }
        }

        if (!TextUtils.isEmpty(strOperator)) {
            return strOperator;
        } else {
            return expectedOpName;
        }
    }

    public static boolean hasSimCard(Context context) {
        boolean hasSim = true;
        try {
            String netType = getValueForKey(context, StringDecoder.decode(""));
            String extraType = getValueForKey(context, StringDecoder.decode(""));
            if (!TextUtils.isEmpty(extraType)) {
                netType = netType + StringDecoder.decode("") + extraType;
            }

            Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode("") + netType);
            String[] netTypes = null;
            if (!TextUtils.isEmpty(netType)) {
                netTypes = netType.split(StringDecoder.decode(""));
            }

            if (netTypes != null) {
                int count = netTypes.length;

                for (int i = 0; i < count; ++i) {
                    String value = netTypes[i];
                    if (!StringDecoder.decode("").equalsIgnoreCase(value) && !StringDecoder.decode("").equalsIgnoreCase(value)) {
                        return true;
                    }
                }
            }

            int firstSlotState = getSlotState(context, 0);
            int secondSlotState = getSlotState(context, 1);
            if (firstSlotState == 1 && secondSlotState == 1) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                int simState = telephonyManager.getSimState();
                Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode("") + simState);
                if (simState == 1) {
                    hasSim = false;
                }

                return hasSim;
            }

            return true;
        } catch (Throwable t) {
            Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
        }

        return hasSim;
    }

    public static synchronized Drawable getAppIcon(Context context) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            return packageManager.getApplicationIcon(packageManager.getApplicationInfo(context.getPackageName(), 0));
        } catch (Throwable t) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + t);
            return null;
        }
    }

    public static String getCarrierName(Context context) {
        String carrierName = StringDecoder.decode("");

        try {
            carrierName = getCarrierFromSdk(context);
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + carrierName);
            if (StringDecoder.decode("").equals(carrierName)) {
                String opName = getCarrierOrNull(context);
                if (opName != null) {
                    return opName;
                }

                return null;
            }
        } catch (Throwable t) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }

        return carrierName;
    }

    public static boolean isSystemSettingEnabled(Context context) {
        try {
            int settingValue = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
            return settingValue == 1;
        } catch (Throwable t) {
            Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
            return true;
        }
    }

    public static String getCurrentProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            try {
                ActivityManager activityManager = null;
                if (context != null) {
                    activityManager = (ActivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
                }

                if (activityManager != null) {
                    int myPid = android.os.Process.myPid();
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();

                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                        if (appProcess.pid == myPid) {
                            processName = appProcess.processName;
                            break;
                        }
                    }
                }
            } catch (Throwable t) {
                Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
            }

            return processName;
        }
    }

    public static String getCarrierOrNull(Context context) {
        try {
            return getOperatorByImsi(getOperatorName(context, (String) null));
        } catch (Throwable t) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
            return null;
        }
    }

    public static String getCarrierFromSdk(Context context) {
        try {
            AuthProvider provider = AuthProvider.getInstance(context);
            if (provider != null) {
                JSONObject json = provider.getNetworkType(context);
                if (json != null) {
                    String operatorType = json.optString(StringDecoder.decode(""));
                    int index = -1;
                    switch (operatorType.hashCode()) {
                        case 49:
                            if (operatorType.equals(StringDecoder.decode(""))) {
                                index = 0;
                            }
                            break;
                        case 50:
                            if (operatorType.equals(StringDecoder.decode(""))) {
                                index = 1;
                            }
                            break;
                        case 51:
                            if (operatorType.equals(StringDecoder.decode(""))) {
                                index = 2;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (index) {
                        case 0:
                            return StringDecoder.decode("");
                        case 1:
                            return StringDecoder.decode("");
                        case 2:
                            return StringDecoder.decode("");
                        default:
                            return StringDecoder.decode("");
                    }
                }
            }
        } catch (Throwable t) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
        }
        return StringDecoder.decode("");
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            int permissionCheck = context.getPackageManager().checkPermission(permission, context.getPackageName());
            return permissionCheck == 0;
        } catch (Throwable t) {
            Logger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + permission + StringDecoder.decode(""), t);
            return false;
        }
    }

    public static int getTelephonyNetworkType(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            return tm.getNetworkType();
        } catch (Throwable t) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
            return -1;
        }
    }

    public static String getOperatorByImsi(String imsi) {
        if (TextUtils.isEmpty(imsi)) {
            return null;
        } else if (!imsi.startsWith(StringDecoder.decode("")) && !imsi.startsWith(StringDecoder.decode("")) && !imsi.startsWith(StringDecoder.decode("")) && !imsi.startsWith(StringDecoder.decode("")) && !imsi.startsWith(StringDecoder.decode(""))) {
            if (!imsi.startsWith(StringDecoder.decode("")) && !imsi.startsWith(StringDecoder.decode("")) && !imsi.startsWith(StringDecoder.decode(""))) {
                return !imsi.startsWith(StringDecoder.decode("")) && !imsi.startsWith(StringDecoder.decode("")) && !imsi.startsWith(StringDecoder.decode("")) ? imsi : StringDecoder.decode("");
            } else {
                return StringDecoder.decode("");
            }
        } else {
            return StringDecoder.decode("");
        }
    }

    public static boolean isSimReadyWithSettingEnabled(Context context) {
        boolean enabled = false;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null && telephonyManager.getSimState() == 5) {
                if (Build.VERSION.SDK_INT >= 17) {
                    enabled = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) == 1;
                } else {
                    enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) == 1;
                }
            }
        } catch (Throwable t) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + t, t);
        }

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + enabled);
        return enabled;
    }

    public static boolean isSupportedDevice(Context context) {
        return false;
    }

    public static String getValueForKey(Context context, String key) {
        String value;

        try {
            ClassLoader classLoader = context.getClassLoader();
            Class targetClass = classLoader.loadClass(StringDecoder.decode(""));
            Class[] paramTypes = new Class[]{String.class};
            Method getter = targetClass.getMethod(StringDecoder.decode(""), paramTypes);
            Object[] params = new Object[]{new String(key)};
            value = (String) getter.invoke(targetClass, params);
        } catch (Throwable t) {
            t.printStackTrace();
            value = "";
        }

        return value;
    }

}
