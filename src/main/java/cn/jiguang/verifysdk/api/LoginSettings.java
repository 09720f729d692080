/*
 * Defaults are no page-event listener, auto-finish on and a timeout of 0; each field can be read
 * only through its getter.
 */
package cn.jiguang.verifysdk.api;

/** Settings of one loginAuth call: the page-event listener, whether the page closes itself, the timeout. */
public class LoginSettings {

    private AuthPageEventListener authPageEventListener;
    /**
     * True by default, unlike the boolean fields of JVerifyUIConfig, which all start false.
     */
    private boolean autoFinish = true;
    private int timeout;

    public AuthPageEventListener getAuthPageEventListener() {
        return authPageEventListener;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public int getTimeout() {
        return timeout;
    }
}
