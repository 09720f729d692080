/*
 * Opens the gallery navigator on a copy of the given list, starting at index 0.
 */
package app.core.impl.common.storage

import android.app.Activity
import app.main.common.navigation.NavigatorHolder

/** Shows pictures (URLs or local paths) in the circle's picture viewer, from the first one. */
object ImagePreviewer {

    @JvmStatic
    fun show(activity: Activity, urls: List<String>) {
        NavigatorHolder.itemNavigator.openGallery(activity, 0, ArrayList(urls), null)
    }
}
