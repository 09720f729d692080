/*
 * Shows the user's balance, lets them type an amount to withdraw, and marks the withdraw control
 * as checked only when that amount is allowed. Each onStart refreshes the control's label from the
 * current user and reloads the account: the balance, minimum and maximum are saved as strings and
 * then pushed into the views. From onCreate on, every change to the amount field re-checks the
 * amount against those saved strings. The saved values stay at the decoded start strings until the
 * first account response arrives.
 */
package com.dorrovio.act.activity

import android.os.Bundle
import android.view.View
import app.core.StringDecoder
import app.core.api.EveryDayApi
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.main.common.navigation.NavigatorHolder
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import com.dorrovio.act.R
import com.dorrovio.common.activity.BaseAct
import com.xiaojinzi.component.anno.RouterAnno
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.act_activity_immediawithdraw.*

@RouterAnno(path = "immediately_tx", interceptorNames = ["user.login"])
class ImmediaDrawActivity : BaseAct() {

    // Kept as strings, not numbers, so they can be shown as they came from the server; each check
    // parses them, and text that does not parse counts as 0.
    private var money = StringDecoder.decode("UVpfXQ==")
    private var minWithdrawal = StringDecoder.decode("UVpfXQ==")
    private var maxWithdrawal = StringDecoder.decode("UVpfXQ==")
    private val tipText =
        StringDecoder.decode("hczVicz1t87vjMfrgOPwkcHklu33jtLomsDegeT8i9DMj8vJi9rci9bFhu3UiM79")

    // Example with minimum 10, balance 50 and maximum 40. Typing 30 checks the control; 5 unchecks
    // it; 60 unchecks it and shows both toasts. If the balance is below the minimum, the range is
    // empty and the control never gets checked.
    private fun checkWithdrawAmount() {
        val tipTxt = StringDecoder.decode("icr8iPbNtub/jdDyjMDGkNXjl9XGiMz5XofG04jz4ovl2Lff/YH3yg==")
        val enteredAmount = moneyEdit.text.toString().toFloatOrNull() ?: 0f
        val currentMoney = money.toFloatOrNull() ?: 0f
        val minAmount = minWithdrawal.toFloatOrNull() ?: 0f
        val maxAmount = maxWithdrawal.toFloatOrNull() ?: 0f

        // An empty field or text that does not parse gives 0, which always unchecks the control,
        // even when the minimum is 0.
        if (enteredAmount == 0f) {
            cashWithdrawalCtv.isChecked = false
        } else {
            cashWithdrawalCtv.isChecked = enteredAmount in minAmount..currentMoney
        }
        if (currentMoney < enteredAmount) ToastUtils.shortToast(tipTxt)
        // The maximum is not part of the range check, so an amount above the maximum but within
        // the balance stays checked and only shows this toast.
        if (enteredAmount > maxAmount) ToastUtils.shortToast(StringDecoder.decode("h+jvhNjwuu7Bgv3/jurR") + "${maxAmount}元")
    }

    // Called after each account load, so the click handler is set again each time; the handler
    // reads money when clicked, so it always fills in the latest balance.
    private fun updateDisplay() {
        allDrawTv.setClickDebounced {
            moneyEdit.setText(money)
            // Puts the cursor after the inserted text; the text change then runs
            // checkWithdrawAmount.
            moneyEdit.setSelection(money.length)
        }

        val currentMoney = money.toFloatOrNull() ?: 0f
        val minAmount = minWithdrawal.toFloatOrNull() ?: 0f
        // INVISIBLE keeps the layout's space, so the screen does not shift when the balance falls
        // below the minimum.
        layoutHint.visibility = if (currentMoney < minAmount) View.INVISIBLE else View.VISIBLE

        montyTv.text = "¥$money"
        hintMoneyTv.text = money
    }

    private fun loadUserAccount() {
        ApiClient.getApi(EveryDayApi::class.java)
            .everyAccount()
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe({
                // Both the success and error callbacks hide the loading indicator; if data is
                // null, the old values stay in place.
                dismissLoading()
                it.data?.let { value ->
                    money = value.money
                    maxWithdrawal = value.maxWithdrawal
                    minWithdrawal = value.minWithdrawal
                    updateDisplay()
                    moneyEdit.hint = StringDecoder.decode("h+jvic7mue7+g/zf") + "${minWithdrawal}元"
                }
            }, {
                dismissLoading()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_activity_immediawithdraw)

        RxTextView.textChanges(moneyEdit)
            .bindUntilDestroy(this)
            .subscribe {
                // A smaller size while the hint is showing, a larger one for a typed amount.
                moneyEdit.textSize = if (it.isBlank()) 14f else 26f
                checkWithdrawAmount()
            }

        initViews()

        cashWithdrawalCtv.setClickDebounced {
            // Clicks act only when the amount check has passed; a user with no mobile number is
            // sent to login.
            if (cashWithdrawalCtv.isChecked) {
                UserManager.instance.currentUser()?.let {
                    if (it.mobile.isNullOrBlank()) {
                        NavigatorHolder.instance.loginNavigator().openLogin(this@ImmediaDrawActivity)
                    }
                }
            }
        }
    }

    // Runs each time the screen becomes visible, so after returning from login both the label and
    // the balance are refreshed.
    override fun onStart() {
        super.onStart()
        UserManager.instance.currentUser()?.let {
            cashWithdrawalCtv.text = if (it.mobile.isNullOrEmpty())
                StringDecoder.decode("hs/+iN3yuejlgu7VjNrPkNDMlefPhuDU")
            else StringDecoder.decode("hMrBiczJue7+g/zf")
        }
        loadUserAccount()
    }
}
