/*
 * Reads the device id from secure settings on every call, and gives an empty string when no
 * context or id is available.
 */
package app.core.impl.net

import android.provider.Settings
import app.util.ResourceUtils

/** The device's id as requests sign it (Android's ANDROID_ID, "" when unknown). */
object NetHelper {

    @JvmStatic
    fun getDeviceId(): String {
        val context = ResourceUtils.getContext() ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
