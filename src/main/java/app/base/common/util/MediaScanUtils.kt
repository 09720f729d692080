/*
 * Asks the system media scanner, through the app context, to index one file by its absolute path.
 * A null or missing file is ignored without error.
 */
package app.base.common.util

import android.media.MediaScannerConnection
import app.util.ResourceUtils
import java.io.File

/** Tells the media store about a saved picture so the gallery shows it. */
object MediaScanUtils {

    @JvmStatic
    fun scanFile(file: File?) {
        if (file == null || !file.exists()) {
            return
        }
        MediaScannerConnection.scanFile(ResourceUtils.getContext(), arrayOf(file.absolutePath), null, null)
    }
}
