// Stand-in for the Kotlin Android Extensions synthetic package of layout college_activity_schoollist (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.college_activity_schoollist

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.circle.R
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.common.view.toolbar.MyToolBar

/**
 * Every read searches again; the plugin caches each found view.
 */
val Activity.swipeLayout: SwipeLayout get() = findViewById(R.id.swipeLayout)
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
