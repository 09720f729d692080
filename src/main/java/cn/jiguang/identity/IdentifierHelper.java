/*
 * Gathers device identifier strings from several on-device sources and returns them as plain
 * strings or JSON. queryIdentifier maps a lowercased key to one source: a bound service read
 * through a matching Connection and Reader pair, a provider object read through three getters, or
 * ProviderClient. collectIdentifiers combines the timed provider callables, falling back to
 * queryIdentifier with a configured key, with the bound-service identifier. Most lookups resolve
 * their package names, actions, class names and keys at runtime through CommonUtils.resolveString
 * and return an empty string when any of them is empty. queryIdentifier, getIdentifierSafely and
 * getServiceIdentifier refuse the main thread, because binders and futures are awaited
 * synchronously; most failures are logged and become empty strings or null.
 */
package cn.jiguang.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.action.ActionConnection;
import cn.jiguang.action.ActionReader;
import cn.jiguang.altsdkprovider.AltProviderCallable;
import cn.jiguang.binder.BinderResultConnection;
import cn.jiguang.binder.BinderResultReader;
import cn.jiguang.classname.ClassNameConnection;
import cn.jiguang.classname.ClassNameReader;
import cn.jiguang.o.CommonUtils;
import cn.jiguang.o.Constants;
import cn.jiguang.component.ComponentConnection;
import cn.jiguang.component.ComponentReader;
import cn.jiguang.device.DeviceInfoProvider;
import cn.jiguang.gaid.GaidConnection;
import cn.jiguang.gaid.GaidReader;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.oaid.OaidConnection;
import cn.jiguang.oaid.OaidReader;
import cn.jiguang.providerclient.ProviderClient;
import cn.jiguang.providerinfo.ProviderInfoProvider;
import cn.jiguang.sdkprovider.ProviderCallable;
import cn.jiguang.systeminfo.SystemInfoProvider;

import app.core.StringDecoder;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields; each call builds its own intents, connections and JSON
 * objects.
 */
public class IdentifierHelper {

    /**
     * Picks the identifier source whose key matches the given one (case-insensitive) and returns its result.
     */
    public static String queryIdentifier(Context context, String str) {
        // Everything below sits in one catch of Throwable, so a null str (toLowerCase throws), a
        // JSON error or a failing lookup all end as a logged warning and an empty string.
        try {
            // The bound-service lookups below wait for a binder whose connection callback Android
            // delivers on the main thread, so waiting there would hang; the method returns early
            // instead.
            if (isMainThread()) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            }
            JSONObject jSONObject = new JSONObject();
            // Each key is resolved at runtime and compared with the lowercased input; an empty
            // resolved key disables its branch. Branches are tested in this fixed order and the
            // first match returns, so if two keys resolved to the same text only the earlier
            // source would be used.
            String packageServiceKey = CommonUtils.resolveString(StringDecoder.decode(""));
            // Only the input is lowercased, so a resolved key that contains uppercase letters can
            // never match.
            if (!TextUtils.isEmpty(packageServiceKey) && str.toLowerCase().equals(packageServiceKey)) {
                String packageServiceIdentifier = getPackageServiceIdentifier(context);
                if (TextUtils.isEmpty(packageServiceIdentifier)) {
                    return "";
                }
                // Single-value sources are wrapped in a one-field JSON object; an empty value
                // yields an empty string rather than an empty object.
                jSONObject.put(StringDecoder.decode(""), packageServiceIdentifier);
                return jSONObject.toString();
            }
            // Each key is resolved only when every earlier branch has failed to match.
            String providerKey = CommonUtils.resolveString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(providerKey) && str.toLowerCase().equals(providerKey)) {
                // This source and the provider-info, device-info and system-info sources already
                // return serialized JSON, so their results pass through unwrapped.
                return getIdentifierFromProvider(context);
            }
            String providerInfoKey = CommonUtils.resolveString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(providerInfoKey) && str.toLowerCase().equals(providerInfoKey)) {
                return getProviderInfoJson(context);
            }
            String actionKey = CommonUtils.resolveString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(actionKey) && str.toLowerCase().equals(actionKey)) {
                String identifierByAction = getIdentifierByAction(context);
                if (TextUtils.isEmpty(identifierByAction)) {
                    return "";
                }
                jSONObject.put(StringDecoder.decode(""), identifierByAction);
                return jSONObject.toString();
            }
            String classNameKey = CommonUtils.resolveString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(classNameKey) && str.toLowerCase().equals(classNameKey)) {
                String identifierByClassName = getIdentifierByClassName(context);
                if (TextUtils.isEmpty(identifierByClassName)) {
                    return "";
                }
                jSONObject.put(StringDecoder.decode(""), identifierByClassName);
                return jSONObject.toString();
            }
            String deviceInfoKey = CommonUtils.resolveString(StringDecoder.decode(""));
            String deviceInfoAltKey = CommonUtils.resolveString(StringDecoder.decode(""));
            // Two separately resolved keys lead to the device-info source; either may be empty on
            // its own.
            if (!TextUtils.isEmpty(deviceInfoKey) && str.toLowerCase().equals(deviceInfoKey)
                    || !TextUtils.isEmpty(deviceInfoAltKey) && str.toLowerCase().equals(deviceInfoAltKey)) {
                return getDeviceInfoJson(context);
            }
            String systemInfoKey = CommonUtils.resolveString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(systemInfoKey) && str.toLowerCase().equals(systemInfoKey)) {
                return getSystemInfoJson(context);
            }
            String altServiceKey = CommonUtils.resolveString(StringDecoder.decode(""));
            String altServiceAltKey = CommonUtils.resolveString(StringDecoder.decode(""));
            // As with device info, either of two resolved keys selects the alternative bound
            // service.
            if (!TextUtils.isEmpty(altServiceKey) && str.toLowerCase().equals(altServiceKey)
                    || !TextUtils.isEmpty(altServiceAltKey) && str.toLowerCase().equals(altServiceAltKey)) {
                String altServiceIdentifier = getAltServiceIdentifier(context);
                if (TextUtils.isEmpty(altServiceIdentifier)) {
                    return "";
                }
                jSONObject.put(StringDecoder.decode(""), altServiceIdentifier);
                return jSONObject.toString();
            }
            String componentKey = CommonUtils.resolveString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(componentKey) && str.toLowerCase().equals(componentKey)) {
                String identifierByComponentName = getIdentifierByComponentName(context);
                if (TextUtils.isEmpty(identifierByComponentName)) {
                    return "";
                }
                jSONObject.put(StringDecoder.decode(""), identifierByComponentName);
                return jSONObject.toString();
            }
            // Reached only when no branch matched; the unmatched input is logged and an empty
            // string returned.
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + str);
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
        }
        return "";
    }

    public static JSONObject collectIdentifiers(Context context) {
        // obj is never reassigned, so returning it at the end means returning null.
        JSONObject obj = null;
        try {
            JSONObject jSONObject = new JSONObject();
            // getIdentifierSafely returns an empty string on the main thread or when the SDK class
            // is missing, which sends control to the fallback branch; a non-empty result must
            // parse as a JSON object, or the constructor throws and the method returns null.
            String identifierSafely = getIdentifierSafely(context);
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + identifierSafely);
            if (!TextUtils.isEmpty(identifierSafely)) {
                jSONObject = new JSONObject(identifierSafely);
            } else {
                // The fallback key is routed through queryIdentifier, so it must equal one of that
                // method's resolved keys for anything to be found.
                String fallbackKey = Constants.Keys.fallbackValue;
                if (!TextUtils.isEmpty(fallbackKey)) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    String queried = queryIdentifier(context, fallbackKey);
                    if (!TextUtils.isEmpty(queried)) {
                        jSONObject = new JSONObject(queried);
                    }
                }
            }
            // The bound-service value is added on top of whichever object was built above, even
            // when both earlier lookups found nothing.
            String boundServiceIdentifier = getBoundServiceIdentifier(context);
            if (!TextUtils.isEmpty(boundServiceIdentifier)) {
                jSONObject.put(StringDecoder.decode(""), boundServiceIdentifier);
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + boundServiceIdentifier);
            // The serialized object is compared with a decoded constant; on a match the method
            // returns null, so callers must handle null as well as a populated object.
            return !jSONObject.toString().equals(StringDecoder.decode("")) ? jSONObject : obj;
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
            return null;
        }
    }

    public static boolean isSdkClassAvailable() {
        boolean z = true;
        try {
            // Class.forName acts as a presence probe; a null or unloadable resolved name throws
            // and is turned into false.
            Class cls = Class.forName(CommonUtils.resolveString(StringDecoder.decode("")));
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + cls.getName());
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th);
            z = false;
        }
        return z;
    }

    /**
     * Wraps getServiceIdentifier so that any Throwable escaping it becomes a logged warning and an
     * empty string.
     */
    public static String getBoundServiceIdentifier(Context context) {
        try {
            return getServiceIdentifier(context);
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
            return "";
        }
    }

    /**
     * Returns true on the main thread, and also when the check itself fails.
     */
    public static boolean isMainThread() {
        boolean z = true;
        try {
            // Compares the main looper's thread id with the current thread's id; falling back to
            // true in the catch makes callers skip blocking work when the thread cannot be
            // identified.
            return Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId() ? false : z;
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
            return z;
        }
    }

    /**
     * Runs ProviderCallable on a background executor and waits at most 2 seconds; if the probe,
     * the run or the wait fails, it tries AltProviderCallable the same way, so a caller can block
     * for about 4 seconds before getting an empty string.
     */
    public static String getIdentifierWithTimeout(Context context) {
        try {
            // A ClassNotFoundException here jumps straight to the alternative without starting a
            // task.
            Class.forName(CommonUtils.resolveString(StringDecoder.decode("")));
            FutureTask futureTask = new FutureTask<>(new ProviderCallable(context));
            CommonUtils.execute(futureTask);
            // get with a timeout throws TimeoutException after 2 seconds, and an exception thrown
            // inside the callable arrives wrapped in ExecutionException; both send control to the
            // catch.
            return (String) futureTask.get(2L, TimeUnit.SECONDS);
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th);
            try {
                // The alternative is probed with its own resolved class name, independently of the
                // first.
                Class.forName(CommonUtils.resolveString(StringDecoder.decode("")));
                FutureTask futureTask2 = new FutureTask<>(new AltProviderCallable(context));
                CommonUtils.execute(futureTask2);
                return (String) futureTask2.get(2L, TimeUnit.SECONDS);
            } catch (Throwable th2) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th2);
                return "";
            }
        }
    }

    /**
     * Guards getIdentifierWithTimeout: it runs only off the main thread and only when
     * isSdkClassAvailable finds its class; an empty timed result is logged and returned as an
     * empty string.
     */
    public static String getIdentifierSafely(Context context) {
        if (isMainThread()) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        if (isSdkClassAvailable()) {
            String identifierWithTimeout = getIdentifierWithTimeout(context);
            if (!TextUtils.isEmpty(identifierWithTimeout)) {
                return identifierWithTimeout;
            }
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return "";
    }

    public static String getServiceIdentifier(Context context) {
        // The whole lookup sits inside this branch; on the main thread only a warning is logged.
        if (!isMainThread()) {
            try {
                String packageName = CommonUtils.resolveString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(packageName)) {
                    return "";
                }
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // which the catch turns into an empty string; the returned info itself is not
                // used.
                context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Throwable th) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            }
            try {
                // Each resolved value is checked before use, so any empty one ends the lookup
                // without binding.
                String action = CommonUtils.resolveString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(action)) {
                    return "";
                }
                Intent intent = new Intent(action);
                // The bind target package is resolved separately from the package checked above,
                // so the presence check and the bind can refer to different packages.
                String servicePackage = CommonUtils.resolveString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(servicePackage)) {
                    return "";
                }
                // Setting a package makes the service intent explicit; bindService rejects
                // implicit service intents on current Android.
                intent.setPackage(servicePackage);
                BinderResultConnection binderResultConnection = new BinderResultConnection();
                // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                // running. A false return means no binding was made and nothing needs unbinding.
                if (context.bindService(intent, binderResultConnection, 1)) {
                    try {
                        // failed is read right after bindService returns, before the binder is
                        // taken, so it reflects only what the connection had recorded by then.
                        if (binderResultConnection.failed) {
                            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                            return "";
                        }
                        // The binder comes from the connection's binders field, filled by the
                        // connection callback on the main thread; this wait is why the method
                        // refuses the main thread.
                        String identifier = new BinderResultReader(binderResultConnection.binders.take()).read();
                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + identifier);
                        return identifier;
                    } catch (Throwable th) {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
                        return "";
                    } finally {
                        // The finally unbinds after every successful bind, including the
                        // failed-flag and exception returns.
                        context.unbindService(binderResultConnection);
                    }
                }
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (Throwable th) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.toString());
            }
            return "";
        }
        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }

    /**
     * Binds by a resolved action to a service in the resolved package, reads the value with
     * OaidReader and unbinds; a null context, a missing package, an empty resolved value or a
     * failed bind give an empty string. It has no main-thread check of its own and relies on
     * callers such as queryIdentifier for that.
     */
    public static String getPackageServiceIdentifier(Context context) {
        if (context == null) {
            return "";
        }
        String packageName;
        try {
            packageName = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            String action = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return "";
            }
            Intent intent = new Intent(action);
            // Unlike getServiceIdentifier, the bind target is the same package whose installation
            // was just checked.
            intent.setPackage(packageName);
            OaidConnection oaidConnection = new OaidConnection();
            boolean bindService = context.bindService(intent, oaidConnection, 1);
            if (bindService) {
                String identifier;
                try {
                    // Takes the binder the connection receives once the service connects, then
                    // reads the value through it.
                    identifier = new OaidReader(oaidConnection.binders.take()).read();
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + identifier);
                } catch (Throwable th) {
                    // The nested finally unbinds even if logging throws; bindService is always
                    // true inside this branch, so the checks only restate it.
                    try {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
                    } finally {
                        if (bindService) {
                            context.unbindService(oaidConnection);
                        }
                    }
                    return "";
                }
                // The success path unbinds before returning, so the binding never outlives the
                // call.
                if (bindService) {
                    context.unbindService(oaidConnection);
                }
                return identifier;
            }
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.toString());
        }
        return "";
    }

    /**
     * Same bind, read and unbind sequence as getPackageServiceIdentifier, using GaidConnection and
     * GaidReader with its own resolved package and action. With no null check, a null context
     * fails in getPackageManager and the catch turns it into an empty string.
     */
    public static String getAltServiceIdentifier(Context context) {
        String packageName;
        try {
            packageName = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            String action = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return "";
            }
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            GaidConnection gaidConnection = new GaidConnection();
            boolean bindService = context.bindService(intent, gaidConnection, 1);
            if (bindService) {
                String identifier;
                try {
                    identifier = new GaidReader(gaidConnection.binders.take()).read();
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + identifier);
                } catch (Throwable th) {
                    try {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
                    } finally {
                        if (bindService) {
                            context.unbindService(gaidConnection);
                        }
                    }
                    return "";
                }
                if (bindService) {
                    context.unbindService(gaidConnection);
                }
                return identifier;
            }
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
        return "";
    }

    /**
     * Reads three values from SystemInfoProvider and adds each non-empty one under its own field,
     * so the result can be an object with none of them. Only JSONException is caught; anything the
     * provider throws reaches the caller.
     */
    public static String getSystemInfoJson(Context context) {
        JSONObject jSONObject = new JSONObject();
        try {
            SystemInfoProvider systemInfoProvider = new SystemInfoProvider(context);
            String primary = systemInfoProvider.getPrimaryIdentifier();
            String secondary = systemInfoProvider.getSecondaryIdentifier();
            String extra = systemInfoProvider.getExtraIdentifier();
            if (!TextUtils.isEmpty(primary)) {
                jSONObject.put(StringDecoder.decode(""), primary);
            }
            if (!TextUtils.isEmpty(secondary)) {
                jSONObject.put(StringDecoder.decode(""), secondary);
            }
            if (!TextUtils.isEmpty(extra)) {
                jSONObject.put(StringDecoder.decode(""), extra);
            }
        } catch (JSONException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        return jSONObject.toString();
    }

    /**
     * Binds to an explicit class inside the resolved package and reads the value with
     * ClassNameReader, which also receives the context.
     */
    public static String getIdentifierByClassName(Context context) {
        String packageName;
        try {
            packageName = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
            // A null PackageInfo and a NameNotFoundException both end as an empty string; other
            // exceptions from this block leave the method.
            if (context.getPackageManager().getPackageInfo(packageName, 0) == null) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            String className = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(className)) {
                return "";
            }
            Intent intent = new Intent();
            // setClassName names the exact component, so no action is needed to make the intent
            // explicit.
            intent.setClassName(packageName, className);
            ClassNameConnection classNameConnection = new ClassNameConnection();
            boolean bindService = context.bindService(intent, classNameConnection, 1);
            if (bindService) {
                String identifier;
                try {
                    identifier = new ClassNameReader(classNameConnection.binders.take()).read(context);
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + identifier);
                } catch (Throwable th) {
                    try {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
                    } finally {
                        if (bindService) {
                            context.unbindService(classNameConnection);
                        }
                    }
                    return "";
                }
                // Both the success path and the failure path unbind after a successful bind.
                if (bindService) {
                    context.unbindService(classNameConnection);
                }
                return identifier;
            }
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
        return "";
    }

    /**
     * Same three-field assembly as getSystemInfoJson, reading from DeviceInfoProvider; empty
     * values are left out and only JSONException is caught.
     */
    public static String getDeviceInfoJson(Context context) {
        JSONObject jSONObject = new JSONObject();
        try {
            DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(context);
            String primary = deviceInfoProvider.getPrimaryIdentifier();
            String secondary = deviceInfoProvider.getSecondaryIdentifier();
            String extra = deviceInfoProvider.getExtraIdentifier();
            if (!TextUtils.isEmpty(primary)) {
                jSONObject.put(StringDecoder.decode(""), primary);
            }
            if (!TextUtils.isEmpty(secondary)) {
                jSONObject.put(StringDecoder.decode(""), secondary);
            }
            if (!TextUtils.isEmpty(extra)) {
                jSONObject.put(StringDecoder.decode(""), extra);
            }
        } catch (JSONException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        return jSONObject.toString();
    }

    public static String getIdentifierByAction(Context context) {
        String packageName;
        PackageInfo packageInfo;
        try {
            packageName = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        // Requires a version code of at least 1; getLongVersionCode exists from API 28, where the
        // int field is deprecated, so older devices read versionCode. For example, an installed
        // package with version code 0 ends here with an empty string.
        boolean z = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() >= 1L : packageInfo.versionCode >= 1;
        if (!z) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            String action = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return "";
            }
            // The first resolved action only has to be non-empty: setAction below replaces it with
            // the second before binding.
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            String bindAction = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(bindAction)) {
                return "";
            }
            intent.setAction(bindAction);
            ActionConnection actionConnection = new ActionConnection();
            boolean bindService = context.bindService(intent, actionConnection, 1);
            if (bindService) {
                String identifier;
                try {
                    // ActionReader reads the value using the context as well; both the success and
                    // failure paths unbind.
                    identifier = new ActionReader(actionConnection.binders.take()).read(context);
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + identifier);
                } catch (Throwable th) {
                    try {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
                    } finally {
                        if (bindService) {
                            context.unbindService(actionConnection);
                        }
                    }
                    return "";
                }
                if (bindService) {
                    context.unbindService(actionConnection);
                }
                return identifier;
            }
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
        return "";
    }

    /**
     * Calls prepare("") on ProviderInfoProvider before reading its three values, then builds the
     * same optional-field object as the other info sources.
     */
    public static String getProviderInfoJson(Context context) {
        JSONObject jSONObject = new JSONObject();
        try {
            ProviderInfoProvider providerInfoProvider = new ProviderInfoProvider(context);
            providerInfoProvider.prepare("");
            String primary = providerInfoProvider.getPrimaryIdentifier();
            String secondary = providerInfoProvider.getSecondaryIdentifier();
            String extra = providerInfoProvider.getExtraIdentifier();
            if (!TextUtils.isEmpty(primary)) {
                jSONObject.put(StringDecoder.decode(""), primary);
            }
            if (!TextUtils.isEmpty(secondary)) {
                jSONObject.put(StringDecoder.decode(""), secondary);
            }
            if (!TextUtils.isEmpty(extra)) {
                jSONObject.put(StringDecoder.decode(""), extra);
            }
        } catch (JSONException e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        return jSONObject.toString();
    }

    /**
     * Copies an action intent, pins it to a ComponentName built from a resolved package and class,
     * binds, reads the value with ComponentReader and unbinds.
     */
    public static String getIdentifierByComponentName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String action = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return "";
            }
            Intent intent = new Intent(action);
            String packageName = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
            String className = CommonUtils.resolveString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(className)) {
                return "";
            }
            ComponentName componentName = new ComponentName(packageName, className);
            // The copy keeps the resolved action alongside the explicit component.
            Intent intent2 = new Intent(intent);
            intent2.setComponent(componentName);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            ComponentConnection componentConnection = new ComponentConnection();
            boolean bindService = context.bindService(intent2, componentConnection, 1);
            if (bindService) {
                String identifier;
                try {
                    identifier = new ComponentReader(componentConnection.binders.take()).read();
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + identifier);
                } catch (Throwable th) {
                    try {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
                    } finally {
                        if (bindService) {
                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                            context.unbindService(componentConnection);
                        }
                    }
                    return "";
                }
                if (bindService) {
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    context.unbindService(componentConnection);
                }
                return identifier;
            }
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        }
        // Reached when the bind fails, which this method does not log, or after a caught
        // Exception.
        return "";
    }

    /**
     * Delegates to ProviderClient.query and returns its result unchanged, with no thread check or
     * exception handling of its own.
     */
    public static String getIdentifierFromProvider(Context context) {
        return ProviderClient.query(context);
    }
}
