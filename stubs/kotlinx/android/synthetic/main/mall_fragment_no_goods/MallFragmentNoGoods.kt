// Stand-in for the Kotlin Android Extensions synthetic package of layout mall_fragment_no_goods (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.mall_fragment_no_goods

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.R

/**
 * Throws on no view; plugin gives null.
 */
val Fragment.recycler: RecyclerView get() = view!!.findViewById(R.id.recycler)
