/*
 * Keeps one VerifyConfig for the whole process and fetches it from the verify server over
 * VerifyClient. The server address comes from a system property read on each refresh. prepare
 * fetches the configuration synchronously when none is held and hands it to the AuthContext, or
 * posts code 2001 to that request's handler when it is still missing. A refresh that fails or
 * parses badly only logs a warning and keeps the previous configuration.
 */
package cn.jiguang.verifysdk.cache2;

import android.content.Context;
import android.util.Pair;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.util.VerifyClient;

/**
 * The verify configuration (the operators' app ids and keys, limits, timeouts) from the verify
 * server, fetched once and kept until the engine asks for a refresh. The server's address is the
 * system property {@code dorrovio.verify.url}; without it no request is made and the request
 * that asked for the configuration ends with 2001.
 */
public class ConfigManager {

    public static final String URL_PROPERTY = "dorrovio.verify.url";

    /** Told when the configuration request goes out and when its answer arrives. */
    public interface ProgressListener {
        void onRequestStart();

        void onResponseReceived();
    }

    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Volatile, so a configuration set by one thread's refresh is seen by requests on other
     * threads without locking.
     */
    private volatile VerifyConfig config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean hasConfig() {
        return config != null;
    }

    public VerifyConfig getConfig() {
        return config;
    }

    /**
     * Gives the request the configuration, fetching it first when there is none. On failure the
     * request ends with 2001.
     */
    public boolean prepare(boolean hasTimeout, String type, AuthContext authContext) {
        // The fetch runs on the calling thread and waits for the network answer. The null check is
        // not synchronized, so two requests arriving together may each trigger a refresh.
        if (config == null) {
            refresh(authContext.androidContext, null);
        }
        if (config == null) {
            // An earlier message on the request is kept; the default text only fills an empty one.
            if (authContext.message == null) {
                authContext.message = "verify config unavailable";
            }
            authContext.postResult(2001);
            return false;
        }
        // The request keeps the configuration object it was given, so a later refresh does not
        // change a request already prepared.
        authContext.config = config;
        return true;
    }

    /** Fetches the configuration again; a failed fetch keeps the one held. */
    public synchronized void refresh(Context context, ProgressListener listener) {
        // The property is read each time, so setting it later lets the next refresh reach the
        // server.
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            Logger.warnMessage("ConfigManager", "no verify server configured");
            return;
        }
        Pair<Integer, String> answer = new VerifyClient(url).requestVerify(JCoreInterface.getAppKey(),
                String.valueOf(System.currentTimeMillis()), true, listener);
        // answer.first is a boxed Integer; the null check stops unboxing a null, and only 0 counts
        // as success.
        if (answer.first != null && answer.first == 0) {
            try {
                // Any parse error is caught, so a malformed answer leaves the existing config
                // untouched.
                config = VerifyConfig.parse(answer.second);
            } catch (Throwable e) {
                Logger.warnMessage("ConfigManager", "bad verify config: " + e);
            }
        } else {
            Logger.warnMessage("ConfigManager", "verify config request failed: " + answer.first + " " + answer.second);
        }
    }
}
