// Stand-in for the Kotlin Android Extensions synthetic package of layout user_activity_setting_account_romove (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.user_activity_setting_account_romove

import android.app.Activity
import android.widget.TextView
import com.dorrovio.user.R

/**
 * No view cache, unlike the plugin.
 */
val Activity.accountRemoveTv: TextView get() = findViewById(R.id.accountRemoveTv)
