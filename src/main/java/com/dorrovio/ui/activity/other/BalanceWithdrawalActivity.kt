/*
 * Shows a withdrawal screen that runs one of two flows, chosen by withdrawType. onCreate injects
 * the route attribute, sets up the layout for the chosen flow, and starts loading the server data
 * that sets balance and minWithdraw. Three text observers call updateConfirmState, which compares
 * the typed amount with those two fields and toggles confirmTv. A confirm click requests a verify
 * code, then opens WithdrawDialog; the dialog's listener sends a signed request and reloads the
 * data.
 */
package com.dorrovio.ui.activity.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct
import com.jakewharton.rxbinding3.widget.textChanges
import com.weltetia.jdma.entrance.Md5Encrypt
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno

import app.core.StringDecoder
import app.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.net.NetHelper
import app.main.common.navigation.NavigatorHolder
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.util.AppConfig
import app.core.impl.util.ClickDebouncer
import app.util.DisplayUtils
import app.core.impl.util.TextBuilder
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.core.module.dialog.WithdrawDialog
import kotlinx.android.synthetic.main.activity_balance_withdrawal.*

import kotlin.jvm.JvmField

/**
 * Withdraws the balance, or the HongBao money when [withdrawType] is 2.
 */
@RouterAnno(
    host = "user",
    path = "balance_withdrawal",
    interceptorNames = ["user.login"]
)
class BalanceWithdrawalActivity : BaseAct() {

    /**
     * Filled by Component.inject from the "type" attribute and defaults to 1. Only the value 2
     * selects the HongBao flow; every other value takes the balance flow.
     */
    @JvmField
    @AttrValueAutowiredAnno("type")
    var withdrawType = 1

    /**
     * Both values stay at 0 and 10 until a response arrives, so confirmTv cannot be checked before
     * then: balance 0 is below minWithdraw 10.
     */
    var balance = 0f
    var minWithdraw = 10f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_balance_withdrawal)
        // Must run before the withdrawType checks below, or they would always see the default 1.
        Component.inject(this)
        titleBar.setTitle(
            if (withdrawType == 2)
                StringDecoder.decode("hs7NiP/tue7+g/zf")
            else
                StringDecoder.decode("hcn2hNH1ue7+g/zf")
        )
        // Flow 2 hides container and uses a fixed 190dp background height.
        if (withdrawType == 2) {
            a.text = StringDecoder.decode("hPvAi/z4uO/eg8jNjOjk")
            container.visibility = View.GONE
            bgContainer.setBackgroundResource(R.drawable.balance_bg)
            bgContainer.layoutParams.height = DisplayUtils.dp2px(this, 190f)
        }
        setupToolbar()
        showLoading()
        loadBalanceData()
        // RxBinding's textChanges emits the current text on subscribe, so updateConfirmState also
        // runs once for each field here.
        moneyEdit.textChanges()
            .bindUntilDestroy(this)
            .subscribe({
                moneyEdit.textSize = if (it.isBlank()) 14f else 26f
                updateConfirmState()
            }, { it.printStackTrace() })
        pfbAccountEdit.textChanges()
            .bindUntilDestroy(this)
            .subscribe({
                updateConfirmState()
            })
        pfbNameEdit.textChanges()
            .bindUntilDestroy(this)
            .subscribe({
                updateConfirmState()
            })
        // ClickDebouncer limits rapid repeat taps from starting more than one verify-code request.
        ClickDebouncer.bind(confirmTv) {
            onConfirmClick()
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    /**
     * Recomputes confirmTv from the amount, account and name. Example: balance 50 and minimum 10
     * with both text fields filled gives checked for 30 and unchecked for 60, and only 60 shows
     * errTv. An amount of 5 hides errTv but stays unchecked.
     */
    private fun updateConfirmState() {
        val moneyTxt = moneyEdit.text.toString().let {
            if (it.isBlank())
                StringDecoder.decode("UQ==")
            else
                it
        }
        // An amount with the decoded prefix gets a leading "0" so that toFloat receives a leading
        // digit.
        val v = if (moneyTxt.startsWith(StringDecoder.decode("Tw=="))) {
            "0$moneyTxt"
        } else {
            moneyTxt
        }.toFloat()
        val account = pfbAccountEdit.text.toString()
        val name = pfbNameEdit.text.toString()
        errTv.visibility = if (v <= balance) View.INVISIBLE else View.VISIBLE
        confirmTv.isChecked =
            balance >= minWithdraw && v >= minWithdraw && v <= balance && account.isNotBlank() && name.isNotBlank()
    }

    private fun setupToolbar() {
        titleBar.inflateMenu(R.menu.recode)
        titleBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_recode) {
                // Always passes 2, whatever withdrawType is.
                NavigatorHolder.get().openRecord(this, 2)
            }
            true
        }
    }

    private fun loadBalanceData() {
        if (withdrawType == 2) {
            requestHongBaoInfo()
        } else {
            requestWithdrawInfo()
        }
    }

    /**
     * A null data leaves balance, minWithdraw and every view unchanged.
     */
    private fun requestWithdrawInfo() {
        ApiClient.create(UserApi::class.java).getBalanceWithdraw()
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe({ bean ->
                hideLoading()
                val data = bean.data
                if (data != null) {
                    balance = data.moneyBanlance.toFloat()
                    withdrawalTv.text = TextBuilder.create(StringDecoder.decode("o9E="))
                        .setRelativeSize(0.6f)
                        .append(data.moneyBanlance)
                        .build()
                    index1MontyTv.text = TextBuilder.create(StringDecoder.decode("o9E="))
                        .append(data.moneyLastMonth)
                        .build()
                    index2MontyTv.text = TextBuilder.create(StringDecoder.decode("o9E="))
                        .append(data.moneyCurrentMonth)
                        .build()
                    index3MontyTv.text = TextBuilder.create(StringDecoder.decode("o9E="))
                        .append(data.moneyNotWithdraw)
                        .build()
                    // The minimum comes from the server and is also appended to the amount hint.
                    minWithdraw = data.minWithdrawMoney.toFloat()
                    moneyEdit.hint = StringDecoder.decode("h+jvic7mue7+g/zfgOPwnc3wU6r6") + data.minWithdrawMoney
                    val noticeBuilder = StringBuilder()
                    // Each piece from splitting on the decoded separator goes on its own line of
                    // noticeTv.
                    data.pageWithdrawDescription.split(StringDecoder.decode("Qg=="))
                        .forEach {
                            noticeBuilder.append(it)
                            noticeBuilder.appendLine()
                        }
                    noticeTv.text = noticeBuilder
                }
            }, {
                hideLoading()
            })
    }

    /**
     * Fills only withdrawalTv, the hint and the notice. The three month fields keep their layout
     * values.
     */
    private fun requestHongBaoInfo() {
        ApiClient.create(UserApi::class.java).getHongBaoWithdraw()
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe({ bean ->
                hideLoading()
                val data = bean.data
                balance = data.moneyHongBao.toFloat()
                withdrawalTv.text = TextBuilder.create(StringDecoder.decode("o9E="))
                    .setRelativeSize(0.6f)
                    .append(data.moneyHongBao)
                    .build()
                minWithdraw = data.minWithdrawMoney.toFloat()
                moneyEdit.hint = StringDecoder.decode("h+jvic7mue7+g/zfgOPwnc3wU6r6") + data.minWithdrawMoney
                val noticeBuilder = StringBuilder()
                data.pageWithdrawDescription.split(StringDecoder.decode("Qg=="))
                    .forEach {
                        noticeBuilder.append(it)
                        noticeBuilder.appendLine()
                    }
                noticeTv.text = noticeBuilder
            }, {
                hideLoading()
            })
    }

    private fun onConfirmClick() {
        // Returns early when the inputs fail the updateConfirmState checks.
        if (!confirmTv .isChecked ) {
            return
        }
        val user = UserManager.currentUser() ?: return
        val mobile = user.mobile
        // Without a phone number, the user goes to the bind-phone screen and no code is requested.
        if (mobile.isNullOrBlank()) {
            NavigatorHolder.get().openBindPhone(this)
            return
        }
        // A successful request shows a toast and opens the dialog with the number that will
        // receive the code.
        ApiClient.create(UserApi::class.java).getVerifyCode(null, 4)
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe({
                hideLoading()
                ToastUtils.show(StringDecoder.decode("hPv+hPPpuen+gfjw"))
                showWithdrawDialog(mobile)
            }, {
                hideLoading()
            })
    }

    private fun showWithdrawDialog(s: String) {
        val dialog = WithdrawDialog(this)
        dialog.show()
        dialog.setMobile(s)
        // Account, amount and name are read once when the dialog opens. Edits made while it is
        // open are not sent.
        val account = pfbAccountEdit.text.toString().trim()
        val amount = moneyEdit.text.toString().trim()
        val name = pfbNameEdit.text.toString().trim()
        // The listener receives the entered verify code as it. The code goes into the request and
        // into the hash.
        dialog.setOnConfirmListener {
            showLoading()
            ApiClient.create(UserApi::class.java)
                .submitAlipayWithdraw(
                    account,
                    amount,
                    name,
                    it,
                    Md5Encrypt.md5(
                        account
                                + it
                                + name
                                + amount
                                + NetHelper.getDeviceId()
                                + AppConfig.getToken()
                    ),
                    withdrawType
                )
                .compose(Transformers.ioToMain())
                .bindUntilDestroy(this)
                .subscribe({
                    // Clearing moneyEdit makes its observer re-run updateConfirmState. That
                    // unchecks confirmTv before loadBalanceData refreshes balance and hides the
                    // loading view.
                    ToastUtils.show(StringDecoder.decode("huDchdzfue7+g/zfj+zxkeXynNTe"))
                    moneyEdit.setText("")
                    loadBalanceData()
                }, {
                    hideLoading()
                })
        }
    }

    companion object {

        /**
         * Holds the decoded extra key that start uses for the type.
         */
        @JvmField
        val typeExtraKey = StringDecoder.decode("FQ0fCA==")

        /**
         * Puts type under typeExtraKey and launches the activity from the given context.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, BalanceWithdrawalActivity::class.java)
            intent.putExtra(typeExtraKey, type)
            context.startActivity(intent)
        }
    }
}
