// Stand-in for the Kotlin Android Extensions synthetic package of layout activity_ntf_fans (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.activity_ntf_fans

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrovio.ntf.R

/**
 * Uncached lookup; the plugin caches found views.
 */
val Activity.swipeLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeLayout)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
