/*
 * Subclasses receive each page event as a command code plus a message.
 */
package cn.jiguang.verifysdk.api;

/** JVerification's auth page events. */
public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
