// Stand-in for the Kotlin Android Extensions synthetic package of layout mall_activity_index_special_product_list (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.mall_activity_index_special_product_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.mall.R
import com.dorrovio.mall.view.SortBar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Every read searches the view tree again; the plugin caches each found view per Activity.
 */
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.sortBar: SortBar get() = findViewById(R.id.sortBar)
val Activity.fab: FloatingActionButton get() = findViewById(R.id.fab)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.swipeLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeLayout)
