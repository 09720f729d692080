/*
 * Applies one window setting that the home screen needs; call it with the home activity.
 */
package app.core.common.util.helper.main

import android.app.Activity
import android.view.WindowManager

/**
 * Window set-up of the home screen: the soft keyboard is laid over the tabs instead of pushing
 * the bottom bar up.
 */
object MainHelper {

    @JvmStatic
    fun setup(activity: Activity) {
        // Pan mode shifts the window content to keep the focused field visible, instead of
        // resizing the layout.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
