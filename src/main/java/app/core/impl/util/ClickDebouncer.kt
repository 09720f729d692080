/*
 * Wraps view clicks so a tap is acted on only when 500 ms have passed since the last accepted tap.
 * lastClick is a single field for the whole process, so every debounced view shares it: a tap on
 * one view right after an accepted tap on another is dropped too. Every listed form ends in
 * accept().
 */
package app.core.impl.util

import android.os.SystemClock
import android.view.View

/**
 * Click listeners that ignore repeat taps within [INTERVAL] ms. One object for every form the code
 * calls: bind/click/debounce/setOnClick/setOnClickListener/setOnDebouncedClick(view) { },
 * debounceClick(view, listener) and `ClickDebouncer.instance.debounce(view) { }`.
 */
object ClickDebouncer {
    const val INTERVAL = 500L

    private var lastClick = 0L

    @JvmStatic
    val instance: ClickDebouncer
        get() = this

    /** True when enough time has passed since the last accepted click. */
    @JvmStatic
    fun accept(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // For example, after a tap accepted at 1000 ms, a tap at 1300 is dropped without moving
        // lastClick, and a tap at 1500 is accepted.
        if (now - lastClick < INTERVAL) return false
        lastClick = now
        return true
    }

    @JvmStatic
    fun debounce(view: View, action: () -> Unit) {
        view.setOnClickListener { if (accept()) action() }
    }

    @JvmStatic
    fun bind(view: View, action: () -> Unit) = debounce(view, action)

    @JvmStatic
    fun click(view: View, action: () -> Unit) = debounce(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = debounce(view, action)

    @JvmStatic
    fun setOnClickListener(view: View, action: () -> Unit) = debounce(view, action)

    @JvmStatic
    fun setOnDebouncedClick(view: View, action: () -> Unit) = debounce(view, action)

    @JvmStatic
    fun debounceClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener { if (accept()) listener.onClick(it) }
    }
}
