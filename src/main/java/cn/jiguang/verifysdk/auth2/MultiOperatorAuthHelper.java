package cn.jiguang.verifysdk.auth2;

import android.content.Context;

import cn.jiguang.verifysdk.auth3.CuccAuthManager;
import cn.jiguang.verifysdk.auth3.UnicomAuthManager;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.AuthResult;
import cn.jiguang.verifysdk.cache2.VerifyConfig;
import cn.jiguang.verifysdk.callback.AuthCallback;
import cn.jiguang.verifysdk.core.BaseVerifier;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiOperatorAuthHelper implements AuthApi {
    public static MultiHelperFactory factory;
    public Context appContext;
    public String operator;
    public final Object lock = new Object();
    public static ArrayList<String> usedTypes = new ArrayList<>(2);
    public Cache<AuthResult> tokenCache = new CacheDurationRetry();

    public MultiOperatorAuthHelper(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    public static void setFactory(MultiHelperFactory factory) {
        MultiOperatorAuthHelper.factory = factory;
    }

    public static boolean checkAvailable(Context context) {
        MultiOperatorAuthHelper unicomAPI = getInstance(context);

        if (unicomAPI == null) {
            return true;
        }

        return unicomAPI.checkSupport(context);
    }

    public static MultiOperatorAuthHelper instance;
    public static MultiOperatorAuthHelper getInstance(Context context) {
        if (!AuthRegistry.isAllowedNumber(StringDecoder.decode("")) && !AuthRegistry.isAllowedNumber(StringDecoder.decode("")))
        {
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        if (instance == null) {
            synchronized (MultiOperatorAuthHelper.class) {
                if (instance == null) {
                    try {

                        if (UnicomAuthManager.getInstance(context) != null) {
                            usedTypes.add(StringDecoder.decode(""));
                        }

                        if (CuccAuthManager.getInstance(context) != null) {
                            usedTypes.add(StringDecoder.decode(""));
                        }

                        if (usedTypes.size() > 0) {
                            instance = factory.create(context);
                        } else {
                            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                        }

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

    public abstract void registerListener(final LoginListener loginListener);


    public abstract void login(VerifyConfig.CandidateItem ci, AuthContext ac);

    public void preLogin(final VerifyConfig.CandidateItem ci, AuthContext ac, AuthCallback callback) {
        Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode(""));

        int code;
        final String deviceId = DeviceIdHelper.getDeviceInfo(appContext);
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

            if (!BaseVerifier.getInstance().isAvailable(appContext, false)) {
                code = 2016;
                break;
            }

            VerifyConfig.CandidateItem candidateItem = ci;
            if (candidateItem == null) {
                candidateItem = ac.session.selector.pickOne(null, true);
            }

            if (null != candidateItem) {
                final VerifyConfig.CandidateItem finalCI = candidateItem;
                if (null == callback) {
                    callback = new AuthCallback() {
                        @Override
                        public void onAuthResult(String encryptedPhoneOrUrl, String desc, int code, String operatorType, int verifyTimeout, String authToken, String accessCode, String authTaskId, String scripts) {
                            do {
                                try {
                                    Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + encryptedPhoneOrUrl);
                                    Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + code);
                                    Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + desc);

                                    AuthResult result = new AuthResult(StringDecoder.decode(""));
                                    result.phone = encryptedPhoneOrUrl;
                                    result.fill(operatorType, verifyTimeout, authToken, accessCode, authTaskId, scripts);

                                    if (7000 != code) {
                                        if (6006 == code) {
                                            MultiOperatorAuthHelper.this.clearCache();
                                        }
                                        ac.session.selector.removeToken(encryptedPhoneOrUrl);
                                        if (1 == ac.session.selector.mode) {
                                            VerifyConfig.CandidateItem nextChoice = ac.session.selector.pickOne(null, false);
                                            if (null != nextChoice && !encryptedPhoneOrUrl.equals(nextChoice.name)) {
                                                if (ac.cancelled) {
                                                    Logger.notice(StringDecoder.decode(""), StringDecoder.decode("") + desc);
                                                    return;
                                                }
                                                ac.result.results.add(result);
                                                ac.result.phone = nextChoice.name;
                                                preLogin(nextChoice, ac, this);
                                                return;
                                            }
                                            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                                        } else {
                                            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                                        }
                                    }

                                    ac.report(2005);
                                    if (ac.cancelled) {
                                        Logger.notice(StringDecoder.decode(""), StringDecoder.decode("") + desc);
                                        return;
                                    }
                                    ac.result.phone = encryptedPhoneOrUrl;
                                    ac.result.results.add(result);

                                    if (7000 == code) {
                                        operator = result.key;
                                        ac.expireTime = result.expireTime;
                                        tokenCache.put(deviceId, result);
                                        ac.data = StringDecoder.decode("");
                                    } else {
                                        ac.message = result.message;
                                    }
                                    ac.finish(code);
                                } catch (Throwable t) {
                                    Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
                                    ac.finish(7001);
                                }
                            } while (false);
                        }

                        @Override
                        public void onAuthError(String encryptedPhoneOrUrl, Throwable t) {
                            Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + t);
                            if (null != ac) {
                                ac.result.phone = encryptedPhoneOrUrl;
                                ac.finish(7001);
                            }
                        }
                    };
                }

                if (StringDecoder.decode("").equals(finalCI.name)) {
                    UnicomAuthManager.setCredentials(finalCI.value, finalCI.key);
                    UnicomAuthManager.getInstance(appContext).requestPhone(callback);
                } else if (StringDecoder.decode("").equals(finalCI.name)) {
                    CuccAuthManager.setCredentials(finalCI.value, finalCI.key);
                    CuccAuthManager.getInstance(appContext).requestLogin(callback);
                } else {
                    Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + finalCI.name);
                    ac.finish(7001);
                }
                return;
            }

            result = new AuthResult(StringDecoder.decode(""));
            result.code = 2006;
            result.message = StringDecoder.decode("");
            ac.result.results.add(result);
            code = 2017;
        } while (false);
        ac.finish(code);
    }

    public abstract void removeToken(String token);

    public abstract void complete(AuthContext ac);

    @Override
    public void clearCache() {
        tokenCache.clear();
    }

    public abstract boolean checkSupport(Context ctx);

    public List<String> getOperators() {
        return usedTypes;
    }

    public abstract boolean hasSim();

    public interface MultiHelperFactory {
        MultiOperatorAuthHelper create(Context context);
    }
}
