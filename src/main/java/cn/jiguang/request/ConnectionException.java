/*
 * Checked exception carrying a numeric error code next to its message; the code is public and
 * final.
 */
package cn.jiguang.request;

/** A failure of a JCore connection, with the core's error code (-991 stopped, -997 closed ...). */
public class ConnectionException extends Exception {

    public final int code;

    public ConnectionException(int code, String message) {
        super(message);
        this.code = code;
    }
}
