// Stand-in for the Kotlin Android Extensions synthetic package of layout fragment_historical_search (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.fragment_historical_search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorrovio.R

/**
 * view!! throws when the Fragment has no view; the plugin's property gives null instead.
 */
val Fragment.deleteIv: ImageView get() = view!!.findViewById(R.id.deleteIv)
val Fragment.topView: View get() = view!!.findViewById(R.id.topView)
val Fragment.flowLayout: ViewGroup get() = view!!.findViewById(R.id.flowLayout)
val Fragment.flowLayoutHost: ViewGroup get() = view!!.findViewById(R.id.flowLayoutHost)
