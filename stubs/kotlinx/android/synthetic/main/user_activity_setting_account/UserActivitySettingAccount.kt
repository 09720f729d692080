// Stand-in for the Kotlin Android Extensions synthetic package of layout user_activity_setting_account (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.user_activity_setting_account

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dorrovio.user.R

/**
 * Calls findViewById on every read, where the plugin caches each view.
 */
val Activity.accountRemoveTv: TextView get() = findViewById(R.id.accountRemoveTv)
val Activity.phoneTv: TextView get() = findViewById(R.id.phoneTv)
val Activity.wxNumberTv: TextView get() = findViewById(R.id.wxNumberTv)
val Activity.tbApproveTv: TextView get() = findViewById(R.id.tbApproveTv)
val Activity.phoneView: View get() = findViewById(R.id.phoneView)
val Activity.wxNumberView: View get() = findViewById(R.id.wxNumberView)
val Activity.tbAuthorizationView: View get() = findViewById(R.id.tbAuthorizationView)
