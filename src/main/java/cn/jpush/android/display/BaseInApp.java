/*
 * Holds a static last-show time shared by every instance, and picks a display context.
 */
package cn.jpush.android.display;

import android.content.Context;

/** The in-app display's shared state: when an in-app message last showed, and where it shows. */
public class BaseInApp {

    public static long lastShowTime;

    public static long getLastShowTime() {
        return lastShowTime;
    }

    /** The context an in-app message shows in when it may not show as an alert: the application's. */
    public Context resolveDisplayContext(Context context) {
        // Falls back to the given context when it has no application context, so the result is
        // never null for a non-null argument.
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
