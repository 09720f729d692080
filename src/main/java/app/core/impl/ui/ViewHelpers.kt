/*
 * Provides Kotlin extension and top-level wrappers for views and list holders over ClickDebouncer
 * and ImageLoader, plus strike-through text and date text. Click forms all end in
 * ClickDebouncer.debounce or debounceClick. Image forms end in ImageLoader's load, loadCropped or
 * loadAvatar. Holder forms look up the view by id and return the same holder so calls chain. The
 * file's JVM name is fixed so Java callers use ViewHelpers.
 */
@file:JvmName("ViewHelpers")

package app.core.impl.ui

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.impl.util.ClickDebouncer
import app.core.impl.util.ImageLoader
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * View and holder helpers written once: debounced clicks, image loading into an ImageView or a
 * BaseViewHolder's view (returning the holder for chaining), strike-through price text and the
 * created-at date text. Every extension and top-level form the code calls.
 */

// ---- debounced clicks ----

fun View.setClickDebounced(action: () -> Unit) = ClickDebouncer.debounce(this, action)

@JvmName("setClickDebouncedOn")
fun setClickDebounced(view: View, action: () -> Unit) = ClickDebouncer.debounce(view, action)

fun View.setOnClickDebounced(action: () -> Unit) = ClickDebouncer.debounce(this, action)

fun View.clickDebounced(action: () -> Unit) = ClickDebouncer.debounce(this, action)

fun View.onClick(action: () -> Unit) = ClickDebouncer.debounce(this, action)

/**
 * Here the listener receives the clicked view, unlike the lambda forms.
 */
fun View.onClick(listener: View.OnClickListener) = ClickDebouncer.debounceClick(this, listener)

fun View.setOnClick(action: () -> Unit) = ClickDebouncer.debounce(this, action)

fun View.setOnClick(listener: View.OnClickListener) = ClickDebouncer.debounceClick(this, listener)

@JvmName("setOnClickOn")
fun setOnClick(view: View, action: () -> Unit) = ClickDebouncer.debounce(view, action)

// ---- images into an ImageView ----

fun ImageView.loadImage(url: String?) = ImageLoader.load(url, this)

@JvmName("loadImageInto")
fun loadImage(view: ImageView, url: String?) = ImageLoader.load(url, view)

fun ImageView.loadThumb(url: String?) = ImageLoader.load(url, this)

fun ImageView.loadImageCropped(url: String?) = ImageLoader.loadCropped(url, this)

fun ImageView.loadAvatar(url: String?) = ImageLoader.loadAvatar(url, this)

fun ImageView.loadAvatarDefault(url: String?) = ImageLoader.loadAvatar(url, this)

// ---- images into a holder's view ----

fun BaseViewHolder.loadHolderImage(id: Int, url: String?): BaseViewHolder = ImageLoader.loadImage(this, id, url)

@JvmName("loadHolderImageOf")
fun loadHolderImage(holder: BaseViewHolder, id: Int, url: String?): BaseViewHolder = ImageLoader.loadImage(holder, id, url)

fun BaseViewHolder.loadHolderThumb(id: Int, url: String?): BaseViewHolder = ImageLoader.loadImage(this, id, url)

fun BaseViewHolder.loadImage(id: Int, url: String?): BaseViewHolder = ImageLoader.loadImage(this, id, url)

/**
 * The ImageView form of loadAvatar returns nothing, so the holder is returned explicitly to keep
 * chaining.
 */
fun BaseViewHolder.loadHolderAvatar(id: Int, url: String?): BaseViewHolder {
    ImageLoader.loadAvatar(url, getView<ImageView>(id))
    return this
}

fun BaseViewHolder.loadAvatar(id: Int, url: String?): BaseViewHolder = loadHolderAvatar(id, url)

// ---- strike-through ----

fun TextView.strikeThrough() {
    // OR adds strike-through while keeping any flags already set, so a second call changes
    // nothing. invalidate redraws the view with the changed paint.
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    paint.isAntiAlias = true
    invalidate()
}

fun strikeThroughText(view: TextView) = view.strikeThrough()

fun BaseViewHolder.strikeThroughHolderText(id: Int): BaseViewHolder {
    // The ?. skips a missing view, and the holder is still returned.
    getView<TextView>(id)?.strikeThrough()
    return this
}

fun BaseViewHolder.strikeThrough(id: Int): BaseViewHolder = strikeThroughHolderText(id)

fun BaseViewHolder.strikeThroughAt(id: Int): BaseViewHolder = strikeThroughHolderText(id)

// ---- dates ----

/** Seconds-or-millis timestamp as "yyyy-MM-dd HH:mm". */
fun Long.createdAt(): String {
    // Values below 100000000000 are taken as seconds. For example, 1,700,000,000 becomes
    // 1,700,000,000,000 ms, while a millisecond value passes through unchanged. The text follows
    // the device's locale and time zone.
    val millis = if (this < 100000000000L) this * 1000 else this
    return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))
}
