package cn.jiguang.verifysdk.auth2;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.AuthResult;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.core.BaseVerifier;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.core.StringDecoder;

/**
 * @description: SDK内部认证层
 */
public abstract class AuthProvider implements AuthApi {
    public static AuthProvider instance;
    public static Context appContext;
    public static ArrayList<String> loadedProviders = new ArrayList<>(1);

    public AuthnHelper helper;
    public Cache<AuthResult> tokenCache;
    public static AuthProviderFactory factory;

    public AuthProvider() {
        tokenCache = new CacheDurationDefault();
    }

    public static void setFactory(AuthProviderFactory factory) {
        AuthProvider.factory = factory;
    }

    // 当前终端是否支持，实例不可用时也返回true
    public static boolean isAvailable(Context context) {
        AuthProvider instance = getInstance(context);
        if (instance == null) {
            return true;
        }
        return instance.isSupported(context);
    }

    public static AuthProvider getInstance(Context context) {
        if (!AuthRegistry.isAllowedNumber(StringDecoder.decode(""))) {
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        if (instance == null) {
            synchronized (AuthProvider.class) {
                if (null == instance) {
                    try {
                        if (context != null) {
                            appContext = context.getApplicationContext();
                        }
                        AuthnHelper helper = AuthnHelper.getInstance(appContext);
                        AuthProvider provider = factory.createProvider(context);
                        provider.helper = helper;
                        loadedProviders.add(StringDecoder.decode(""));
                        instance = provider;
                    } catch (NoClassDefFoundError e) {
                        Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (Throwable t) {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""), t);
                    }
                }
            }
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    @Override
    public void clearCache() {
        tokenCache.clear();
        if (helper != null) {
            helper.delScrip();
        }
    }

    public void setDebugMode(boolean debug){
        if(helper != null){
            AuthnHelper.setDebugMode(debug);
        }
    }
    // 判断设备能否使用后续接口
    abstract public boolean isSupported(Context context);

    abstract public void fetchToken(String authToken);

    abstract public void processToken(String token);

    abstract public void preVerify(String phone, String token, AuthContext context);

    abstract public void verifyToken(String token, String taskId, AuthContext listener);

    abstract public void requestVerify(String loadToken, String accessToken, AuthContext context, TokenListener listener, String deviceInfo);

    public JSONObject getNetworkType(Context context) {
        if (helper != null && context != null) {
            return helper.getNetworkType(context.getApplicationContext());
        }
        return null;
    }

    /**
     * 验证请求入口
     *
     * @param useCachedToken true-优先使用未过期的缓存结果
     * @param context    结果回调
     */
    public void startVerify(boolean useCachedToken, String loadToken, String verifyToken, AuthContext context, TokenListener listener) {
        Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode(""));

        final String cacheKey = DeviceIdHelper.getDeviceInfo(appContext);
        AuthResult cached = tokenCache.get(cacheKey);
        if (useCachedToken && cached != null && tokenCache.isValid(cached)) {
            context.token = cached.token;
            context.operator = StringDecoder.decode("");
            context.resultHolder.operator = cached.operator;
            context.resultHolder.results.add(cached);
            context.finish(7000);
            return;
        }

        if (useCachedToken) {
            helper.delScrip();
        }
        if (!BaseVerifier.getInstance().isAvailable(appContext, false)) {
            context.finish(2016);
            return;
        }
        try {
            if (TextUtils.isEmpty(loadToken) || TextUtils.isEmpty(verifyToken)) {
                AuthResult result = new AuthResult(StringDecoder.decode(""));
                result.operator = StringDecoder.decode("");
                result.code = 2006;
                result.message = StringDecoder.decode("");
                context.resultHolder.results.add(result);
                context.finish(2017);
                return;
            }
            requestVerify(loadToken, verifyToken, context, listener, cacheKey);
        } catch (Throwable t) {
            Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
            context.finish(7001);
        }
    }


    public void handleResult(boolean isReCall, JSONObject obj, AuthContext context, String cacheKey) {
        try {
            context.setStage(2005);
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + isReCall + StringDecoder.decode("") + obj + StringDecoder.decode("") + cacheKey);
            if (context.cancelled) {
                Logger.notice(StringDecoder.decode(""), StringDecoder.decode("") + isReCall + StringDecoder.decode("") + obj + StringDecoder.decode("") + cacheKey);
                return;
            }
            context.resultHolder.operator = StringDecoder.decode("");
            AuthResult result = new AuthResult(StringDecoder.decode(""));
            result.operator = StringDecoder.decode("");
            context.resultHolder.results.add(result);
            if (obj != null) {
                boolean parsed = isReCall ? result.parseNew(obj) : result.parseOld(obj);
                if (parsed) {
                    context.token = result.token;
                    tokenCache.put(cacheKey, result);
                    context.operator = StringDecoder.decode("");
                    context.finish(7000);
                    return;
                } else if (result.code == 103119) {
                    context.finish(2017);
                    return;
                } else {
                    result.message = StringDecoder.decode("");
                }
            } else {
                Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + obj + StringDecoder.decode("") + result.code);
            }
            context.finish(7001);
        } catch (Throwable e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), e);
            context.finish(7001);
        }
    }

    public List<String> getTokens(){
        return loadedProviders;
    }

    public interface AuthProviderFactory {
        AuthProvider createProvider(Context context);
    }
}
