/*
 * Receives auth page events, each as a numeric command with a message.
 */
package cn.jiguang.verifysdk.authpage;

/** Events of the auth page (opened, closed, box checked ...). */
public interface AuthPageEventCallback {

    void onEvent(int cmd, String msg);
}
