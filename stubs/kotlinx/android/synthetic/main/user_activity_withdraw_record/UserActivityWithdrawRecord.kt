// Stand-in for the Kotlin Android Extensions synthetic package of layout user_activity_withdraw_record (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.user_activity_withdraw_record

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.dorrovio.user.R
import com.flyco.tablayout.SlidingTabLayout

/**
 * No view cache, unlike the plugin's.
 */
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.tabLayout: SlidingTabLayout get() = findViewById(R.id.tabLayout)
