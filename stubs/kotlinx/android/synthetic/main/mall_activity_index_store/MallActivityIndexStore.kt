// Stand-in for the Kotlin Android Extensions synthetic package of layout mall_activity_index_store (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.mall_activity_index_store

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.mall.R

/**
 * Every read searches the view tree again; the plugin caches each found view per Activity.
 */
val Activity.swipeLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeLayout)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.goodScoreTv: TextView get() = findViewById(R.id.goodScoreTv)
val Activity.serverScoreTv: TextView get() = findViewById(R.id.serverScoreTv)
val Activity.logisScoreTv: TextView get() = findViewById(R.id.logisScoreTv)
