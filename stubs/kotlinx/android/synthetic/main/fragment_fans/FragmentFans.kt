// Stand-in for the Kotlin Android Extensions synthetic package of layout fragment_fans (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.fragment_fans

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrovio.R

/**
 * view!! throws without a view; the plugin gives null.
 */
val Fragment.recycler: RecyclerView get() = view!!.findViewById(R.id.recycler)
val Fragment.swipeLayout: SwipeRefreshLayout get() = view!!.findViewById(R.id.swipeLayout)
