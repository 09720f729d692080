// Stand-in for the Kotlin Android Extensions synthetic package of layout user_activity_invite_view (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.user_activity_invite_view

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.dorrovio.user.R

/**
 * No view cache, unlike the plugin.
 */
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
