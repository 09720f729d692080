package cn.jiguang.verifysdk.auth2;

import cn.jiguang.verifysdk.authpage.AuthPageEventCallback;
import cn.jiguang.verifysdk.util.Logger;

import app.core.StringDecoder;

/**
 * 持有授权页事件回调
 *
 */
public class AuthController {
    public static AuthPageEventCallback callback;
    public static boolean enabled;

    public static synchronized void setCallback(AuthPageEventCallback cb) {
        callback = cb;
    }

    public static synchronized void enable() {
        enabled = true;
    }

    public static synchronized void notifyError(int code, String error) {
        if (callback != null) {
            callback.onEvent(code, error);
        } else {
            Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + code);
        }

    }

    public static synchronized void reset(boolean soft) {
        if (enabled && soft) {
            callback = null;
        } else if (!enabled) {
            callback = null;
        }
    }
}
