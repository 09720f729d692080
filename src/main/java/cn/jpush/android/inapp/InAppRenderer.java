/*
 * Wraps a context so an InAppEntry's message can go to InAppManager. get builds a fresh renderer
 * on every call, and nothing is cached.
 */
package cn.jpush.android.inapp;

import android.content.Context;

/** Shows an in-app part of a push message through {@link InAppManager}. */
public class InAppRenderer {

    private final Context context;

    private InAppRenderer(Context context) {
        this.context = context;
    }

    public static InAppRenderer get(Context context) {
        return new InAppRenderer(context);
    }

    public void show(InAppEntry entry) {
        // The entry must not be null, and its message is passed along even if that message is
        // null.
        InAppManager.showFromMessage(context, entry.message);
    }
}
