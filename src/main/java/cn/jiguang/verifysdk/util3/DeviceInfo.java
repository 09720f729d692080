/*
 * Collects application and device attributes into a shared DeviceInfo and serializes them as JSON.
 * init must run before toJson, because it is what fills the fields, and the initialized flag makes
 * every later call return at once. It reads a random ID persisted through PrefsUtils, the app
 * label, the version, manifest meta-data, a digest of the signing certificate, build properties, a
 * vendor string fetched through ReflectInvoker, the Android ID and the screen size. toJson writes
 * only non-empty string fields plus the three integer fields.
 */
package cn.jiguang.verifysdk.util3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jiguang.verifysdk.util.DigestUtils;

import app.core.StringDecoder;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo
{
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    public static DeviceInfo instance;
    /* 应用名 */
    public String appName;
    /* 包名 */
    public String packageName;
    /* 应用 */
    public String appKey;
    /* 签名 */
    public String signature;
    /* 系统版本号 */
    public String osVersion;
    /* 手机型号 信息 */
    public String model;
    /* 厂商 */
    public String vendor;
    /* 设备信息 */
    public String device;
    /* 渠道名 */
    public String channel;
    /* android 特有 id */
    public String androidId;
    /* 运营商 */
    public String carrier;
    /* 版本号 */
    public String versionName;
    /* 版本Code */
    public int versionCode;
    /*  屏幕宽度 */
    public int screenWidth;
    /*  屏幕高度 */
    public int screenHeight;
    /* uuid 随机生成 */
    public String uuid;

    /**
     * Set only as the last step of init, so an exception thrown part-way leaves it false and the
     * next init call runs everything again.
     */
    public transient boolean initialized;


    public static DeviceInfo getInstance()
    {
        if (null == instance)
        {
            instance = new DeviceInfo();
        }

        return instance;
    }

    /**
     * 剔除匹配的字符
     *
     * @param s
     * @return 处理后的字符串
     */
    public static String stripInvalidChars(String s)
    {
        // Null or empty input yields "" rather than null, so channel is never null once
        // readMetaData reaches that step.
        if (TextUtils.isEmpty(s))
        {
            return "";
        }
        // Removes every match of the decoded pattern; the pattern is compiled again on each call.
        Pattern p = Pattern.compile(StringDecoder.decode(""));
        Matcher m = p.matcher(s);
        String after = m.replaceAll("");
        return after;
    }


    /**
     * Returns null when the package lookup fails, and init then leaves appName unset.
     */
    public static ApplicationInfo loadApplicationInfo(Context applicationContext)
    {
        try
        {
            return applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(),
                    0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

        return null;
    }


    /**
     * 读取版本信息
     *
     * @param context
     */
    private void readVersionInfo(Context context)
    {
        try
        {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.versionCode = info.versionCode;
            this.versionName = info.versionName;
            // Keeps at most 30 characters; a 35-character name keeps characters 0 through 29. A
            // null versionName throws here and is swallowed by the catch below, after versionCode
            // has already been stored.
            if (this.versionName.length() > 30)
            {
                this.versionName = this.versionName.substring(0, 30);
            }
        }
        catch (Exception localException)
        {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 读取 meta-data 数据 包含 appKey channel
     * @param context
     * @return 是否读取成功
     */
    private boolean readMetaData(Context context)
    {
        // Returns false, without reading the channel, when the meta-data bundle is missing or the
        // app key is empty or not exactly 24 characters. A valid key is lower-cased with the
        // default locale before the channel is read.
        String key;
        String value;
        try
        {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);

            if (info == null)
            {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            Bundle data = info.metaData;
            if (data == null)
            {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            appKey = data.getString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(appKey))
            {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            else if (appKey.length() != 24)
            {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + appKey + StringDecoder.decode(""));
                return false;
            }
            else
            {
                appKey = appKey.toLowerCase(Locale.getDefault());
            }


            // The channel value passes through stripInvalidChars, so a missing entry becomes ""
            // and the first log branch is taken.
            channel = stripInvalidChars(data.getString(StringDecoder.decode("")));
            if (TextUtils.isEmpty(channel))
            {
                key = StringDecoder.decode("");
                value = StringDecoder.decode("");
            }
            else
            {
                key = StringDecoder.decode("");
                value = StringDecoder.decode("") + channel;

            }
            // The log tag and message depend on whether a non-empty channel was found.
            Log.d(key, value);

        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return false;
        }

        return true;
    }

    private String readSignature(Context applicationContext)
    {
        // Scans every installed package fetched with signatures and returns the first signature of
        // the entry whose name matches this app. It returns null when no entry matches.
        List<PackageInfo> packageInfoList = applicationContext.getPackageManager().getInstalledPackages(
                PackageManager.GET_SIGNATURES);

        String name = applicationContext.getPackageName();
        for (PackageInfo packageInfo : packageInfoList)
        {
            if (packageInfo.packageName.equals(name))
            {
                return packageInfo.signatures[0].toCharsString();
            }
        }

        return null;
    }

    public void init(Context applicationContext)
    {
        if (initialized)
        {
            return;
        }

        // The ID is generated once and stored, so the same value comes back on later launches for
        // as long as the stored preference remains.
        this.uuid = (String) PrefsUtils.getPref(applicationContext, StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(this.uuid))
        {
            this.uuid = UUID.randomUUID().toString();
            PrefsUtils.putPref(applicationContext, StringDecoder.decode(""), this.uuid);
        }

        ApplicationInfo appInfo = loadApplicationInfo(applicationContext);
        if (appInfo != null)
        {
            this.appName = applicationContext.getPackageManager().getApplicationLabel(appInfo).toString();
        }

        readVersionInfo(applicationContext);
        // The boolean result is ignored; init continues and still marks itself initialized when
        // the app key is rejected.
        readMetaData(applicationContext);

        String s = readSignature(applicationContext);
        if (!TextUtils.isEmpty(s))
        {
            // Stores a hex digest of the signature's character form, not the raw string.
            this.signature = DigestUtils.digestHex(s);
        }

        this.packageName = applicationContext.getPackageName();

        // Joins the release string and the SDK level with a decoded separator.
        this.osVersion = Build.VERSION.RELEASE + StringDecoder.decode("") + Build.VERSION.SDK_INT;
        this.model = Build.MODEL;

        // ReflectInvoker returns its last argument when the reflective call fails, so that
        // argument acts as the fallback vendor value.
        this.vendor = ReflectInvoker.invokeRemote(applicationContext, StringDecoder.decode(""),
                StringDecoder.decode(""));

        this.device = Build.DEVICE;

        // A failure reading the setting is ignored, and a null or empty result is normalized to
        // "", which toJson then omits.
        try
        {
            this.androidId = Settings.Secure.getString(applicationContext.getContentResolver(),
                    StringDecoder.decode(""));
        }
        catch (Exception e)
        {
        }
        if (TextUtils.isEmpty(this.androidId))
        {
            this.androidId = "";
        }

        // When no metrics are available, both dimensions stay at 0.
        DisplayMetrics dm = applicationContext.getResources().getDisplayMetrics();
        if (dm != null)
        {
            this.screenWidth = dm.widthPixels;
            this.screenHeight = dm.heightPixels;
        }

        initialized = true;
    }

    public JSONObject toJson()
    {
        // carrier is never assigned by init, so its key appears only if the field is set from
        // outside.
        JSONObject json = new JSONObject();
        try
        {
            if (!TextUtils.isEmpty(appName))
            {
                json.put(StringDecoder.decode(""), appName);
            }

            if (!TextUtils.isEmpty(packageName))
            {
                json.put(StringDecoder.decode(""), packageName);
            }

            if (!TextUtils.isEmpty(appKey))
            {
                json.put(StringDecoder.decode(""), appKey);
            }

            if (!TextUtils.isEmpty(signature))
            {
                json.put(StringDecoder.decode(""), signature);
            }

            if (!TextUtils.isEmpty(osVersion))
            {
                json.put(StringDecoder.decode(""), osVersion);
            }

            if (!TextUtils.isEmpty(model))
            {
                json.put(StringDecoder.decode(""), model);
            }

            if (!TextUtils.isEmpty(vendor))
            {
                json.put(StringDecoder.decode(""), vendor);
            }

            if (!TextUtils.isEmpty(device))
            {
                json.put(StringDecoder.decode(""), device);
            }

            if (!TextUtils.isEmpty(channel))
            {
                json.put(StringDecoder.decode(""), channel);
            }

            if (!TextUtils.isEmpty(androidId))
            {
                json.put(StringDecoder.decode(""), androidId);
            }

            if (!TextUtils.isEmpty(carrier))
            {
                json.put(StringDecoder.decode(""), carrier);
            }

            if (!TextUtils.isEmpty(versionName))
            {
                json.put(StringDecoder.decode(""), versionName);
            }

            if (!TextUtils.isEmpty(uuid))
            {
                json.put(StringDecoder.decode(""), uuid);
            }

            // The integer fields are always written, as 0 when init has not set them.
            json.put(StringDecoder.decode(""), screenWidth);
            json.put(StringDecoder.decode(""), screenHeight);
            json.put(StringDecoder.decode(""), versionCode);
        }
        catch (JSONException e)
        {
            // A JSONException stops the remaining puts, and the partly filled object is still
            // returned.
            e.printStackTrace();
        }

        return json;
    }
}
