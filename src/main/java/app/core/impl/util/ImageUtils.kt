/*
 * Builds poster PNG paths in a "poster" cache folder and writes bitmaps to them.
 */
package app.core.impl.util

import android.graphics.Bitmap
import app.util.ResourceUtils
import java.io.File
import java.io.FileOutputStream

/** Where the invite posters are cached, and saving a drawn poster there. */
object ImageUtils {

    /** The cached poster for a background image and a phone: one file name per pair, under the app's cache. */
    @JvmStatic
    fun getPortraitPoresterPath(srcPath: String?, mobile: String?): String? {
        val dir = File(ResourceUtils.getContext().cacheDir, "poster")
        dir.mkdirs()
        // The same source and phone always hash to the same name. toUInt keeps the hex unsigned,
        // so a hash of -1 becomes "ffffffff".
        val name = ((srcPath ?: "") + "|" + (mobile ?: "")).hashCode().toUInt().toString(16)
        return File(dir, "$name.png").absolutePath
    }

    /** The small (shown) version of a poster path. */
    @JvmStatic
    fun getThumb(path: String?): String? = path?.let { it.substringBeforeLast('.') + "_thumb.png" }

    /** Writes the bitmap as PNG to the path; false if it could not be written. */
    @JvmStatic
    fun save(bitmap: Bitmap, path: String): Boolean = try {
        File(path).parentFile?.mkdirs()
        // use closes the stream even if compress throws, and the result is compress's own success
        // flag.
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: java.io.IOException) {
        false
    }
}
