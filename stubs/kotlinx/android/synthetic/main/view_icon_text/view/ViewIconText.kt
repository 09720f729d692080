// Stand-in for the Kotlin Android Extensions synthetic package of layout view_icon_text (the compiler
// plugin is gone): each view the code uses, found by id on a View.
package kotlinx.android.synthetic.main.view_icon_text.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrovio.R

val View.iconIv: ImageView get() = findViewById(R.id.iconIv)
val View.textTv: TextView get() = findViewById(R.id.textTv)
