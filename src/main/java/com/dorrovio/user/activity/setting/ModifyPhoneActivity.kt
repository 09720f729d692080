/*
 * Collects the new phone number and the code sent to it, then binds the number to the account.
 * Text watchers on both fields feed consumers, the code button calls sendCode, and confirm and
 * back go through lambda classes to the companion's submit and onBack. submit maps the answer
 * through LogoutMapper on the io thread and hands the result to the success or error handler on
 * the main thread.
 */
package com.dorrovio.user.activity.setting

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import app.core.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setOnClick
import app.setting.LogoutMapper
import app.setting.ModifyPhoneActionLambda
import app.setting.ModifyPhoneBackLambda
import app.setting.ModifyPhoneErrorConsumer
import app.setting.ModifyPhoneErrorHandler
import app.setting.ModifyPhoneInputConsumer
import app.setting.ModifyPhoneResultConsumer
import app.setting.ModifyPhoneSuccessConsumer
import app.setting.ModifyPhoneTextConsumer
import com.dorrovio.user.R
import com.jakewharton.rxbinding2.widget.RxTextView
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Changing the phone, step two: the new number and the code sent to it; the backend binds the
 * number and the session stores it.
 */
@RouterAnno(path = "modify_phone", interceptorNames = ["user.login"])
class ModifyPhoneActivity : ModifyPhoneParentActivity() {

    /** The code the previous step checked (filled by ModifyPhoneActivity_inject). */
    @JvmField
    var lastCode: String? = null

    /**
     * Looked up on every read, so it works only once setContentView has run.
     */
    override val countdownTextView: TextView
        get() = findViewById(R.id.getCodeTv)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the injected field from the router's extras.
        Component.inject(this)
        setContentView(R.layout.user_activity_modify_phone)

        RxTextView.textChanges(findViewById<EditText>(R.id.phoneEdit))
            .bindUntilDestroy(this)
            .subscribe(ModifyPhoneInputConsumer(this))
        RxTextView.textChanges(findViewById<EditText>(R.id.codeEdit))
            .bindUntilDestroy(this)
            .subscribe(ModifyPhoneTextConsumer(this))
        countdownTextView.setOnClick { sendCode() }
        findViewById<CheckedTextView>(R.id.confirmTv).setOnClick(ModifyPhoneActionLambda(this))
        findViewById<View>(R.id.backIv).setOnClick(ModifyPhoneBackLambda(this))
    }

    /**
     * Trimmed, so spaces around the number do not count toward its length.
     */
    private fun newPhone(): String = findViewById<EditText>(R.id.phoneEdit).text.toString().trim()

    /** Sends a code to the new number, unless a countdown runs or the number is not 11 digits. */
    private fun sendCode() {
        // Both gates are checked before any request: countdown must have reached 60, and the
        // trimmed number must be 11 characters long. Failing either does nothing and shows no
        // message.
        if (countdown < 60 || newPhone().length != 11) return
        showLoading()
        ApiClient.create(UserApi::class.java)
            .getSmsCode(newPhone(), 1)
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe(ModifyPhoneResultConsumer(this), ModifyPhoneErrorConsumer(this))
    }

    /**
     * JvmStatic makes these real static methods, callable from Java as
     * ModifyPhoneActivity.submit(activity) and so on.
     */
    companion object {
        /** The confirm button is on for an 11-digit number and a 4-digit code. */
        @JvmStatic
        fun updateSubmitState(activity: ModifyPhoneActivity) {
            val code = activity.findViewById<EditText>(R.id.codeEdit).text.toString().trim()
            // Counts characters after trimming; only 11 and 4 turn it on. For example, a
            // 10-character number with a 4-character code leaves it off.
            activity.findViewById<CheckedTextView>(R.id.confirmTv).isChecked =
                activity.newPhone().length == 11 && code.length == 4
        }

        /** Binds the new number; LogoutMapper stores it in the session. */
        @JvmStatic
        fun submit(activity: ModifyPhoneActivity) {
            // Uses the button's checked state as its gate rather than checking the lengths again.
            if (!activity.findViewById<CheckedTextView>(R.id.confirmTv).isChecked) return
            val phone = activity.newPhone()
            val code = activity.findViewById<EditText>(R.id.codeEdit).text.toString().trim()
            activity.showLoading()
            // subscribeOn(io) runs both the request and LogoutMapper off the main thread.
            // observeOn switches back before the handlers, which touch views, and nothing arrives
            // after the activity is destroyed.
            ApiClient.create(UserApi::class.java)
                .bindPhone(phone, code)
                .subscribeOn(Schedulers.io())
                .map(LogoutMapper(phone))
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilDestroy(activity)
                .subscribe(ModifyPhoneSuccessConsumer(activity), ModifyPhoneErrorHandler(activity))
        }

        @JvmStatic
        fun onBack(activity: ModifyPhoneActivity) {
            activity.finish()
        }
    }
}
