// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Router.with(name): builds the arguments for the Fragment named so. The library names fragments
 * from @FragmentAnno classes; this app marks none (its one Router.with(name) asks by a hidden name),
 * so there is nothing to create.
 */
public class FragmentNavigator extends BundleBuilder<FragmentNavigator> {

    private final String name;

    FragmentNavigator(String name) {
        this.name = name;
    }

    /** Null (logged): no fragment is named so. */
    public Fragment navigate() {
        Log.w(RouterCenter.TAG, "no fragment named '" + name + "'");
        return null;
    }
}
