// Stand-in for the Kotlin Android Extensions synthetic package of layout view_sortbar_vipcontribute (the compiler
// plugin is gone): each view the code uses, found by id on a View.
package kotlinx.android.synthetic.main.view_sortbar_vipcontribute.view

import android.view.View
import android.widget.RadioButton
import com.dorrovio.R

val View.personRb: RadioButton get() = findViewById(R.id.personRb)
val View.newRb: RadioButton get() = findViewById(R.id.newRb)
val View.teamRb: RadioButton get() = findViewById(R.id.teamRb)
