/*
 * Reads this app's own version name from its PackageInfo through the application context, and
 * gives an empty string when none is set.
 */
package app.common.util

import app.util.ResourceUtils

/** The installed app's version, from the package manager. */
object AppInfo {
    @JvmStatic
    fun versionName(): String {
        val context = ResourceUtils.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
