/*
 * Verifies the current phone before it can be changed. The stored number is shown, a code is
 * requested for it, and submit sends the entered code to checkPhone. Taps reach the companion
 * through CheckLastActionLambda and CheckLastBackLambda, while ConfirmCodeConsumer watches the
 * code field. Nothing is injected here, since the number comes from AppConfig.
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
import app.core.impl.util.AppConfig
import app.setting.CheckLastActionLambda
import app.setting.CheckLastBackLambda
import app.setting.ConfirmCodeConsumer
import app.setting.ModifyPhoneCheckLastConsumer
import app.setting.ModifyPhoneCheckLastErrorConsumer
import app.setting.ModifyPhoneCheckLastErrorHandler
import app.setting.ModifyPhoneCheckLastResultConsumer
import com.dorrovio.user.R
import com.jakewharton.rxbinding2.widget.RxTextView
import com.xiaojinzi.component.anno.RouterAnno

/**
 * Changing the phone, step one: a code goes to the current phone, and once the backend has
 * checked it the new-number screen opens.
 */
@RouterAnno(path = "modify_phone_check", interceptorNames = ["user.login"])
class ModifyPhoneCheckLastActivity : ModifyPhoneParentActivity() {

    override val countdownTextView: TextView
        get() = findViewById(R.id.getCodeTv)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_modify_phone_check)
        // The same AppConfig.phone() value is shown here and used as the target in sendCode.
        findViewById<TextView>(R.id.phoneTv).text = AppConfig.phone()

        RxTextView.textChanges(findViewById<EditText>(R.id.codeEdit))
            .bindUntilDestroy(this)
            .subscribe(ConfirmCodeConsumer(this))
        countdownTextView.setOnClick { sendCode() }
        findViewById<CheckedTextView>(R.id.confirmTv).setOnClick(CheckLastActionLambda(this))
        findViewById<View>(R.id.backIv).setOnClick(CheckLastBackLambda(this))
    }

    /** Sends a code to the current phone, unless a countdown runs. */
    private fun sendCode() {
        // Only countdown gates this; the number is not checked because it is the stored one.
        if (countdown < 60) return
        showLoading()
        ApiClient.create(UserApi::class.java)
            .getSmsCode(AppConfig.phone(), 1)
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe(ModifyPhoneCheckLastResultConsumer(this), ModifyPhoneCheckLastErrorConsumer(this))
    }

    companion object {
        /** Has the backend check the entered code; on success the next step opens. */
        @JvmStatic
        fun submit(activity: ModifyPhoneCheckLastActivity) {
            // A tap while the button is unchecked does nothing.
            if (!activity.findViewById<CheckedTextView>(R.id.confirmTv).isChecked) return
            val code = activity.findViewById<EditText>(R.id.codeEdit).text.toString().trim()
            activity.showLoading()
            // The result consumer gets the entered code along with the activity, and nothing
            // arrives once the activity is destroyed.
            ApiClient.create(UserApi::class.java)
                .checkPhone(code)
                .compose(Transformers.ioToMain())
                .bindUntilDestroy(activity)
                .subscribe(ModifyPhoneCheckLastConsumer(activity, code), ModifyPhoneCheckLastErrorHandler(activity))
        }

        @JvmStatic
        fun onBack(activity: ModifyPhoneCheckLastActivity) {
            activity.finish()
        }
    }
}
