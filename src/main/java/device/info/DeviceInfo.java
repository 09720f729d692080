package device.info;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.core.StringDecoder;
import app.log.AppLog;
import app.util.ResourceUtils;
import app.util3.root.RootChecker;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceInfo {
    public static Map<String, Object> cache = new HashMap<String, Object>();
    private static final String TAG = StringDecoder.decode("");

    public static void warmUp(Context context) {
        getTotalMemory(context);
    }

    @SuppressWarnings("ConstantConditions")
    public static long getTotalMemory(Context context) {
        long mem = 0;
        Long value = (Long)cache.get(StringDecoder.decode(""));
        if (value != null) {
            mem = value.longValue();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mem = queryMemoryInfo(context);
            } else {
                mem = readProcMemInfo(context);
            }
            if (mem > 0) {
                cache.put(StringDecoder.decode(""), Long.valueOf(mem));
            }
        }
        AppLog.info(TAG, StringDecoder.decode("") + mem);
        return mem;
    }

    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        version = version.trim();
        return version;
    }

    @SuppressWarnings("deprecation")
    public static String getDensityDpi() {
        String info = "";
        DisplayMetrics dm = getDisplayMetrics(ResourceUtils.getContext());
        if (dm != null) {
            info = "" + dm.densityDpi;
        }
        return info;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 1;
        try {
            String pName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pName, PackageManager.GET_INSTRUMENTATION);
            versionCode = Integer.parseInt("" + pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 1;
        } catch (NumberFormatException e) {
            versionCode = 1;
        }
        return versionCode;
    }

    public static String getLocale() {
        String language = StringDecoder.decode("");
        String country = StringDecoder.decode("");
        String script = "";
        Locale locale = Locale.getDefault();
        if (locale != null) {
            language = locale.getLanguage();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                script = locale.getScript();
            }
            country = locale.getCountry();
        }
        String info = (TextUtils.isEmpty(script) ? (language + StringDecoder.decode(""))
                : (language + StringDecoder.decode("") + script + StringDecoder.decode("")))
                + country;
        return info;
    }

    @SuppressWarnings("deprecation")
    public static String getScreenSize() {
        String info = "";
        DisplayMetrics dm = getDisplayMetrics(ResourceUtils.getContext());
        if (dm != null) {
            String width = String.valueOf(dm.widthPixels);
            String height = String.valueOf(dm.heightPixels);
            info = width + StringDecoder.decode("") + height;
        }
        return info;
    }

    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            String pName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pName, PackageManager.GET_INSTRUMENTATION);
            versionName = pi.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }

        return versionName;
    }

    // keeps the version name up to (not including) its third dot
    public static String getShortVersionName(Context context) {
        String shortVersion = getVersionName(context);
        if (shortVersion != null) {
            int i = 0;
            int count = 0;
            for (; i < shortVersion.length() && count < 3; ++i) {
                if (shortVersion.charAt(i) == '.') {
                    ++count;
                }
            }
            if (3 == count) {
                shortVersion = shortVersion.substring(0, --i);
            }
        }

        return shortVersion;
    }

    public static boolean isRooted() {
        if (null == ResourceUtils.getContext()) {
            return false;
        }
        return RootChecker.isRooted(ResourceUtils.getContext());
    }

    @SuppressLint("NewApi")
    public static long queryMemoryInfo(Context context) {
        long memory = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            memory = info.totalMem;
        } catch (Exception e) {
            AppLog.warn(TAG, e.getMessage());
        }
        return memory;
    }

    public static boolean hasRootManagementApp() {
        Context ctx = ResourceUtils.getContext();
        PackageManager pm = ctx.getPackageManager();
        try {
            pm.getPackageInfo(StringDecoder.decode(""),
                    PackageManager.GET_INSTRUMENTATION);
            pm.getPackageInfo(StringDecoder.decode(""),
                    PackageManager.GET_INSTRUMENTATION);
            PackageInfo pkgInfo = pm.getPackageInfo(StringDecoder.decode(""),
                    PackageManager.GET_INSTRUMENTATION);
            return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.warn(TAG, e.getMessage());
        }

        return false;
    }

    public static int getSdkVersionReflect() {
        int sdkVersion = 0;
        try {
            Class<?> version = Class.forName(StringDecoder.decode(""));
            Method field = version.getMethod(StringDecoder.decode(""));
            sdkVersion = (Integer) field.invoke(version);
        } catch (IllegalArgumentException e) {
            AppLog.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.toString());
        } catch (ClassNotFoundException e) {
            AppLog.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.toString());
        } catch (NoSuchMethodException e) {
            AppLog.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.toString());
        } catch (IllegalAccessException e) {
            AppLog.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.toString());
        } catch (InvocationTargetException e) {
            AppLog.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.toString());
        } catch (Exception e) {
            AppLog.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.toString());
        }
        return sdkVersion;
    }

    public static String getBuildDisplay() {
        return Build.DISPLAY;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                return displayMetrics;
            }
        }
        return null;
    }

    public static long readProcMemInfo(Context context) {
        long mem = 0;
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader bufReader = null;
        String line = "";
        try {
            String filePath = StringDecoder.decode("");
            fis = new FileInputStream(filePath);
            isr = new InputStreamReader(fis, StringDecoder.decode(""));
            bufReader = new BufferedReader(isr);
            line = bufReader.readLine();
            if (null != line) {
                String[] segments = line.split(StringDecoder.decode(""));
                mem = Long.parseLong(segments[1]);
            }
            mem = mem * 1024;
        } catch (NumberFormatException e) {
            AppLog.warn(TAG, e.getMessage());
        } catch (UnsupportedEncodingException e) {
            AppLog.warn(TAG, e.getMessage());
        } catch (FileNotFoundException e) {
            AppLog.warn(TAG, e.getMessage());
        } catch (IOException e) {
            AppLog.warn(TAG, e.getMessage());
        } finally {
            try {
                if (bufReader != null) {
                    bufReader.close();
                }
            } catch (IOException e) {
                AppLog.warn(TAG, e.getMessage());
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                AppLog.warn(TAG, e.getMessage());
            }
        }
        return mem;
    }
}
