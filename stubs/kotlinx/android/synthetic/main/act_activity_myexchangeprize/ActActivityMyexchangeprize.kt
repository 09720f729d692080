// Stand-in for the Kotlin Android Extensions synthetic package of layout act_activity_myexchangeprize (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.act_activity_myexchangeprize

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrovio.act.R
import com.dorrovio.common.view.toolbar.MyToolBar

/**
 * Every read searches the view tree again; the plugin caches each found view per Activity.
 */
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.swipeLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeLayout)
