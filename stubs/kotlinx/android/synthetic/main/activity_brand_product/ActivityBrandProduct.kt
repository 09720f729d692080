// Stand-in for the Kotlin Android Extensions synthetic package of layout activity_brand_product (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.activity_brand_product

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.brand.R
import com.dorrovio.common.view.layout.SwipeLayout

/**
 * Every read searches the view tree again; the plugin caches each found view per Activity.
 */
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.swipeLayout: SwipeLayout get() = findViewById(R.id.swipeLayout)
val Activity.logoTv: ImageView get() = findViewById(R.id.logoTv)
val Activity.recommendLl: View get() = findViewById(R.id.recommendLl)
val Activity.nameTv: TextView get() = findViewById(R.id.nameTv)
val Activity.descTv: TextView get() = findViewById(R.id.descTv)
val Activity.recommendTv: TextView get() = findViewById(R.id.recommendTv)
val Activity.goStoreTv: TextView get() = findViewById(R.id.goStoreTv)
