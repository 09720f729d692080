/*
 * Keeps one spin counter in private preferences.
 */
package app.core.feature.store

import android.content.Context
import app.util.ResourceUtils

/** How many wheel spins the user has used (RotaryTableActivity), kept in the app's preferences. */
object SpinRecord {
    private fun prefs() = ResourceUtils.getContext().getSharedPreferences("spin_record", Context.MODE_PRIVATE)

    /**
     * Every read and write goes to the preferences, and a read gives 0 when nothing is stored.
     * apply writes in the background, but later reads see the new value at once.
     */
    var count: Int
        get() = prefs().getInt("count", 0)
        set(value) = prefs().edit().putInt("count", value).apply()
}
