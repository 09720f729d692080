// Stand-in for the Kotlin Android Extensions synthetic package of layout user_fragment_income_report (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.user_fragment_income_report

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.user.R

/**
 * Throws on no view, where the plugin returns null; lookups aren't cached.
 */
val Fragment.swipeLayout: SwipeLayout get() = view!!.findViewById(R.id.swipeLayout)
val Fragment.incomeTv: TextView get() = view!!.findViewById(R.id.incomeTv)
val Fragment.myRecycler: RecyclerView get() = view!!.findViewById(R.id.myRecycler)
val Fragment.teamRecycler: RecyclerView get() = view!!.findViewById(R.id.teamRecycler)
