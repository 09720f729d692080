/*
 * register only records the listener under the app id with message id 0. A second call with the
 * same app id replaces the earlier listener, and a null listener is not stored.
 */
package cn.jpush.android.register;

import android.content.Context;

import cn.jpush.android.callback.ResultListener;
import cn.jpush.android.request.PendingRequest;
import cn.jpush.android.request.RequestRegistry;

/**
 * Asks the vendor channel for a push token: the request waits (under the channel's app id) for the
 * channel's answer, which the channel's receiver hands back through {@link RequestRegistry}.
 */
public class TokenRegistrar {

    public static void register(Context context, String appId, ResultListener listener) {
        RequestRegistry.add(new PendingRequest(appId, 0L), listener);
    }
}
