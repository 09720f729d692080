// Stand-in for the Kotlin Android Extensions synthetic package of layout user_login_bind_phone (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.user_login_bind_phone

import android.app.Activity
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import com.dorrovio.user.R

/**
 * Looks up on every read, where the plugin caches each found view.
 */
val Activity.phoneEdit: EditText get() = findViewById(R.id.phoneEdit)
val Activity.codeEdit: EditText get() = findViewById(R.id.codeEdit)
val Activity.phoneMsgTv: TextView get() = findViewById(R.id.phoneMsgTv)
val Activity.codeMsgTv: TextView get() = findViewById(R.id.codeMsgTv)
val Activity.getCodeTv: TextView get() = findViewById(R.id.getCodeTv)
val Activity.confirmTv: CheckedTextView get() = findViewById(R.id.confirmTv)
