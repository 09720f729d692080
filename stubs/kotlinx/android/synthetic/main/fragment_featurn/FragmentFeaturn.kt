// Stand-in for the Kotlin Android Extensions synthetic package of layout fragment_featurn (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.fragment_featurn

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.circle.R
import com.dorrovio.common.view.layout.SwipeLayout

/**
 * view!! throws without a view; the plugin gives null.
 */
val Fragment.recycler: RecyclerView get() = view!!.findViewById(R.id.recycler)
val Fragment.swipeLayout: SwipeLayout get() = view!!.findViewById(R.id.swipeLayout)
