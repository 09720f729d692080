/*
 * Lets the user enter or skip an inviter's code, then saves the returned user and closes. Which
 * request goes out depends on extraText. When it carries the login's user, the code goes through
 * submitInviteCode, even on a skip. Otherwise a skip just closes and a code goes to
 * completeInvite.
 */
package com.dorrovio.user.activity

import android.os.Bundle
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import app.core.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setOnClick
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.invite.InvitationErrorConsumer
import app.invite.InvitationQueryConsumer
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.UserBean
import com.dorrovio.user.R
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.Observable

/**
 * Entering the inviter's code. Opened right after a WeChat login (with the new user as JSON in
 * [extraText]) the code, or a skip, completes that login; opened later it completes the invite of
 * the logged-in user.
 */
@RouterAnno(path = "invitation_code")
class InvitationCodeActivity : BaseAct() {

    // Filled by InvitationCodeActivity_inject: the login's register flag, its user as JSON, and two flags
    @JvmField
    var startFlag = false

    /**
     * Non-empty only on the login path. It picks the request in submit and is the fallback user
     * when the answer has no data.
     */
    @JvmField
    var extraText: String? = null

    @JvmField
    var optionFlag = false

    @JvmField
    var modeFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the views are wired, so the injected fields are set by the time a click can
        // call submit.
        Component.inject(this)
        setContentView(R.layout.user_activity_invitation_code)

        val codeEdit = findViewById<EditText>(R.id.codeEdit)
        RxTextView.textChanges(codeEdit).bindUntilDestroy(this).subscribe(InvitationQueryConsumer(this))
        findViewById<CheckedTextView>(R.id.queryTv).setOnClick {
            // A tap submits only while the button is checked, and the code is trimmed first.
            if (findViewById<CheckedTextView>(R.id.queryTv).isChecked) {
                submit(codeEdit.text.toString().trim())
            }
        }
        findViewById<TextView>(R.id.skipTv).setOnClick { submit(null) }
    }

    /** Sends the code (null: skip) and, once accepted, stores the user and closes. */
    private fun submit(code: String?) {
        val api = ApiClient.create(UserApi::class.java)
        val request: Observable<DataBean<UserBean>> = when {
            // An empty string counts as absent, the same as null. The code goes as an Int, so text
            // that toIntOrNull cannot read is sent as null; the second argument is 1 for a skip
            // and 0 otherwise.
            !extraText.isNullOrEmpty() -> api.submitInviteCode(code?.toIntOrNull(), if (code == null) 1 else 0)
            code == null -> {
                finish()
                return
            }
            else -> api.completeInvite(code)
        }
        showLoading()
        request.compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe({
                hideLoading()
                // With no user in the answer, the one parsed from extraText is stored instead.
                val user = it.data ?: Gson().fromJson(extraText, UserBean::class.java)
                UserManager.saveUser(user)
                finish()
            }, InvitationErrorConsumer(this))
    }
}
