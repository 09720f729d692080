// Stand-in for the Kotlin Android Extensions synthetic package of layout act_activity_exchange (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.act_activity_exchange

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.act.R
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.common.view.toolbar.MyToolBar

/**
 * Each read calls findViewById again, while the plugin's property caches the found view on the
 * Activity.
 */
val Activity.swipeLayout: SwipeLayout get() = findViewById(R.id.swipeLayout)
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.roundHead: ImageView get() = findViewById(R.id.roundHead)
val Activity.recordTv: TextView get() = findViewById(R.id.recordTv)
val Activity.coinTv: TextView get() = findViewById(R.id.coinTv)
val Activity.nameTv: TextView get() = findViewById(R.id.nameTv)
