/*
 * Lets a logged-in user withdraw a balance: onStart and each successful submit fetch balance data,
 * bindData writes it to the screen and to the two string fields, and updateCheckState re-checks
 * the typed amount against those fields on every edit. The checked state of cashWithdrawalCtv
 * gates its click, which either submits the amount or opens the account manager, depending on the
 * exsitAccount value from the last response. Network errors are dropped silently.
 */
package com.dorrovio.user.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.core.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.clickDebounced
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.dorrovio.user.bean.WithDrawDataBean
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder
import app.main.common.navigation.NavigatorHolder
import app.client.common.nav.WebNavigator
import app.core.impl.util.ToastUtils
import app.core.common.util.clipboard.ClipboardHelper
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.user_activity_withdraw.*

@RouterAnno(
    path = "withdraw",
    interceptorNames = ["user.login"]
)
class WithdrawActivity : BaseAct() {
    // Held as a string so it can be put back into the edit box as-is. Replaced by each server
    // response in bindData.
    private var withdrawBalance = StringDecoder.decode("UVpfXQ==") // 可提现金额

    // Replaced by each server response in bindData, along with withdrawBalance.
    private var minWithdrawMoney = StringDecoder.decode("UVpfXQ==") // 最低提现金额

    // Unparsable text counts as 0, so blank input fails the non-blank test. With balance 100 and
    // minimum 10, typing 50 checks the button. Typing 150 unchecks it and shows a toast, once for
    // every edit while the amount stays above the balance.
    private fun updateCheckState() {
        val msg = StringDecoder.decode("icr8iPbNtub/jdDyjdzsnOzQlsz4hdTqlO3Bg/vwi9Dqgf38")
        val moneyStr = moneyEdit.text.toString()

        val money = moneyStr.toFloatOrNull() ?: 0F
        val balance = withdrawBalance.toFloatOrNull() ?: 0F
        // This local shadows the field of the same name for the rest of the method.
        val minWithdrawMoney = minWithdrawMoney.toFloatOrNull() ?: 0F

        cashWithdrawalCtv.isChecked = money <= balance && money >= minWithdrawMoney && moneyStr.isNotBlank()

        if (balance < money) {
            ToastUtils.show(msg)
        }
    }

    private fun setupToolbar() {
        titleBar.inflateMenu(R.menu.wdhistory)
        titleBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_wd_history -> {
                    NavigatorHolder.navigator
                        .openWithdrawHistory(this, 1)
                }
            }
            true
        }
        // Runs updateCheckState for every text change, including the text set by bindData and
        // allDrawTv.
        RxTextView.textChanges(moneyEdit)
            .bindUntilDestroy(this)
            .subscribe {
                moneyEdit.setTextSize(
                    if (it.isBlank()) {
                        15F
                    } else {
                        33F
                    }
                )

                // 输入变化时刷新状态
                updateCheckState()
            }
    }

    // Called from onStart and after each successful submit, so the screen is refreshed whenever it
    // returns to view.
    private fun fetchWithdrawInfo() {
        ApiClient.getInstance(UserApi::class.java)
            .getNewUserBalance()
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe({ data ->
                bindData(data.data)
            }, {
            })
    }

    private fun submitWithdraw() {
        // Sends the edit box text as typed, with no parsing. The amount limits are enforced only
        // through the checked state that gates this call.
        ApiClient.getInstance(UserApi::class.java)
            .withdrawToAlipay(
                moneyEdit.text.toString(),
                1
            )
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe({
                ToastUtils.show(StringDecoder.decode("huDchdzfue7+g/zfj+zxkeXynNTe"))
                // Reloads the balance so the fields and labels show the amount after the
                // withdrawal.
                fetchWithdrawInfo()
            }, {
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_withdraw)
        setupToolbar()

        roleDetailTv.clickDebounced {
            WebNavigator.openRoleDetail(this)
        }
        managerTv.clickDebounced {
            NavigatorHolder.navigator.openManager(this)
        }
        copyGzhTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        copyGzhTv.clickDebounced {
            val clipText = StringDecoder.decode("hcnMhPT5utnz")
            ClipboardHelper.copy(clipText)
            val tipText = StringDecoder.decode("hNDiiPveuen+gfjw")
            ToastUtils.show(tipText)
        }
        // Fills in the whole withdrawable balance and puts the cursor after it.
        allDrawTv.clickDebounced {
            moneyEdit.setText(withdrawBalance)
            moneyEdit.setSelection(withdrawBalance.length)
        }
    }

    override fun onStart() {
        super.onStart()
        fetchWithdrawInfo()
    }

    private fun bindData(body: WithDrawDataBean) {
        // Clearing the text fires the text-change handler while the fields still hold the previous
        // response. The account branch below then overwrites the checked state.
        moneyEdit.setText("")

        canWithdrawMoneyTv.text = body.getWithdrawBalance()
        lastMonthGetTv.text = body.lastMonthEstimateMoney
        thisMonthGetTv.text = body.thisMonthAlreadyMoney
        nextMonthGetTv.text = body.nextMonthEstimateMoney


        // When exsitAccount matches, the withdraw form is shown and the button starts unchecked
        // until a valid amount is typed. Otherwise the button is pre-checked, so one click reaches
        // the account manager.
        if (body.exsitAccount == StringDecoder.decode("UA==")) {
            layoutDraw.visibility = View.VISIBLE
            cashWithdrawalCtv.isChecked = false
            cashWithdrawalCtv.text = StringDecoder.decode("h/v/iv3Y")
            layoutManager.visibility = View.VISIBLE
        } else {
            layoutDraw.visibility = View.GONE
            cashWithdrawalCtv.isChecked = true
            cashWithdrawalCtv.text = StringDecoder.decode("idrRis7Gue7+g/zfgdDHkeDa")
            layoutManager.visibility = View.GONE
        }

        withdrawBalance = body.getWithdrawBalance()
        minWithdrawMoney = body.getMinWithdrawMoney()

        drawMsg.text = StringDecoder.decode("h+jvic7mue7+g/zfgOPwnc3w") + minWithdrawMoney + "元"
        hintMoneyTv.text = withdrawBalance


        // Compares the amounts as numbers, with unparsable values as 0. With a balance of 5 and a
        // minimum of 10, the hint row is hidden and drawMsg is shown.
        val withdrawBalance = withdrawBalance.toFloatOrNull() ?: 0F
        val minWithdrawMoney = minWithdrawMoney.toFloatOrNull() ?: 0F

        if (withdrawBalance < minWithdrawMoney) {
            layoutHint.visibility = View.GONE
            drawMsg.visibility = View.VISIBLE
        } else {
            layoutHint.visibility = View.VISIBLE
            drawMsg.visibility = View.GONE
        }

        // Registered again on every bindData, so the click reads the body from the latest
        // response.
        cashWithdrawalCtv.clickDebounced {
            if (cashWithdrawalCtv.isChecked) {
                if (body.exsitAccount == StringDecoder.decode("UA==")) {
                    submitWithdraw()
                } else {
                    NavigatorHolder.navigator.openManager(this)
                }
            }
        }
    }
}
