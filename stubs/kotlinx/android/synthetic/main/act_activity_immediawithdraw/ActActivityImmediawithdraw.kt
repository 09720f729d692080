// Stand-in for the Kotlin Android Extensions synthetic package of layout act_activity_immediawithdraw (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.act_activity_immediawithdraw

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import com.dorrovio.act.R

/**
 * Every read searches the view tree again; the plugin caches each found view per Activity.
 */
val Activity.moneyEdit: EditText get() = findViewById(R.id.moneyEdit)
val Activity.cashWithdrawalCtv: CheckedTextView get() = findViewById(R.id.cashWithdrawalCtv)
val Activity.layoutHint: View get() = findViewById(R.id.layoutHint)
val Activity.allDrawTv: TextView get() = findViewById(R.id.allDrawTv)
val Activity.montyTv: TextView get() = findViewById(R.id.montyTv)
val Activity.hintMoneyTv: TextView get() = findViewById(R.id.hintMoneyTv)
