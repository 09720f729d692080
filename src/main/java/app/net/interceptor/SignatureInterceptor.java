package app.net.interceptor;

import android.os.Build;

import app.core.impl.net.ApiKeyHolder;

import app.core.StringDecoder;

import app.core.impl.util.AppConfig;
import app.core.impl.util.CryptoUtils;
import app.core.impl.util.DeviceUtils;
import app.core.impl.util.EncodeUtils;
import app.util.ResourceUtils;
import app.core.impl.util.UserManager;
import app.core.impl.util.channel.KeyProvider;
import e.c.i.n.sdk.umeng.UmengHelper;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;

public class SignatureInterceptor implements Interceptor
{
    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException
    {
        Request request = chain.request();
        // 创建newBuilder
        Request.Builder requestBuilder = request.newBuilder();
        String mAppKey = AppConfig.instance.getAppKey();
        String umValue = UmengHelper.getStoredValue(ResourceUtils.getContext());
        if (umValue == null)
        {
            umValue = StringDecoder.decode("");
        }
        String timeStamp = String.valueOf(System.currentTimeMillis() + 60000);
        String version = StringDecoder.decode("");
        String signData = version + timeStamp + mAppKey + ApiKeyHolder.instance.getSecret();
        String sign = "";
        try
        {
            sign = EncodeUtils.encode(CryptoUtils.getInstance().encrypt(signData));
        } catch (Exception e)
        {
        }
        String token = AppConfig.instance.getToken();
        String sessionId = UserManager.instance.getSessionId();
        String storedUid = AppConfig.instance.getUid();
        String uid = storedUid == null ? "" : storedUid;
        String mDeviceInfo = DeviceUtils.getDeviceInfo();
        String channelName = KeyProvider.instance.get(ResourceUtils.getContext());
        Headers.Builder headersBuilder = request.headers().newBuilder()
                .add(StringDecoder.decode(""), version)
                .add(StringDecoder.decode(""), mAppKey)
                .add(StringDecoder.decode(""), uid)
                .add(StringDecoder.decode(""), umValue)
                .add(StringDecoder.decode(""), timeStamp)
                .add(StringDecoder.decode(""), sign)
                .add(StringDecoder.decode(""), sessionId)
                .add(StringDecoder.decode(""), mDeviceInfo)
                .add(StringDecoder.decode(""), token)
                .add(StringDecoder.decode(""), channelName)
                .add(StringDecoder.decode(""), Build.MODEL == null ? "" : Build.MODEL);
        requestBuilder.headers(headersBuilder.build());
        return chain.proceed(requestBuilder.build());
    }
}
