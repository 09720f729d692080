/*
 * Shows product lists in three tabs below a toolbar. The router supplies the tag and waytitle
 * attributes, and Component.inject writes them into the fields. Injection has to run before
 * setupTitleBar reads wayTitle. Each tab holds a ProductListFragment that receives its own first
 * argument plus the shared tag, and tab titles are matched to fragments by position.
 */
package com.dorrovio.ui.activity.index

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.toolbar.MyToolBar
import com.flyco.tablayout.SlidingTabLayout
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder
import app.fragment.ProductListFragment

@RouterAnno(path = "selection_label")
class OurProductActivity : BaseAct() {

    @AttrValueAutowiredAnno("tag")
    @JvmField
    var tag: String = ""

    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    var wayTitle:String = ""

    private fun setupTitleBar() {
        findViewById<MyToolBar>(R.id.titleBar).setTitle(wayTitle)
        findViewById<MyToolBar>(R.id.titleBar).inflateMenu(R.menu.tody_ssale)
        // Every menu click is reported as handled, but only the search item opens SearchActivity.
        findViewById<MyToolBar>(R.id.titleBar).setOnMenuItemClickListener {
            if (it.itemId == R.id.action_search) {
                openActivity(SearchActivity::class.java)
            }
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index_our_product)
        // Must run before setupTitleBar, which uses the injected wayTitle.
        Component.inject(this)

        setupTitleBar()
        // The three titles line up with the three fragments below by index, so both arrays must
        // keep the same order and length.
        val titles = arrayOf(StringDecoder.decode("h8P3iN31"),StringDecoder.decode("hc7Dicv0"),StringDecoder.decode("h//TiNfyusX0"))

        val list = arrayListOf<Fragment>(
            ProductListFragment.newInstance(StringDecoder.decode("UQ=="),tag),
            ProductListFragment.newInstance(StringDecoder.decode("UA=="),tag),
            ProductListFragment.newInstance(StringDecoder.decode("Uw=="),tag)
        )

        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager),titles,this,list)
    }
}
