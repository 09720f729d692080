// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

/** Router.with(name): builds the arguments and creates the Fragment registered under that name. */
public class FragmentNavigator extends BundleBuilder<FragmentNavigator> {

    private final String name;

    FragmentNavigator(String name) {
        this.name = name;
    }

    /** A new Fragment with the bundle as arguments, or null (logged) when the name is not registered. */
    public Fragment navigate() {
        Class<? extends Fragment> cls = RouterCenter.fragmentClass(name);
        if (cls == null) {
            Log.w(RouterCenter.TAG, "no fragment registered as '" + name + "' (Component.registerFragment)");
            return null;
        }
        try {
            Fragment fragment = cls.getDeclaredConstructor().newInstance();
            fragment.setArguments(new Bundle(bundle));
            return fragment;
        } catch (Exception e) {
            Log.e(RouterCenter.TAG, "cannot create fragment " + cls.getName(), e);
            return null;
        }
    }
}
