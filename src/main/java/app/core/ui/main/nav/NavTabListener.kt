/*
 * Routes bottom bar tab selections to MainActivity.
 */
package app.core.ui.main.nav

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.dorrovio.ui.activity.start.MainActivity

/**
 * The home bar's tab listener: a selected tab is shown by MainActivity's tab switch, and then
 * becomes the current tab.
 */
class NavTabListener(private val activity: MainActivity) : BottomNavigationBar.SimpleOnTabSelectedListener() {

    override fun onTabSelected(position: Int) {
        // The fragment is switched before the current tab is recorded, so the tab is recorded only
        // after its page is shown.
        activity.switchFragment(position)
        activity.setCurrentTab(position)
    }
}
