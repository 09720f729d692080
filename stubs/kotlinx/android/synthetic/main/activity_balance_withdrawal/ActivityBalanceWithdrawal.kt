// Stand-in for the Kotlin Android Extensions synthetic package of layout activity_balance_withdrawal (the compiler
// plugin is gone): each view the code uses, found by id on an Activity.
package kotlinx.android.synthetic.main.activity_balance_withdrawal

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import com.dorrovio.R
import com.dorrovio.common.view.toolbar.MyToolBar

/**
 * Every read runs findViewById afresh, whereas the plugin keeps a per-Activity cache of found
 * views, so only the first read searches the tree.
 */
val Activity.titleBar: MyToolBar get() = findViewById(R.id.titleBar)
val Activity.bgContainer: View get() = findViewById(R.id.bgContainer)
val Activity.moneyEdit: EditText get() = findViewById(R.id.moneyEdit)
val Activity.pfbAccountEdit: EditText get() = findViewById(R.id.pfbAccountEdit)
val Activity.pfbNameEdit: EditText get() = findViewById(R.id.pfbNameEdit)
val Activity.confirmTv: CheckedTextView get() = findViewById(R.id.confirmTv)
val Activity.errTv: TextView get() = findViewById(R.id.errTv)
val Activity.withdrawalTv: TextView get() = findViewById(R.id.withdrawalTv)
val Activity.index1MontyTv: TextView get() = findViewById(R.id.index1MontyTv)
val Activity.index2MontyTv: TextView get() = findViewById(R.id.index2MontyTv)
val Activity.index3MontyTv: TextView get() = findViewById(R.id.index3MontyTv)
val Activity.noticeTv: TextView get() = findViewById(R.id.noticeTv)
val Activity.a: TextView get() = findViewById(R.id.a)
val Activity.container: View get() = findViewById(R.id.container)
