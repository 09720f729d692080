/*
 * Loads images with Glide into ImageViews and list-holder views, downloads them into Glide's disk
 * cache as files, and measures or clears caches. The ImageView methods return early on a null
 * view. Otherwise they hand the url to Glide bound to that view, differing only in transformation:
 * none, centre crop, circle crop or cross-fade. Holder methods look up the view by id and return
 * the holder. cachedFile blocks, so downloadFile wraps it in a Flowable that runs only when
 * subscribed.
 */
package app.core.impl.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import app.core.impl.ui.strikeThrough
import app.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.Flowable
import java.io.File

/**
 * Image loading over Glide: into an ImageView (plain, cropped, round avatar, fading in), into a
 * BaseViewHolder's view by id, and downloads to Glide's disk cache as files. One object for every
 * ImageLoader form the code calls; the view and holder extensions in app.core.impl.ui use it too.
 */
object ImageLoader {

    @JvmStatic
    fun load(url: String?, view: ImageView?) {
        view ?: return
        // Glide.with(view) ties the request to the view's host lifecycle. into(view) cancels any
        // earlier request on that view, so a recycled list row shows only its latest url.
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun loadImage(url: String?, view: ImageView?) = load(url, view)

    @JvmStatic
    fun loadNormalImage(url: String?, view: ImageView?) = load(url, view)

    @JvmStatic
    fun displayDefault(url: String?, view: ImageView?) = load(url, view)

    @JvmStatic
    fun loadThumb(url: String?, view: ImageView?) = load(url, view)

    @JvmStatic
    fun displayWithFade(url: String?, view: ImageView?) {
        view ?: return
        Glide.with(view).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(view)
    }

    @JvmStatic
    fun loadCropped(url: String?, view: ImageView?) {
        view ?: return
        Glide.with(view).load(url).centerCrop().into(view)
    }

    @JvmStatic
    fun loadAvatar(url: String?, view: ImageView?) {
        view ?: return
        Glide.with(view).load(url).circleCrop().into(view)
    }

    /** Clips the view to rounded corners of [radiusDp] dp. */
    @JvmStatic
    fun setCorner(view: View?, radiusDp: Float) {
        view ?: return
        // Converts dp to pixels: 8 dp at density 2.0 gives a 16 px radius.
        val radius = radiusDp * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The outline uses the view's current width and height each time it is rebuilt, so
                // the corners follow size changes.
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // Without clipToOutline the outline only shapes shadows; this line makes drawing clip to
        // the rounded rect.
        view.clipToOutline = true
    }

    /** Downloads [url] (or reads a local path) into Glide's cache and returns the file; blocking. */
    @JvmStatic
    fun cachedFile(url: String?): File =
        Glide.with(ResourceUtils.getContext()).downloadOnly().load(url).submit().get()

    /** The cached file of [url] as a one-item Flowable, fetched when subscribed. */
    @JvmStatic
    fun downloadFile(url: String?): Flowable<File> = Flowable.fromCallable { cachedFile(url) }

    @JvmStatic
    fun single(url: String?): Flowable<File> = downloadFile(url)

    @JvmStatic
    fun loadImage(holder: BaseViewHolder, id: Int, url: String?): BaseViewHolder {
        load(url, holder.getView<ImageView>(id))
        return holder
    }

    @JvmStatic
    fun loadThumbnail(holder: BaseViewHolder, id: Int, url: String?): BaseViewHolder = loadImage(holder, id, url)

    @JvmStatic
    fun strikeThrough(holder: BaseViewHolder, id: Int): BaseViewHolder {
        holder.getView<TextView>(id)?.strikeThrough()
        return holder
    }

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) {
        ClickDebouncer.debounceClick(view, listener)
    }

    /** The size of the app's caches (images and web pages live there), as "x.xxM". */
    @JvmStatic
    fun getCacheSize(context: android.content.Context): String {
        // Sums the lengths of all files under the internal cache directory and, when present, the
        // external one; listOfNotNull drops a null external directory.
        val bytes = listOfNotNull(context.cacheDir, context.externalCacheDir)
            .sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        // For example, 1,572,864 bytes is 1.5 MiB and gives "1.50M". Locale.ROOT keeps the decimal
        // point a dot in any device language.
        return String.format(java.util.Locale.ROOT, "%.2fM", bytes / 1024.0 / 1024.0)
    }

    /** Drops the images Glide holds in memory (called after the cache files are cleared). */
    @JvmStatic
    fun showToast() {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(ResourceUtils.getContext()).clearMemory()
    }
}
