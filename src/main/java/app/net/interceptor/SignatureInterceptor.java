package app.net.interceptor;

import android.os.Build;

import app.core.impl.net.ApiKeyHolder;

import app.core.StringDecoder;

import app.core.impl.util.AppConfig;
import app.core.impl.util.CryptoUtils;
import app.core.impl.util.DeviceUtils;
import app.core.impl.util.EncodeUtils;
import app.core.impl.util.ResourceColors;
import app.core.impl.util.UserManager;
import app.core.impl.util.channel.KeyProvider;
import e.c.i.n.sdk.umeng.UmengHelper;

import java.io.IOException;

import l.b0;
import l.d0;
import l.u;
import l.w;

import org.jetbrains.annotations.NotNull;

public class SignatureInterceptor implements w
{
    @NotNull
    @Override
    public d0 a(@NotNull w.a_2 chain) throws IOException
    {
        b0 request = chain.request();
        // 创建newBuilder
        b0.a_2 requestBuilder = request.f();
        String mAppKey = AppConfig.instance.getAppKey();
        String umValue = UmengHelper.getStoredValue(ResourceColors.getContext());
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
        String channelName = KeyProvider.instance.get(ResourceColors.getContext());
        u.a_2 headersBuilder = new u.a_2()
                .a(StringDecoder.decode(""), version)
                .a(StringDecoder.decode(""), mAppKey)
                .a(StringDecoder.decode(""), uid)
                .a(StringDecoder.decode(""), umValue)
                .a(StringDecoder.decode(""), timeStamp)
                .a(StringDecoder.decode(""), sign)
                .a(StringDecoder.decode(""), sessionId)
                .a(StringDecoder.decode(""), mDeviceInfo)
                .a(StringDecoder.decode(""), token)
                .a(StringDecoder.decode(""), channelName)
                .a(StringDecoder.decode(""), Build.MODEL == null ? "" : Build.MODEL);
        requestBuilder.a(headersBuilder.a());
        return chain.a(requestBuilder.a());
    }
}
