/*
 * Sets the process-wide current activity when it is still empty.
 */
package app.core.service.start.setup

import android.app.Activity
import com.dorrovio.common.ApplicationContext

/**
 * Start-up work done when the home screen is created: it becomes the current activity at once,
 * so code reached before its first resume finds it.
 */
object AppInitializer {

    @JvmStatic
    fun initialize(activity: Activity) {
        // Only an empty slot is filled, so an activity already recorded is never replaced.
        if (ApplicationContext.currentActivity == null) {
            ApplicationContext.currentActivity = activity
        }
    }
}
