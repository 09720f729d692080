package com.bytedance.embedapplog;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.core.StringDecoder;

/**
 * 构建url
 */
public class HeaderUrlBuilder
{
    /**
     * 从header中读取的key，与paramNames按下标对应
     */
    public static final String[] sourceKeys = new String[]{
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
    };
    /**
     * 改变下key：url参数名，与sourceKeys按下标对应
     */
    public static final String[] paramNames = new String[]{
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
            StringDecoder.decode(
                    ""),
    };

    public static String buildUrl(Context ctx, JSONObject header, String baseUrl, boolean config, KeyProvider iParam)
    {
        if (TextUtils.isEmpty(baseUrl))
        {
            return baseUrl;
        }

        HashMap<String, String> params = new HashMap<String, String>(sourceKeys.length + 10);
        for (int i = 0; i < sourceKeys.length; i++)
        {
            String value = header.optString(sourceKeys[i], null);
            if (!TextUtils.isEmpty(value))
            {
                params.put(paramNames[i], value);
            }
        }

        try{
            HashMap<String, String> deviceParams = null;
            if (iParam != null)
            {
                deviceParams = iParam.getParams(ctx);
            }
            if (NetUtils.isNetworkAvailable(ctx) && deviceParams != null) {
                params.putAll(deviceParams);
            }
        }catch (Exception e){
            LogUtils.logThrowable(e);
        }

        try{
            //extra 参数
            HashMap<String,String> extraParams = AppLog.getExtraParams() == null ? null : AppLog.getExtraParams().buildParams();
            if (extraParams != null) {
                params.putAll(extraParams);
            }
        }catch (Exception e){
            LogUtils.logThrowable(e);
        }

        //自定义参数
        if (AppLog.sCustomNetParams.size() > 0) {
            params.putAll(AppLog.sCustomNetParams);
        }
        if (config)
        {
            params.put(StringDecoder.decode(
                    ""), StringDecoder.decode
                    ("AA=="));
        }
        String udid = DeviceInfo.getUdid(ctx);
        if (!TextUtils.isEmpty(udid))
        {
            params.put(StringDecoder.decode(
                    ""), udid);
        }
        String deviceId = AppLog.getHeaderValue(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(deviceId))
        {
            deviceId = AppLog.getHeaderValue(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(deviceId))
        {
            params.put(StringDecoder.decode(""), deviceId);
        }
        // 最多保留前10个字符
        String time = header.optString(StringDecoder.decode(
                ""), null);
        if(time != null && time.length() > 10){
            time = time.substring(0,10);
        }
        params.put(StringDecoder.decode(
                ""), time);
        params.put(StringDecoder.decode(
                ""), String.valueOf(System.currentTimeMillis()));
        params.put(StringDecoder.decode(
                ""), StringDecoder.decode(""));
        int aid = AppLog.getHeaderValue(StringDecoder.decode(""), -1).intValue();
        if (aid != -1) {
            params.put(StringDecoder.decode(""), String.valueOf(aid));
        }
        int appId  = AppLog.getHeaderValue(StringDecoder.decode(""), -1).intValue();
        if (appId != -1) {
            params.put(StringDecoder.decode(""), String.valueOf(appId));
        }
        int updateVersionCode = AppLog.getHeaderValue(StringDecoder.decode(""), -1).intValue();
        if (updateVersionCode != -1) {
            params.put(StringDecoder.decode(""), String.valueOf(updateVersionCode));
        }
        String alinkQuery = JsonUtils.toQueryString(header.optJSONObject(StringDecoder.decode("")));
        if (!TextUtils.isEmpty(alinkQuery))
        {
            params.put(StringDecoder.decode(""), alinkQuery);
        }
        String alinkCache = header.optString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(alinkCache))
        {
            params.put(StringDecoder.decode(""), alinkCache);
        }

        if(!baseUrl.endsWith(StringDecoder.decode("")))
        {
            baseUrl = baseUrl + StringDecoder.decode("");
        }
        //append to base url
        final StringBuilder sb = new StringBuilder(baseUrl);
        sb.append(baseUrl.indexOf('?') >= 0 ? '&' : '?');

        return NetUtils.appendParams(sb.toString(), params, StringDecoder.decode(""));
    }

    public static String[] buildUrls(Context ctx, JSONObject header)
    {
        SdkEnvironment environment = SdkEnvironment.getInstance();
        String[] baseUrls = environment.getBaseUrls();
        String[] urls = new String[baseUrls.length];

        String path = AppLog.getEncryptAndCompress() ? StringDecoder.decode("") : StringDecoder.decode("");

        for (int i = 0; i < SdkEnvironment.getInstance().getBaseUrls().length; i++)
        {
            urls[i] = buildUrl(ctx, header, SdkEnvironment.getInstance().getBaseUrls()[i] + path, true, AppLog.getIAppParam());
            urls[i] = SdkEnvironment.adjustUrl(urls[i], SdkEnvironment.urlParam);

        }

        return urls;
    }



}
