// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl.application;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the names of the modules the app registers. The original library loaded generated module
 * classes here; this stand-in has none (routes come from the activities' @RouterAnno at runtime),
 * so it only records the names.
 */
public final class ModuleManager {

    private static final ModuleManager INSTANCE = new ModuleManager();

    private final Set<String> modules = new LinkedHashSet<>();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerArr(String... names) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (name != null && modules.add(name)) {
                Log.d("Component", "module registered: " + name);
            }
        }
    }

}
