/*
 * Copies pictures into the download folder and has the gallery index them, on an io thread,
 * without reporting a result to the caller.
 */
package app.core.common.util.share

import android.app.Activity
import app.core.common.util.FileLocator
import app.core.impl.util.ImageLoader
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** Saves pictures (URLs or local paths) to the gallery, off the main thread. Also called ImageSaver. */
object PictureSaver {

    @JvmStatic
    fun save(activity: Activity, urls: List<String>) {
        // The list is copied first, so later changes by the caller don't change what is saved. The
        // first URL that fails ends the run: its error is dropped and the URLs after it are not
        // saved.
        Observable.fromIterable(ArrayList(urls))
            .map { url ->
                val target = FileLocator.getFile(url)
                // Each picture comes from the image loader's cached file and overwrites any
                // earlier copy at the same download file; the gallery is then told about it.
                ImageLoader.cachedFile(url).copyTo(target, overwrite = true)
                FileLocator.cacheImageUrlFile(target)
                target
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * Same as save, under the name some callers use.
     */
    @JvmStatic
    fun saveImages(activity: Activity, urls: List<String>) = save(activity, urls)
}
