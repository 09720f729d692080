/*
 * Serves a fixed list of prebuilt views as pages. Each page object is the view itself: it is added
 * to the pager when needed and removed when the pager drops it, and an identity comparison links
 * each page to its view.
 */
package app.core.circle.rxerror

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pager over a fixed list of views: the pages of the circle feed's first-use guide. */
class GuidePagerAdapter(private val views: List<View>, private val context: Context) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
