/*
 * Gives every RecyclerView item the same inset on all four sides, so the gaps between items and at
 * the edges come from one size.
 */
package app.core.impl.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Grid spacing for the product lists: the given space (px) around each item. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half, so with space 10 two neighbours are 10 px apart and the outer edges
        // get 5; with an odd 9 each side gets 4.
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}
