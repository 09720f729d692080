/*
 * Screen where a name and number for an account are entered, reached through the
 * "draw_account_set" route behind the "user.login" interceptor. onCreate injects the routed "name"
 * and "number" attributes, then hands this activity to the click and text-change handlers.
 * submitAccount sends the trimmed field values to a bind or an update request, depending on the
 * injected values.
 */
package com.dorrovio.user.activity

import android.os.Bundle
import android.os.Handler
import android.view.View

import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.autoDisposeObservable
import app.core.impl.ui.setOnClick
import app.core.api.UserApi
import app.user.handlers.AccountSetErrorConsumer
import app.user.handlers.AccountSetSaveConsumer
import app.user.handlers.AccountSetSuccessConsumer
import app.user.handlers.AlipayUpdateError
import app.user.handlers.ConfirmClick
import app.user.handlers.KeyboardScrollListener
import app.user.handlers.NameTextWatcher
import app.user.handlers.NumberTextWatcher
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.user_activity_wdaccount_setting.*

@RouterAnno(path = "draw_account_set", interceptorNames = ["user.login"])
class WDAccountSetActivity : BaseAct() {
    var handler: Handler? = null
    var countdownSeconds = 60
    // Message code that onDestroy removes from handler's queue.
    val messageWhat = 1

    // Filled by Component.inject from the route attribute; it stays "" when the attribute is
    // absent, which submitAccount reads as no existing account.
    @AttrValueAutowiredAnno("name")
    @JvmField
    var accountName: String = ""

    @AttrValueAutowiredAnno("number")
    @JvmField
    var accountNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any handler is created, so accountName and accountNumber already hold routed
        // values.
        Component.inject(this)
        // The synthetic view references below need this layout set first.
        setContentView(R.layout.user_activity_wdaccount_setting)

        setOnClick(confirmTv, ConfirmClick(this))

        RxTextView.textChanges(alipayName).autoDisposeObservable(this).subscribe(NameTextWatcher(this))

        RxTextView.textChanges(alipayNumber).autoDisposeObservable(this).subscribe(NumberTextWatcher(this))
    }

    fun updateConfirmState() {

        val name = alipayName.text.toString().trim()
        val number = alipayNumber.text.toString().trim()

        // Both trimmed texts must be non-empty, so name "a" with number "   " leaves confirmTv
        // unchecked.
        confirmTv.isChecked = !name.isNullOrBlank() && !number.isNullOrBlank()

    }

    fun submitAccount() {

        val name = alipayName.text.toString().trim()
        val number = alipayNumber.text.toString().trim()

        // No account was passed in: bind a new one, otherwise update the existing one
        if (accountNumber.isNullOrBlank() && accountName.isNullOrBlank()) {
            ApiClient.create(UserApi::class.java)
                .bindBalanceAccount(name, number)
                .compose(Transformers.ioToMain())
                .autoDisposeObservable(this)
                .subscribe(AccountSetSuccessConsumer(this), AccountSetErrorConsumer(this))
        } else {
            // Taken when either attribute is non-blank, so a route giving only number "123" still
            // sends an update, not a bind.
            ApiClient.create(UserApi::class.java)
                .updateBalanceAccount(name, number)
                .compose(Transformers.ioToMain())
                .autoDisposeObservable(this)
                .subscribe(AccountSetSaveConsumer(this), AlipayUpdateError(this))
        }

    }

    override fun isSwipeEnabled(): Boolean {

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending messages with code messageWhat so none is handled after destroy, then
        // releases the Handler reference.
        handler?.removeMessages(messageWhat)
        handler = null
    }

    // The listener is called on every global layout pass of root, with scrollToView as its target.
    private fun bindLayoutListener(root: View, scrollToView: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardScrollListener(
                root,
                scrollToView
            )
        )
    }

}
