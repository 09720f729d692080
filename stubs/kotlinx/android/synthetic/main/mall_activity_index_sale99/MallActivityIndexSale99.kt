// Stand-in for the Kotlin Android Extensions synthetic package of layout mall_activity_index_sale99 (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.mall_activity_index_sale99

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.mall.R
import com.flyco.tablayout.SlidingTabLayout

/**
 * Every read searches again; the plugin caches each found view.
 */
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.tabLayout: SlidingTabLayout get() = findViewById(R.id.tabLayout)
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
