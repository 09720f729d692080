// Stand-in for the Kotlin Android Extensions synthetic package of layout user_fragment_invite_view (the compiler
// plugin is gone): each view the code uses, found by id on a Fragment (through its view).
package kotlinx.android.synthetic.main.user_fragment_invite_view

import androidx.fragment.app.Fragment
import com.dorrovio.user.R
import uk.co.senab.photoview.PhotoView

/**
 * Throws on no view; plugin gives null.
 */
val Fragment.photoView: PhotoView get() = view!!.findViewById(R.id.photoView)
