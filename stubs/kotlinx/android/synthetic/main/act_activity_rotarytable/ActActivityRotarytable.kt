// Stand-in for the Kotlin Android Extensions synthetic package of layout act_activity_rotarytable (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.act_activity_rotarytable

import android.app.Activity
import android.widget.TextView
import com.dorrovio.act.R
import com.dorrovio.act.view.WheelSurfView
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.common.view.toolbar.MyToolBar

/**
 * Every read searches the view tree again; the plugin caches each found view per Activity.
 */
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.swipeLayout: SwipeLayout get() = findViewById(R.id.swipeLayout)
val Activity.wheelSurfView2: WheelSurfView get() = findViewById(R.id.wheelSurfView2)
val Activity.myprizeTv: TextView get() = findViewById(R.id.myprizeTv)
val Activity.flbTv: TextView get() = findViewById(R.id.flbTv)
val Activity.msgTv: TextView get() = findViewById(R.id.msgTv)
val Activity.freenumberTv: TextView get() = findViewById(R.id.freenumberTv)
