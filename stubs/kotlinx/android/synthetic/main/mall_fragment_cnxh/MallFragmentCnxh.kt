// Stand-in for the Kotlin Android Extensions synthetic package of layout mall_fragment_cnxh (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.mall_fragment_cnxh

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.mall.R

/**
 * Throws when there is no view; the plugin returns null.
 */
val Fragment.recycler: RecyclerView get() = view!!.findViewById(R.id.recycler)
val Fragment.swipeLayout: SwipeLayout get() = view!!.findViewById(R.id.swipeLayout)
