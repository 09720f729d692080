/*
 * Shows a routed screen with a title bar and three tabs, each a ProductListFragment2 list, paged
 * by viewPager. The router's waytitle value is injected into wayTitle in onCreate and exposed
 * through source. Component.inject runs before the layout and tabs are built, so wayTitle already
 * holds the routed value when the fragments are created.
 */
package com.dorrovio.ui.activity.index

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno

import app.core.StringDecoder
import app.core.ui.activity.index.TodaySaleMenuListener
import app.fragment.ProductListFragment2

import kotlinx.android.synthetic.main.activity_index_today_ssale.*

import kotlin.jvm.JvmField

@RouterAnno(path = "today_sale")
class TodaySSaleActivity : BaseAct() {
    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    var wayTitle: String = ""

    /** Where the lists were opened from (the route's `waytitle`), read by ProductListFragment2. */
    val source: String
        get() = wayTitle

    private fun initToolbar() {
        titleBar.setTitle(getString(R.string.text_today_ssale))
        titleBar.inflateMenu(R.menu.tody_ssale)
        // The menu listener gets this activity, so menu item clicks are handled against this
        // screen.
        titleBar.setOnMenuItemClickListener(TodaySaleMenuListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Component.inject(this)
        setContentView(R.layout.activity_index_today_ssale)
        initToolbar()
        // Three tab titles, listed in the same order as the three fragments added below.
        val arr = arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )
        val fragments = arrayListOf<Fragment>()
        fragments.add(ProductListFragment2.newInstance(StringDecoder.decode("")))
        fragments.add(ProductListFragment2.newInstance(StringDecoder.decode("")))
        fragments.add(ProductListFragment2.newInstance(StringDecoder.decode("")))
        // Binds the titles and fragments to viewPager through tabLayout, with this activity passed
        // as the host.
        tabLayout.setViewPager(viewPager, arr, this, fragments)
    }
}
