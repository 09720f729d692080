/*
 * Serves pages from a fixed list of fragments. Titles are looked up by position, and a missing or
 * shorter title list gives a null title instead of throwing. Because this is the state adapter,
 * pages far from the current one may be destroyed, with only their saved state kept.
 */
package app.core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A ViewPager adapter over a fixed list of fragments, one page each, titled by the title at the
 * same position (for the tab strip bound to the pager). Only the current page is resumed.
 */
class ViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>?
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
