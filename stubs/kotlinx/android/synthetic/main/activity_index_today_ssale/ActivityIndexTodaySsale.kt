// Stand-in for the Kotlin Android Extensions synthetic package of layout activity_index_today_ssale (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.activity_index_today_ssale

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.dorrovio.R
import com.dorrovio.common.view.toolbar.MyToolBar
import com.flyco.tablayout.SlidingTabLayout

/**
 * Every read searches the view tree again; the plugin caches each found view.
 */
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.tabLayout: SlidingTabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
