/*
 * For package "a.b" and name "X", the action is "a.b.X".
 */
package cn.jpush.android.util;

import android.content.Context;

/** JPush's broadcast actions, scoped to the app: {@code <package>.<name>}. */
public class ActionProvider {

    public static String getAction(Context context, String name) {
        return context.getPackageName() + "." + name;
    }
}
