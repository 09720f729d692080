/*
 * Adds a SlidingTabLayout binding that takes a FragmentManager chosen by the caller. It installs a
 * pager adapter over the given fragments, then binds the tabs to that pager.
 */
package app.core.common.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout

/**
 * Binds [viewPager] to the given [fragments], hosted by [fragmentManager] (e.g. a fragment's
 * childFragmentManager), and shows one tab per title. The served FlycoTabLayout only takes a
 * FragmentActivity for this.
 */
fun SlidingTabLayout.setViewPager(
    viewPager: ViewPager,
    titles: Array<out String?>,
    fragmentManager: FragmentManager,
    fragments: ArrayList<Fragment>
) {
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below RESUMED, so only the
    // visible page gets onResume.
    viewPager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

        // A page with no matching title gets a null title instead of an index error.
        override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
    }
    // The tabs are bound only after the adapter is installed, so they are built from the pager's
    // pages.
    setViewPager(viewPager, titles)
}
