// Stand-in for the Kotlin Android Extensions synthetic package of layout college_activity_photo_view (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.college_activity_photo_view

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorrovio.circle.R
import com.dorrovio.circle.view.PhotoIndicator

/**
 * Every read searches again; the plugin caches each found view.
 */
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.indicator: PhotoIndicator get() = findViewById(R.id.indicator)
val Activity.showGoodsDetailTv: TextView get() = findViewById(R.id.showGoodsDetailTv)
