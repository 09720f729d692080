// Stand-in for the Kotlin Android Extensions synthetic package of layout activity_ntf_def (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.activity_ntf_def

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.ntf.R

/**
 * Every read searches again; the plugin caches each found view.
 */
val Activity.swipeLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeLayout)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
