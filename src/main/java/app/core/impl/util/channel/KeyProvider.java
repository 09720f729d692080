/*
 * Returns the install channel read through UmengHelper, with a null channel turned into an empty
 * string so callers never get null.
 */
package app.core.impl.util.channel;

import android.content.Context;

import e.c.i.n.sdk.umeng.UmengHelper;

/** The install channel's name, as the analytics SDK reads it. */
public class KeyProvider {
    public static final KeyProvider instance = new KeyProvider();

    public String get(Context context) {
        String channel = UmengHelper.getChannel(context);
        return channel == null ? "" : channel;
    }
}
