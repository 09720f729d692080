// Stand-in for the Kotlin Android Extensions synthetic package of layout college_fragment_circle (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.college_fragment_circle

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorrovio.circle.R
import com.flyco.tablayout.SlidingTabLayout

/**
 * view!! throws without a view; the plugin's property gives null.
 */
val Fragment.searchImage: ImageView get() = view!!.findViewById(R.id.searchImage)
val Fragment.viewPager: ViewPager get() = view!!.findViewById(R.id.viewPager)
val Fragment.tabLayout: SlidingTabLayout get() = view!!.findViewById(R.id.tabLayout)
