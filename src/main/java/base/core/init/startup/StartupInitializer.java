/*
 * init has one step, handing the Application to ResourceUtils.setContext; the private constructor
 * keeps the class static-only.
 */
package base.core.init.startup;

import android.app.Application;

import app.util.ResourceUtils;

/**
 * Start-up work run in every process of the app: the resource helpers get the application
 * context before any SDK start-up reads them.
 */
public final class StartupInitializer {

    private StartupInitializer() {
    }

    public static void init(Application application) {
        ResourceUtils.setContext(application);
    }
}
