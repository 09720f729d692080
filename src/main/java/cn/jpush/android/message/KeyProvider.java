/*
 * A plain holder. channel and code are fixed at construction, while extras can be attached later
 * through setExtras.
 */
package cn.jpush.android.message;

import android.os.Bundle;

/** A vendor channel's notification to the app: the channel, its result code and extras. */
public class KeyProvider {

    public final String channel;
    private final int code;
    private Bundle extras;

    public KeyProvider(String channel, int code) {
        this.channel = channel;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
