package cn.jiguang.verifysdk.auth2;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.TraceLogger;
import cn.jiguang.verifysdk.auth.VerifyManager;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.AuthResult;
import cn.jiguang.verifysdk.core.BaseVerifier;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class CtAuthHelper implements AuthApi {
    public Context appContext;
    public VerifyManager config;
    public static ArrayList<String> usedTypes = new ArrayList<>(1);
    /**
     * Result codes that are reported to the caller as 2017.
     */
    public static final List<Integer> retryErrorCodes = new ArrayList<Integer>() {
        {
            add(-6);
            add(-20005);
            add(-20006);
        }
    };

    public static CtHelperFactory factory;
    public static CtAuthHelper instance;
    public Cache<AuthResult> tokenCache = new CacheDurationConfig();
    public CtAuth ctAuth;

    public static CtAuth getCtAuth(CtAuthHelper cu) {
        return cu.ctAuth;
    }

    public static void setFactory(CtHelperFactory factory) {
        CtAuthHelper.factory = factory;
    }

    public static boolean checkAvailable(Context context) {
        CtAuthHelper unicomAPI = getInstance(context);

        if (unicomAPI == null) {
            return true;
        }

        return unicomAPI.checkSupport(context);
    }

    public static CtAuthHelper getInstance(Context context) {
        if (!AuthRegistry.isAllowedNumber(StringDecoder.decode("")))
        {
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        if (instance == null) {
            synchronized (CtAuthHelper.class) {
                if (instance == null) {
                    try {
                        VerifyManager cm = VerifyManager.getInstance();
                        CtAuth ctAuth = CtAuth.getInstance();
                        CtAuthHelper tmp = factory.create(context);
                        tmp.config = cm;
                        tmp.ctAuth = ctAuth;
                        usedTypes.add(StringDecoder.decode(""));
                        instance = tmp;
                        if (context != null) {
                            instance.appContext = context.getApplicationContext();
                        }
                    } catch (NoClassDefFoundError error) {
                        Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (Throwable t) {
                        Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""), t);
                    }
                }
            }
        }

        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public abstract void init(Context context, String appId, String appkey, final AuthContext ac);

    public abstract void registerListener(final LoginListener loginListener);

    public void preLogin(Context context, String appId, String appkey, final AuthContext ac, ResultListener rl) {
        Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode(""));

        int code;
        final String deviceId = DeviceIdHelper.getDeviceInfo(context);
        do {
            AuthResult result = tokenCache.get(deviceId);

            if (result != null && tokenCache.isValid(result)) {
                ac.expireTime = result.expireTime;
                ac.result.results.add(result);
                ac.result.phone = result.phone;
                ac.data = StringDecoder.decode("");
                code = 7000;
                break;
            }


            if (!BaseVerifier.getInstance().isAvailable(context, false)) {
                code = 2016;
                break;
            }

            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appkey)) {
                result = new AuthResult(StringDecoder.decode(""));
                result.phone = StringDecoder.decode("");
                result.code = 2006;
                result.message = StringDecoder.decode("");
                ac.result.phone = StringDecoder.decode("");
                ac.result.results.add(result);
                code = 2017;
                break;
            }

            ctAuth.init(context, appId, appkey, new TraceLogger() {
                @Override
                public void debug(String tag, String msg) {
                    Logger.debugMessage(tag, msg);
                }

                @Override
                public void info(String tag, String msg) {
                    Logger.infoMessage(tag, msg);
                }

                @Override
                public void warn(String tag, String msg, Throwable e) {
                    Logger.warnMessage(tag, msg + StringDecoder.decode("") + e.getMessage());
                }
            });

            final CtSetting setting = new CtSetting(10000, 10000, 20000);

            if (null == rl) {
                rl = new ResultListener() {
                    @Override
                    public void onResult(String s) {
                        do {
                            try {
                                ac.report(2005);
                                Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + s);

                                if (ac.cancelled) {
                                    Logger.notice(StringDecoder.decode(""), StringDecoder.decode("") + s);
                                    return;
                                }
                                ac.result.phone = StringDecoder.decode("");

                                JSONObject jsonObject = new JSONObject(s);
                                AuthResult result = new AuthResult(StringDecoder.decode(""));
                                result.phone = StringDecoder.decode("");
                                ac.result.results.add(result);

                                if (result.parseJson(jsonObject)) {
                                    tokenCache.put(deviceId, result);
                                    ac.expireTime = result.expireTime;
                                    ac.data = result.data;
                                    ac.finish(7000);
                                    break;
                                }

                                if (retryErrorCodes.contains(result.code)) {
                                    ac.finish(2017);
                                } else if (result.code == 30901) {
                                    clearCache();
                                    ac.finish(6006);
                                } else {
                                    ac.finish(7001);
                                }
                            } catch (Throwable t) {
                                Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
                                ac.finish(7001);
                            }
                        } while (false);
                    }
                };
            }

            final ResultListener finalRl = rl;
            BaseVerifier.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    getCtAuth(CtAuthHelper.this).requestPreLogin(setting, finalRl);
                }
            });
            return;
        } while (false);
        ac.finish(code);
    }

    public abstract void removeToken(String token);

    public abstract void login(Context context, String appId, String appkey, AuthContext ac);

    @Override
    public void clearCache() {
        tokenCache.clear();
    }

    public abstract boolean checkSupport(Context context);

    public List<String> getOperators() {
        return usedTypes;
    }

    public abstract boolean hasSim();

    public interface CtHelperFactory {
        CtAuthHelper create(Context context);
    }
}
