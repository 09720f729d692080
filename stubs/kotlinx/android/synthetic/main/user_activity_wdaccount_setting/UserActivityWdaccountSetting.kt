// Stand-in for the Kotlin Android Extensions synthetic package of layout user_activity_wdaccount_setting (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.user_activity_wdaccount_setting

import android.app.Activity
import android.widget.EditText
import android.widget.CheckedTextView
import com.dorrovio.user.R

/**
 * Looks up on every read; the plugin caches views.
 */
val Activity.confirmTv: CheckedTextView get() = findViewById(R.id.confirmTv)
val Activity.alipayName: EditText get() = findViewById(R.id.alipayName)
val Activity.alipayNumber: EditText get() = findViewById(R.id.alipayNumber)
