// Stand-in for the Kotlin Android Extensions synthetic package of layout user_activity_withdraw (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.user_activity_withdraw

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.user.R

/**
 * Each read calls findViewById again, whereas the plugin caches the views it finds per Activity,
 * so repeated reads here repeat the lookup.
 */
val Activity.moneyEdit: EditText get() = findViewById(R.id.moneyEdit)
val Activity.cashWithdrawalCtv: CheckedTextView get() = findViewById(R.id.cashWithdrawalCtv)
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.roleDetailTv: TextView get() = findViewById(R.id.roleDetailTv)
val Activity.managerTv: TextView get() = findViewById(R.id.managerTv)
val Activity.copyGzhTv: TextView get() = findViewById(R.id.copyGzhTv)
val Activity.allDrawTv: TextView get() = findViewById(R.id.allDrawTv)
val Activity.canWithdrawMoneyTv: TextView get() = findViewById(R.id.canWithdrawMoneyTv)
val Activity.lastMonthGetTv: TextView get() = findViewById(R.id.lastMonthGetTv)
val Activity.thisMonthGetTv: TextView get() = findViewById(R.id.thisMonthGetTv)
val Activity.nextMonthGetTv: TextView get() = findViewById(R.id.nextMonthGetTv)
val Activity.drawMsg: TextView get() = findViewById(R.id.drawMsg)
val Activity.hintMoneyTv: TextView get() = findViewById(R.id.hintMoneyTv)
val Activity.layoutDraw: View get() = findViewById(R.id.layoutDraw)
val Activity.layoutManager: View get() = findViewById(R.id.layoutManager)
val Activity.layoutHint: View get() = findViewById(R.id.layoutHint)
