/*
 * Runs one verify request at a time through the operator helper. preVerify and verifyToken both go
 * to verify, which remembers the request and hands startVerify a listener that passes the
 * operator's JSON answer to handleResult. cancel and onError act on the remembered request, and
 * onError or release forget it. A separate result listener is held weakly, and requestToken uses
 * it at most once per setListener.
 */
package cn.jiguang.verifysdk.auth2;

import android.content.Context;

import cn.jiguang.verifysdk.ResultListener2;
import cn.jiguang.verifysdk.authpage.ResultCallback;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.util.DeviceIdHelper;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The China Mobile verify: the operator's SDK gives the number token for the app's id and key;
 * its answer ends the request through AuthProvider.handleResult (7000 with the token).
 */
public class MobileAuthProvider extends AuthProvider {

    /**
     * The request in flight. verify sets it, cancel and onError read it, and onError and release
     * drop it.
     */
    public AuthContext task;
    public String authToken;
    public String token;
    public WeakReference<ResultListener2> listenerRef;

    @Override
    public boolean isSupported(Context context) {
        return helper != null;
    }

    @Override
    public void fetchToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public void processToken(String token) {
        this.token = token;
    }

    @Override
    public void preVerify(String phone, String token, AuthContext context) {
        verify(false, phone, token, context);
    }

    @Override
    public void verifyToken(String token, String taskId, AuthContext context) {
        verify(true, token, taskId, context);
    }

    private void verify(boolean useCachedToken, String loadToken, String verifyToken, final AuthContext context) {
        task = context;
        // Read once before the request starts and captured by the listener, so handleResult
        // receives the key that belongs to this request.
        final String cacheKey = DeviceIdHelper.getDeviceInfo(appContext);
        startVerify(useCachedToken, loadToken, verifyToken, context, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject result) {
                handleResult(false, result, context, cacheKey);
            }
        });
    }

    @Override
    public void requestVerify(String loadToken, String accessToken, AuthContext context, TokenListener listener, String deviceInfo) {
        helper.mobileAuth(loadToken, accessToken, listener);
    }

    @Override
    public void cancel() {
        if (task != null) {
            task.notifyCancel(1);
        }
    }

    @Override
    public void onError(int code) {
        if (task != null) {
            task.notifyState(code);
        }
        // Forgotten after the first notification, so a later error or cancel finds no request to
        // act on.
        task = null;
    }

    @Override
    public void preload() {
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    @Override
    public void release() {
        task = null;
    }

    @Override
    public void requestToken(boolean force, ResultCallback<String> callback) {
        // The listener is used at most once: after forwarding, preload drops the reference, so
        // further calls do nothing until setListener runs again. A listener that has been
        // collected also turns the call into a no-op.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onResult(force, callback);
            preload();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void setListener(ResultListener2 listener) {
        listenerRef = new WeakReference<>(listener);
    }
}
