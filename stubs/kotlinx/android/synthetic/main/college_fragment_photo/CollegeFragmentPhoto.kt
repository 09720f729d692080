// Stand-in for the Kotlin Android Extensions synthetic package of layout college_fragment_photo (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.college_fragment_photo

import androidx.fragment.app.Fragment
import com.dorrovio.circle.R
import uk.co.senab.photoview.PhotoView

/**
 * Throws without a view; the plugin gives null.
 */
val Fragment.photoView: PhotoView get() = view!!.findViewById(R.id.photoView)
