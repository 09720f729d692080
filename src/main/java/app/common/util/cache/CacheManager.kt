/*
 * Empties the internal cache directory, and the external one when it is available, by deleting
 * each child recursively. The directories themselves are kept.
 */
package app.common.util.cache

import app.util.ResourceUtils
import java.io.File

/** The app's file cache (its cache directories, where the image and web caches live). */
object CacheManager {
    /** Deletes everything in the app's cache directories. */
    @JvmStatic
    fun clear() {
        val context = ResourceUtils.getContext()
        // listFiles returns null for a directory it cannot read, and that directory is then
        // skipped.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach(File::deleteRecursively)
        }
    }
}
