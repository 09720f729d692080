/*
 * Immutable value handed to ResultListener; nothing here checks token or message for null.
 */
package cn.jpush.android.callback;

/** A push channel request's result: code (0 = done), the token if one came, and a message. */
public class PushResult {

    public final int code;
    public final String token;
    public final String message;

    public PushResult(int code, String token, String message) {
        this.code = code;
        this.token = token;
        this.message = message;
    }
}
