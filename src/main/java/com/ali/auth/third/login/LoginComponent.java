package com.ali.auth.third.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.ali.auth.third.core.config.AuthOption;
import com.ali.auth.third.core.config.ConfigManager;
import com.ali.auth.third.core.context.KernelContext;
import com.ali.auth.third.core.cookies.LoginCookieUtils;
import com.ali.auth.third.core.history.AccountHistoryManager;
import com.ali.auth.third.core.model.ApplyTokenRequest;
import com.ali.auth.third.core.model.HistoryAccount;
import com.ali.auth.third.core.model.LoginReturnData;
import com.ali.auth.third.core.model.LoginTokenResponseData;
import com.ali.auth.third.core.model.RpcRequest;
import com.ali.auth.third.core.model.RpcRequestCallbackWithCode;
import com.ali.auth.third.core.model.RpcResponse;
import com.ali.auth.third.core.rpc.protocol.RpcException;
import com.ali.auth.third.core.service.RpcService;
import com.ali.auth.third.core.service.StorageService;
import com.ali.auth.third.core.service.UserTrackerService;
import com.ali.auth.third.core.service.impl.CredentialManager;
import com.ali.auth.third.core.service.impl.ExecutorServiceImpl;
import com.ali.auth.third.core.trace.SDKLogger;
import com.ali.auth.third.core.util.CommonUtils;
import com.ali.auth.third.core.util.JSONUtils;
import com.ali.auth.third.core.util.RSAKey;
import com.ali.auth.third.core.util.ResourceUtils;
import com.ali.auth.third.core.util.Rsa;
import com.ali.auth.third.core.util.SystemUtils;
import com.ali.auth.third.login.rpc.LoginRpcClient;
import com.ali.auth.third.ui.LoginWebViewActivity;
import com.ali.auth.third.ui.QrLoginActivity;

import app.core.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginComponent {
    // 单例模式
    public static final LoginComponent INSTANCE = new LoginComponent();

    
    // 摊平Json字串
    private String flattenJsonParams(String rawJson) {
        // if null, return an empty string
        if (TextUtils.isEmpty(rawJson)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        try {
            JSONObject obj = new JSONObject(rawJson);
            
            for (Iterator<String> keyIterator = obj.keys(); keyIterator
                    .hasNext();) {
                String key = keyIterator.next().toString();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(obj.getString(key))) {
                    stringBuilder.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(obj.getString(key));
                }
            }
        } catch (JSONException e) {
        }
        
        return stringBuilder.toString();
    }
    
    // 创建签名体
    private String buildSignContent(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                sb.append(key).append(value);
            }
        }
        return sb.toString();
    }

    // 要签名的key和value进行基础拼装
    public static void addKey(Map<String, String> map, String key, String value) {
        map.put(key, value);
    }
    
    public static void applyToken(int loginSiteDataCenter, Map<String, String> initResult, RpcRequestCallbackWithCode callback) {
        // 业务请求
        RpcRequest request = new RpcRequest();
        request.target = StringDecoder.decode("");
        request.version = StringDecoder.decode("");
        request.NEED_ECODE = true;
        request.NEED_SESSION = true;

        // 构造ApplyTokenRequest对象
        ApplyTokenRequest applyTokenRequest = new ApplyTokenRequest();
        applyTokenRequest.appName = KernelContext.getAppKey();
        applyTokenRequest.site = loginSiteDataCenter;
        applyTokenRequest.t = System.currentTimeMillis();
        applyTokenRequest.sdkVersion = KernelContext.sdkVersion;

        if (null == initResult) {
            initResult = new HashMap<String, String>();
        }
        applyTokenRequest.ext = initResult;

        // 添加到request
        request.addParam(StringDecoder.decode(""), applyTokenRequest);

        // 发起RPC调用，并注册回调
        KernelContext.getService(RpcService.class).remoteBusiness(request, LoginTokenResponseData.class, callback);
    }

    public static RpcResponse<LoginReturnData> loginByRefreshToken() {
        RpcRequest request = new RpcRequest();
        request.target = StringDecoder.decode("");
        request.version = StringDecoder.decode("");
        
        try {
            String userId = CredentialManager.INSTANCE.getInternalSession().user.userId;
            request.addParam(StringDecoder.decode(""), Long.parseLong(userId));
            
            JSONObject jb = new JSONObject();
            jb.put(StringDecoder.decode(""), KernelContext.getAppKey());
            jb.put(StringDecoder.decode(""), CredentialManager.INSTANCE.getInternalSession().autoLoginToken);
            jb.put(StringDecoder.decode(""), KernelContext.sdkVersion);
            long t = System.currentTimeMillis();
            jb.put(StringDecoder.decode(""), t + "");
            jb.put(StringDecoder.decode(""), CommonUtils.getLocalIPAddress());
            if (KernelContext.isMini) {
                jb.put(StringDecoder.decode(""), KernelContext.getApplicationContext().getPackageName() + StringDecoder.decode("") + SystemUtils.getApkPublicKeyDigest());
            } else {
                jb.put(StringDecoder.decode(""), KernelContext.getService(RpcService.class).getDeviceId());
            }
            
            if (!TextUtils.isEmpty(userId) ) {
                HistoryAccount historyAccount = AccountHistoryManager.getInstance().findHistoryAccount(userId);

                if (null != historyAccount) {
                    String tokenKey = historyAccount.tokenKey;
                    if (!TextUtils.isEmpty(tokenKey)) {
                        TreeMap<String, String> map = new TreeMap<String, String>();
                        addKey(map, StringDecoder.decode(""), KernelContext.getAppKey());
                        addKey(map, StringDecoder.decode(""), historyAccount.userId);
                        addKey(map, StringDecoder.decode(""), String.valueOf(t));
                        addKey(map, StringDecoder.decode(""), CommonUtils.getAndroidAppVersion());
                        addKey(map, StringDecoder.decode(""), KernelContext.sdkVersion);
                        
                        String sig = KernelContext.getService(StorageService.class).signMap(tokenKey, map);
                        if(!TextUtils.isEmpty(sig)) {
                            jb.put(StringDecoder.decode(""), sig);
                            jb.put(StringDecoder.decode(""), tokenKey);
                            jb.put(StringDecoder.decode(""), historyAccount.userId);
                        }
                    }
                }
            }
            
            try {
                JSONObject jbcookie = LoginCookieUtils.getKeyValues(StringDecoder.decode(""));
                jbcookie.put(StringDecoder.decode(""), LoginCookieUtils.getValue(StringDecoder.decode("")));
                jbcookie.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jb.put(StringDecoder.decode(""), jbcookie);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            request.addParam(StringDecoder.decode(""), jb);
            
            JSONObject jbUmid = new JSONObject();
            jbUmid.put(StringDecoder.decode(""), KernelContext.getService(StorageService.class).getUmid());
            request.addParam(StringDecoder.decode(""),jbUmid);

            request.addParam(StringDecoder.decode(""), new JSONObject());
            
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return KernelContext.getService(RpcService.class).invoke(request, LoginReturnData.class);
    }
    
    // 发起Rpc调用
    public static RpcResponse<String> logout() {
        RpcRequest request = new RpcRequest();
        request.target = StringDecoder.decode("");
        request.version = StringDecoder.decode("");
        
        try {
            JSONObject p = new JSONObject();
            p.put(StringDecoder.decode(""), KernelContext.getAppKey());
            p.put(StringDecoder.decode(""), CredentialManager.INSTANCE.getInternalSession().sid);
            p.put(StringDecoder.decode(""), CommonUtils.getLocalIPAddress());
            String userId = CredentialManager.INSTANCE.getInternalSession().user.userId;
            request.addParam(StringDecoder.decode(""), Long.parseLong(userId));
            request.addParam(StringDecoder.decode(""), p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return KernelContext.getService(RpcService.class).invoke(request, String.class);
    }
    
    public String generateTopAppLinkToken(String signNumber) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        String appKey = KernelContext.getAppKey();
        addKey(map, StringDecoder.decode(""), appKey);
        addKey(map, StringDecoder.decode(""), signNumber);
        addKey(map, StringDecoder.decode(""), StringDecoder.decode(""));
        String content = buildSignContent(map);
        
        // Rpc
        RpcRequest request = new RpcRequest();
        request.target = StringDecoder.decode("");
        request.version = StringDecoder.decode("");
        
        appKey = KernelContext.getAppKey();
        try {
            JSONObject jb = new JSONObject();
            jb.put(StringDecoder.decode(""), appKey);
            jb.put(StringDecoder.decode(""), System.currentTimeMillis() + "");
            jb.put(StringDecoder.decode(""), CommonUtils.getLocalIPAddress());
            if (KernelContext.isMini) {
                jb.put(StringDecoder.decode(""), KernelContext.getApplicationContext().getPackageName() + StringDecoder.decode("") + SystemUtils.getApkPublicKeyDigest());
            }
            jb.put(StringDecoder.decode(""), KernelContext.sdkVersion);
            
            request.addParam(StringDecoder.decode(""), jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.addParam(StringDecoder.decode(""), content);
        
        RpcResponse<String> response;
        try {
            response = KernelContext.getService(RpcService.class).invoke(request, String.class);
            if (null != response) {                
                return response.returnValue;
            } 
        } catch (RpcException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    // 打开扫码登录界面
    public void goQrCodeLogin(Activity activity, Map<String, Object> initResult) {
        SDKLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        
        Class clazz = QrLoginActivity.class;
    
        if (null != initResult && !TextUtils.isEmpty((String) (initResult.get(StringDecoder.decode("")) == null ? "" : initResult.get(StringDecoder.decode(""))))) {
            try {
                clazz = Class.forName((String) (initResult.get(StringDecoder.decode("")) == null ? "" : initResult.get(StringDecoder.decode(""))));
            } catch (ClassNotFoundException e) {
            }
        }
        
        Intent intent = new Intent(activity, clazz);
        String url = String.format(ConfigManager.qrCodeLoginUrl, KernelContext.getAppKey());
        StringBuilder sb = new StringBuilder(url);
        
        if (null != initResult && !TextUtils.isEmpty((String) (initResult.get(StringDecoder.decode("")) == null ? "" : initResult.get(StringDecoder.decode(""))))) {
            sb.append(StringDecoder.decode("")).append(initResult.get(StringDecoder.decode("")));
        }
        
        if (null != initResult && !TextUtils.isEmpty((String) (initResult.get(StringDecoder.decode("")) == null ? "" : initResult.get(StringDecoder.decode(""))))) {
            String queryStr = flattenJsonParams((String) initResult.get(StringDecoder.decode("")));
            sb.append(TextUtils.isEmpty(queryStr) ? "" : queryStr);
        }
        
        url = sb.toString();
        intent.putExtra(StringDecoder.decode(""), url);
        intent.putExtra(StringDecoder.decode(""), ConfigManager.LOGIN_HOST);
        activity.startActivityForResult(intent, RequestCode.OPEN_QR_LOGIN);
    }

    public RpcResponse<LoginReturnData> loginByCode(String code) {
        try {
            KernelContext.getService(UserTrackerService.class).send(StringDecoder.decode(""), null);
            RpcRequest request = new RpcRequest();
            request.target = StringDecoder.decode("");
            request.version = StringDecoder.decode("");
            try {
                JSONObject jb = new JSONObject();
                if (KernelContext.isMini) {
                    jb.put(StringDecoder.decode(""), KernelContext.getApplicationContext().getPackageName() + StringDecoder.decode("") + SystemUtils.getApkPublicKeyDigest());
                } else {
                    jb.put(StringDecoder.decode(""), KernelContext.getService(RpcService.class).getDeviceId());
                }
                jb.put(StringDecoder.decode(""), KernelContext.getAppKey());
                jb.put(StringDecoder.decode(""), code);
                jb.put(StringDecoder.decode(""), System.currentTimeMillis() + "");
                jb.put(StringDecoder.decode(""), KernelContext.sdkVersion);
                jb.put(StringDecoder.decode(""), CommonUtils.getLocalIPAddress());
                //Cookie
                try {
                    JSONObject jbcookie = LoginCookieUtils.getKeyValues(StringDecoder.decode(""));
                    jbcookie.put(StringDecoder.decode(""), LoginCookieUtils.getValue(StringDecoder.decode("")));
                    jbcookie.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jb.put(StringDecoder.decode(""), jbcookie);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                request.addParam(StringDecoder.decode(""), jb);
                JSONObject jbUmid = new JSONObject();
                jbUmid.put(StringDecoder.decode(""), KernelContext.getService(StorageService.class).getUmid());
                request.addParam(StringDecoder.decode(""),jbUmid);
                request.addParam(StringDecoder.decode(""), new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return KernelContext.getService(RpcService.class).invoke(request, LoginReturnData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    
    public RpcResponse<LoginReturnData> loginByIVToken(String ivValue, String ivToken, String ivKey) {
        RpcRequest request = new RpcRequest();
        request.target = StringDecoder.decode("");
        request.version = StringDecoder.decode("");
        
        try {
            JSONObject jb = new JSONObject();
            if (KernelContext.isMini) {
                jb.put(StringDecoder.decode(""), KernelContext.getApplicationContext().getPackageName() + StringDecoder.decode("") + SystemUtils.getApkPublicKeyDigest());
            } else {
                jb.put(StringDecoder.decode(""), KernelContext.getService(RpcService.class).getDeviceId());
            }
            jb.put(StringDecoder.decode(""), KernelContext.getAppKey());
            jb.put(StringDecoder.decode(""), ivValue);
            jb.put(StringDecoder.decode(""), System.currentTimeMillis() + "");
            jb.put(StringDecoder.decode(""), ivToken);
            jb.put(StringDecoder.decode(""), KernelContext.sdkVersion);
            jb.put(StringDecoder.decode(""), CommonUtils.getLocalIPAddress());
            //Cookie
            try {
                JSONObject jbcookie = LoginCookieUtils.getKeyValues(StringDecoder.decode(""));
                jbcookie.put(StringDecoder.decode(""), LoginCookieUtils.getValue(StringDecoder.decode("")));
                jbcookie.put(StringDecoder.decode(""), ivKey);
                jbcookie.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jb.put(StringDecoder.decode(""), jbcookie);
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.addParam(StringDecoder.decode(""), jb);
            
            JSONObject jbUmid = new JSONObject();
            jbUmid.put(StringDecoder.decode(""), KernelContext.getService(StorageService.class).getUmid());
            request.addParam(StringDecoder.decode(""),jbUmid);
            
            Map<String, String> paramMap = new HashMap<String, String>();
            
            request.addParam(StringDecoder.decode(""), JSONUtils.toJsonObject(paramMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return LoginRpcClient.client.invoke(request, LoginReturnData.class);
    }

    public RpcResponse<LoginReturnData> loginByQRCode(String ticket, long timestamp, boolean scanControlSwitch) {
        try {
            RpcRequest request = new RpcRequest();
            request.target = StringDecoder.decode("");
            request.version = StringDecoder.decode("");
            try {
                JSONObject jb = new JSONObject();
                if (KernelContext.isMini) {
                    jb.put(StringDecoder.decode(""), KernelContext.getApplicationContext().getPackageName() + StringDecoder.decode("") + SystemUtils.getApkPublicKeyDigest());
                } else {
                    jb.put(StringDecoder.decode(""), KernelContext.getService(RpcService.class).getDeviceId());
                }
                jb.put(StringDecoder.decode(""), KernelContext.getAppKey());
                jb.put(StringDecoder.decode(""), ticket);
                jb.put(StringDecoder.decode(""), timestamp + "");
                jb.put(StringDecoder.decode(""), KernelContext.sdkVersion);
                jb.put(StringDecoder.decode(""), CommonUtils.getLocalIPAddress());
                request.addParam(StringDecoder.decode(""), jb);
                JSONObject jbUmid = new JSONObject();
                jbUmid.put(StringDecoder.decode(""), KernelContext.getService(StorageService.class).getUmid());
                request.addParam(StringDecoder.decode(""),jbUmid);
                JSONObject jbcookie = new JSONObject();
                jbcookie.put(StringDecoder.decode(""), scanControlSwitch);
                jbcookie.put(StringDecoder.decode(""), StringDecoder.decode(""));
                request.addParam(StringDecoder.decode(""), jbcookie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return KernelContext.getService(RpcService.class).invoke(request, LoginReturnData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    
    public RpcResponse<LoginReturnData> loginBySsoToken(String ssoToken) {
        try {
            KernelContext.getService(UserTrackerService.class).send(StringDecoder.decode(""), null);
            RpcRequest request = new RpcRequest();
            request.target = StringDecoder.decode("");
            request.version = StringDecoder.decode("");
            try {
                JSONObject jb = new JSONObject();
                if (KernelContext.isMini) {
                    jb.put(StringDecoder.decode(""), KernelContext.getApplicationContext().getPackageName() + StringDecoder.decode("") + SystemUtils.getApkPublicKeyDigest());
                } else {
                    jb.put(StringDecoder.decode(""), KernelContext.getService(RpcService.class).getDeviceId());
                }
                jb.put(StringDecoder.decode(""), KernelContext.getAppKey());
                jb.put(StringDecoder.decode(""), ssoToken);
                jb.put(StringDecoder.decode(""), KernelContext.sdkVersion);
                jb.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jb.put(StringDecoder.decode(""), "");
                jb.put(StringDecoder.decode(""), "");
                try {
                    JSONObject jbcookie = new JSONObject();
                    jbcookie.put(StringDecoder.decode(""), Build.MODEL);
                    jbcookie.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jb.put(StringDecoder.decode(""), jbcookie);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                request.addParam(StringDecoder.decode(""), jb);
                JSONObject jbUmid = new JSONObject();
                jbUmid.put(StringDecoder.decode(""), KernelContext.getService(StorageService.class).getUmid());
                request.addParam(StringDecoder.decode(""),jbUmid);
                request.addParam(StringDecoder.decode(""), new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return KernelContext.getService(RpcService.class).invoke(request, LoginReturnData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    
    public RpcResponse<LoginReturnData> loginByUserName(String userNameJson) {
        RpcRequest request = new RpcRequest();
        
        try {
            JSONObject initResult = new JSONObject(userNameJson);
            String userName = JSONUtils.optString(initResult, StringDecoder.decode(""));
            if(TextUtils.isEmpty(userName)){
                userName = JSONUtils.optString(initResult, StringDecoder.decode(""));
            }
            request.target = StringDecoder.decode("");
            request.version = StringDecoder.decode("");
            
            JSONObject jb = new JSONObject();
            if (KernelContext.isMini) {
                jb.put(StringDecoder.decode(""), KernelContext.getApplicationContext().getPackageName() + StringDecoder.decode("") + SystemUtils.getApkPublicKeyDigest());
            } else {
                jb.put(StringDecoder.decode(""), KernelContext.getService(RpcService.class).getDeviceId());
            }
            jb.put(StringDecoder.decode(""), KernelContext.getAppKey());
            jb.put(StringDecoder.decode(""), userName);
            jb.put(StringDecoder.decode(""), CommonUtils.getLocalIPAddress());
            long t = System.currentTimeMillis();
            
            if (!TextUtils.isEmpty(userName)) {
                HistoryAccount historyAccount = AccountHistoryManager.getInstance().matchHistoryAccount(userName);
                if (null != historyAccount) {
                    String tokenKey = historyAccount.tokenKey;
                    if (!TextUtils.isEmpty(tokenKey)) {
                        TreeMap<String, String> map = new TreeMap<String, String>();
                        addKey(map, StringDecoder.decode(""), KernelContext.getAppKey());
                        addKey(map, StringDecoder.decode(""), historyAccount.userId);
                        addKey(map, StringDecoder.decode(""), String.valueOf(t));
                        addKey(map, StringDecoder.decode(""), CommonUtils.getAndroidAppVersion());
                        addKey(map, StringDecoder.decode(""), KernelContext.sdkVersion);
                        
                        String sig = KernelContext.getService(StorageService.class).signMap(tokenKey, map);
                        if(!TextUtils.isEmpty(sig)) {
                            jb.put(StringDecoder.decode(""), sig);
                            jb.put(StringDecoder.decode(""), tokenKey);
                            jb.put(StringDecoder.decode(""), historyAccount.userId);
                        }
                    }
                }
                
            }
            
            String rsa = Rsa.encrypt(JSONUtils.optString(initResult, StringDecoder.decode("")), RSAKey.getRsaPubkey());
            jb.put(StringDecoder.decode(""), rsa);
            jb.put(StringDecoder.decode(""), true);
            jb.put(StringDecoder.decode(""), CommonUtils.getAndroidAppVersion());
            jb.put(StringDecoder.decode(""), KernelContext.sdkVersion);
            jb.put(StringDecoder.decode(""), t + "");
            
            jb.put(StringDecoder.decode(""), JSONUtils.optString(initResult, StringDecoder.decode("")));
            jb.put(StringDecoder.decode(""), JSONUtils.optString(initResult, StringDecoder.decode("")));
            try {
                JSONObject jbcookie = LoginCookieUtils.getKeyValues(StringDecoder.decode(""));
                jbcookie.put(StringDecoder.decode(""), LoginCookieUtils.getValue(StringDecoder.decode("")));
                jbcookie.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jb.put(StringDecoder.decode(""), jbcookie);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            request.addParam(StringDecoder.decode(""), jb);
            JSONObject jbUmid = new JSONObject();
            if(KernelContext.isMini) {
                String umid = JSONUtils.optString(initResult, StringDecoder.decode(""));
                jbUmid.put(StringDecoder.decode(""), umid);
                // set umid to local
                KernelContext.getService(StorageService.class).setUmid(umid);
            } else {
                jbUmid.put(StringDecoder.decode(""), KernelContext.getService(StorageService.class).getUmid());
            }
            jbUmid.put(StringDecoder.decode(""), JSONUtils.optString(initResult, StringDecoder.decode("")));
            request.addParam(StringDecoder.decode(""), jbUmid);
            request.addParam(StringDecoder.decode(""), new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return KernelContext.getService(RpcService.class).invoke(request, LoginReturnData.class);
    }
    
    public void showH5Login(Activity activity) {
        SDKLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        Intent intent = new Intent(activity, LoginWebViewActivity.class);
        intent.putExtra(StringDecoder.decode(""), ConfigManager.LOGIN_HOST);
        String title = ResourceUtils.getString(activity.getApplicationContext(), StringDecoder.decode(""));
        intent.putExtra((StringDecoder.decode("")), title);
        activity.startActivityForResult(intent, RequestCode.OPEN_H5_LOGIN);
    }
    
    // 显示登录界面
    public void showLogin(final Activity activity) {
        SDKLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        
        // 单次授权选项为仅H5时直接打开H5登录
        if (KernelContext.sOneTimeAuthOption == AuthOption.H5ONLY) {
            showH5Login(activity);
            return;
        }
        
        // 全局授权选项为仅H5时直接打开H5登录
        if (KernelContext.authOption == AuthOption.H5ONLY) {
            showH5Login(activity);
            return;
        }

        // 进行apk校验
        final String apkSignNumber = SystemUtils.getApkSignNumber();
        AsyncTask<Object, Void, String> goOpenTaoBao = new AsyncTask<Object, Void, String>() {
            @Override
            public String doInBackground(Object... args) {
                SDKLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                if (TextUtils.isEmpty(apkSignNumber)) {
                    return "";
                }
                String topAppLinkToken = "";
                try {
                    // 生成toke
                    topAppLinkToken = generateTopAppLinkToken(apkSignNumber);
                } catch (Exception e) {
                }

                return topAppLinkToken;
            }

            @Override
            public void onPostExecute(String token) {
                SDKLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + token);

                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode(""));
                    intent.setData(Uri.parse(new StringBuilder(StringDecoder.decode("")).append(StringDecoder.decode("")).append(KernelContext.getAppKey())
                                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                                .append(apkSignNumber).append(StringDecoder.decode("")).append(token).toString()));
                    if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        try {
                            activity.startActivityForResult(intent, RequestCode.OPEN_TAOBAO);
                            return;
                        } catch (Throwable e) {
                            SDKLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                        }
                    }
                }
                
                // 打开H5登录界面
                showH5Login(activity);
            }
        };
        Executor mExecutor = ExecutorServiceImpl.mExecutor;
        if (mExecutor != null) {
            goOpenTaoBao.executeOnExecutor(mExecutor);
        } else {
            goOpenTaoBao.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
