/*
 * Runs a phone-number verification request and reports the outcome through a VerifyListener2
 * callback. verify checks connectivity, then either posts at once on mobile data or asks
 * NetworkRouter for a network, which preflightListener receives and passes to requestVerify.
 * requestVerify makes a random AES key, encrypts a timestamped payload with it, encrypts the key
 * with RSA, signs the body with HMAC-SHA1 keyed by appKey, posts it and decrypts the reply. A
 * reply code of 30002 fans out retries to each returned URL on a thread pool, with verifyListener
 * handling the routed ones. init must run before verify, because every path uses context.
 */
package cn.jiguang.verifysdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import cn.jiguang.verifysdk.network.NetworkRouter;
import cn.jiguang.verifysdk.network.NetworkStateListener;
import cn.jiguang.verifysdk.response.VerifyResponse;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.HttpHelper;
import cn.jiguang.verifysdk.util.HttpResult;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.util.RequestConfig;
import app.core.StringDecoder;

import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single shared instance comes from getInstance, so the fields below hold state for whichever
 * verification ran last.
 */
public class VerifyManager {

    public Context context;
    public String appId;
    public String appKey;
    /**
     * Overwritten by each requestVerify call; verifyListener reads it when parsing GET replies, so
     * those replies are decrypted with the key of the most recent POST.
     */
    public String aesKey;
    /**
     * Replaced by each verify call; every outcome path checks it for null before reporting.
     */
    public VerifyListener2 verifyCallback;
    /**
     * Runs the 30002 retry tasks, at most five at once; verifyListener shuts it down after a
     * success and requestVerify recreates it when needed.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);

    public static VerifyManager instance;

    public static VerifyManager getInstance() {
        if (instance == null) {
            synchronized (VerifyManager.class) {
                if (instance == null) {
                    instance = new VerifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the references as given; verify and both listeners dereference context, so calling
     * verify first fails.
     */
    public void init(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Three outcomes: with the connectivity feature off, the callback gets -10001 and nothing is
     * sent; on mobile data, requestVerify runs synchronously on the caller's thread with a null
     * network, meaning default routing; otherwise NetworkRouter delivers a network and URL to
     * preflightListener.
     */
    public void verify(VerifyListener2 callback) {
        verifyCallback = callback;
        if (DeviceUtils.isConnectivityFeatureEnabled(context, false)) {
            if (DeviceUtils.isMobileNetwork(context)) {
                requestVerify(null, StringDecoder.decode(""));
            } else {
                NetworkRouter.request(context, StringDecoder.decode(""), preflightListener);
            }
        } else {
            if (callback != null) {
                callback.onError(-10001, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Posts over the network the router chose, then releases the router's network callback;
     * unregisterNetworkCallback exists only from API 21, hence the version check.
     */
    public NetworkStateListener preflightListener = new NetworkStateListener() {
        @Override
        public void onNetworkAvailable(Network network, String url, ConnectivityManager.NetworkCallback networkCallback) {
            requestVerify(network, url);
            if (networkCallback != null && Build.VERSION.SDK_INT >= 21) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (manager != null) {
                    manager.unregisterNetworkCallback(networkCallback);
                }
            }
        }

        @Override
        public void onError(int code, String exception, ConnectivityManager.NetworkCallback networkCallback) {
            // The error text is appended to a fixed prefix before it reaches the caller.
            Logger.fatal(StringDecoder.decode(""), exception);
            if (verifyCallback != null) {
                verifyCallback.onError(code, StringDecoder.decode("") + exception);
            }
            if (networkCallback != null && Build.VERSION.SDK_INT >= 21) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (manager != null) {
                    manager.unregisterNetworkCallback(networkCallback);
                }
            }
        }
    };

    /**
     * Handles retry URLs on non-mobile networks with a plain GET rather than a signed POST, so no
     * new AES key is made for these requests.
     */
    public NetworkStateListener verifyListener = new NetworkStateListener() {
        @Override
        public void onNetworkAvailable(Network network, String url, ConnectivityManager.NetworkCallback networkCallback) {
            RequestConfig config = new RequestConfig(url);
            config.setNetwork(network);
            HttpResult result = HttpHelper.doGet(config);
            int responseCode = result.getCode();
            String resp = result.getMessage();
            if (responseCode == 200) {
                Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + resp);
                VerifyResponse response = new VerifyResponse();
                response.parse(resp, aesKey);
                if (response.getCode() == 0) {
                    if (verifyCallback != null) {
                        verifyCallback.onSuccess(response.getCode(), response.getToken(), response.getMessage(), response.getExtra());
                    }
                    // Shutdown stops new retry tasks from being accepted, but tasks already queued
                    // still run and may report again.
                    if (!executor.isShutdown()) {
                        executor.shutdown();
                    }
                } else if (verifyCallback != null) {
                    verifyCallback.onError(response.getCode(), response.getMessage());
                }
            } else if (verifyCallback != null) {
                verifyCallback.onError(responseCode, resp);
            }
            // Runs after every outcome, success or error, so the routed network is always
            // released.
            if (networkCallback != null && Build.VERSION.SDK_INT >= 21) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (manager != null) {
                    manager.unregisterNetworkCallback(networkCallback);
                }
            }
        }

        @Override
        public void onError(int code, String exception, ConnectivityManager.NetworkCallback networkCallback) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + exception);
            if (verifyCallback != null) {
                verifyCallback.onError(code, exception);
            }
            if (networkCallback != null && Build.VERSION.SDK_INT >= 21) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (manager != null) {
                    manager.unregisterNetworkCallback(networkCallback);
                }
            }
        }
    };

    private void requestVerify(Network network, String baseUrl) {
        // Each request keeps its own key: retries run in parallel on the pool.
        String aesKey = AesUtils.generateRandomString(null);
        // The local copy is what this call's reply is parsed with below, even if another thread
        // overwrites the field meanwhile.
        this.aesKey = aesKey;
        // The current time in milliseconds is embedded in the encrypted payload.
        String expireTime = String.valueOf(System.currentTimeMillis());
        String content = StringDecoder.decode("") + expireTime + StringDecoder.decode("");
        String postData = AesUtils.encrypt(content, aesKey);
        String encAesKey;
        // If loading the RSA key or encrypting fails, the error is logged and the request still
        // goes out with an empty encrypted key.
        try {
            encAesKey = RsaUtils.encrypt(aesKey, (RSAPublicKey) RsaUtils.loadPublicKey(StringDecoder.decode("")));
        } catch (Throwable e) {
            Logger.fatal(StringDecoder.decode(""), e.getMessage());
            encAesKey = "";
        }

        String dataString = appId + StringDecoder.decode("") + StringDecoder.decode("") + encAesKey + postData + StringDecoder.decode("");
        // The signature covers appId, the encrypted key and the payload plus fixed parts, keyed by
        // appKey, and is appended last in the POST body.
        String signature = Sha1Digest.toHex(Sha1Digest.hmacSha1(dataString, appKey));

        RequestConfig config = new RequestConfig(baseUrl);
        config.setNetwork(network);
        // Both connect and read wait up to 20 seconds, so a mobile-data call from verify can block
        // its caller that long.
        config.setConnectTimeout(20000);
        config.setReadTimeout(20000);
        config.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        HttpResult result = HttpHelper.doPost(config, StringDecoder.decode("") + appId + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + encAesKey + StringDecoder.decode("") + postData + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + signature, null);

        int responseCode = result.getCode();
        String resp = result.getMessage();
        if (responseCode == 200) {
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + resp);
            VerifyResponse response = new VerifyResponse();
            response.parse(resp, aesKey);
            if (response.getCode() == 0) {
                if (verifyCallback != null) {
                    verifyCallback.onSuccess(response.getCode(), response.getToken(), response.getMessage(), response.getExtra());
                }
            } else if (response.getCode() == 30002) {
                // Retry the request against every URL returned by the server
                ArrayList<String> urls = response.getTokens();
                // Executing on a shut-down pool throws RejectedExecutionException, so a pool
                // closed by an earlier success is replaced first.
                if (executor.isShutdown()) {
                    executor = Executors.newFixedThreadPool(5);
                }
                // One task per URL: for three URLs, three tasks run concurrently and each reports
                // separately, so the callback can receive several results; a task that gets 30002
                // again fans out further.
                for (int i = 0; i < urls.size(); i++) {
                    final String url = urls.get(i);
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (DeviceUtils.isMobileNetwork(context)) {
                                    requestVerify(null, url);
                                } else {
                                    NetworkRouter.request(context, url, verifyListener);
                                }
                            } catch (Throwable e) {
                                if (verifyCallback != null) {
                                    verifyCallback.onError(30002, StringDecoder.decode("") + e.getMessage());
                                }
                            }
                        }
                    });
                }
            } else {
                if (verifyCallback != null) {
                    verifyCallback.onError(response.getCode(), response.getMessage());
                }
            }
        } else {
            if (verifyCallback != null) {
                verifyCallback.onError(responseCode, resp);
            }
        }
    }

}
