/*
 * Gives each install one random id and keeps it in private preferences, so every later call, from
 * either entry point, returns the same string.
 */
package app.core.impl.util.client

import android.content.Context
import java.util.UUID

/**
 * The device value the product APIs take (deviceValue): an id made once per install and kept in
 * the app's preferences.
 */
object ClientInfoHelper {
    private const val PREFS = "client_info"
    private const val KEY = "device_value"

    @JvmStatic
    fun clientInfo(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Only the first call finds nothing stored: it makes a random UUID, returns it at once and
        // saves it in the background with apply, so later reads find it.
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }

    /** The same value, for callers that read it as DeviceId.get(context). */
    @JvmStatic
    fun get(context: Context): String = clientInfo(context)
}
