/*
 * Lets a fling that is still running be stopped when nested scrolling arrives as non-touch input.
 * The constructor installs a drag callback and puts its own OverScroller into an inherited field
 * by reflection. On a non-touch pre-scroll, onNestedPreScroll aborts that scroller's animation if
 * it is still moving. Once the offset is back at zero it also ends the nested scroll, then hands
 * over to the parent logic.
 */
package com.dorrovio.mall.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

import app.core.common.behavior.AppBarDragCallback
import app.core.StringDecoder

import java.lang.reflect.Field

class WhlBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    @JvmField
    var scroller: OverScroller? = null

    init {
        setDragCallback(AppBarDragCallback())
        attachScroller(context)
    }

    // Swaps the inherited behaviour's scroller for our own so its fling can be stopped later.
    private fun attachScroller(cxt: Context) {
        if (scroller != null) {
            return
        }
        scroller = OverScroller(cxt)
        try {
            // Goes three levels up from the runtime class, so a subclass of WhlBehavior would
            // reach a different ancestor.
            val headerClz: Class<*>? = javaClass.superclass?.superclass?.superclass
            val field: Field = headerClz?.getDeclaredField(StringDecoder.decode("")) ?: return
            field.isAccessible = true
            field.set(this, scroller)
        } catch (e: Exception) {
        }

    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            scroller?.apply {
                if (computeScrollOffset()) {
                    abortAnimation()
                }
            }
            // At zero offset the non-touch scroll on the target is ended, so leftover fling
            // momentum stops driving it.
            if (topAndBottomOffset == 0) {
                ViewCompat.stopNestedScroll(target, type)
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }
}
