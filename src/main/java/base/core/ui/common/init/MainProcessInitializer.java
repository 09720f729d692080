/*
 * The foreground subscription is made first and never disposed, so it lasts for the process but
 * sees only events sent after init. EventSender gets the application context before its cache
 * check starts for the current uid. AppBootstrap is initialized last.
 */
package base.core.ui.common.init;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import com.dorrovio.common.ApplicationContext;

import app.bootstrap.AppBootstrap;
import app.core.impl.util.AppConfig;
import app.track.cache.EventSender;
import base.core.ui.common.event.AppStateBus;

/**
 * Start-up work of the main process only: when the app comes back to the foreground, the
 * activity in front becomes the current activity at once; the tracking cache is checked and the
 * reporting SDK set up.
 */
public final class MainProcessInitializer {

    private MainProcessInitializer() {
    }

    public static void init(Application application) {
        AppStateBus.ForegroundSubject.get().subscribe((Pair<Activity, Boolean> pair) ->
                ApplicationContext.currentActivity = pair.first);
        EventSender.setContext(application);
        EventSender.startCacheCheck(AppConfig.instance.getUid());
        AppBootstrap.getInstance().init(application);
    }
}
