/*
 * Handles the today's-sale toolbar menu by opening the search screen.
 */
package app.core.ui.activity.index

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dorrovio.R
import com.dorrovio.ui.activity.index.SearchActivity

/**
 * The today's-sale toolbar menu: its search item opens the search screen, as the same menu does
 * on OurProductActivity.
 */
class TodaySaleMenuListener(private val activity: Activity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the search item starts anything.
        if (item.itemId == R.id.action_search) {
            activity.startActivity(Intent(activity, SearchActivity::class.java))
        }
        // Every item is reported as handled, including ones that are not search, so none reach
        // another handler.
        return true
    }
}
