/*
 * Wraps a horizontal RecyclerView that snaps to one poster per swipe and reports which poster is
 * showing.
 */
package com.dorrovio.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The invite screen's poster banner: a horizontal list that snaps one poster at a time;
 * [currentPosition] is the poster in view.
 */
class InviteBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        recyclerView.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Prefers the first fully visible item. Mid-swipe there is none (-1), so the first partly
     * visible one is used; for example, between posters 2 and 3 it gives 2, and an empty list
     * gives 0.
     */
    val currentPosition: Int
        get() = layoutManager.findFirstCompletelyVisibleItemPosition().let {
            if (it >= 0) it else maxOf(layoutManager.findFirstVisibleItemPosition(), 0)
        }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    /**
     * Gives callers the inner list directly.
     */
    fun getmRecyclerView(): RecyclerView = recyclerView
}
