/*
 * Holds one login call's settings in public fields that the setters simply assign, with no checks
 * or side effects.
 */
package cn.jiguang.verifysdk.authpage;

/** One loginAuth call's settings inside the SDK: page-event callback, auto-finish, timeout. */
public class LoginConfig {
    public AuthPageEventCallback authPageEventCallback;
    /**
     * Stays true unless setAutoFinish(false) is called.
     */
    public boolean autoFinish = true;
    /**
     * Stays zero unless setTimeout is called, and no range is enforced here.
     */
    public int timeout;

    public void setAuthPageEventCallback(AuthPageEventCallback callback) {
        this.authPageEventCallback = callback;
    }

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
