// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Entry point: Router.with(..).host(..).path(..).put..(..).navigate(). */
public final class Router {

    private Router() {
    }

    /** Navigates from the Application given to Component.init (the target gets FLAG_ACTIVITY_NEW_TASK). */
    public static Navigator with() {
        return new Navigator(null, null);
    }

    public static Navigator with(Context context) {
        return new Navigator(context, null);
    }

    public static Navigator with(Fragment fragment) {
        return new Navigator(null, fragment);
    }

    /** The Fragment named so (FragmentNavigator). */
    public static FragmentNavigator with(String fragmentName) {
        return new FragmentNavigator(fragmentName);
    }
}
