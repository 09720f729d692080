package app.login.verify

import android.content.Context
import android.view.View
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import kotlin.jvm.internal.Ref

/**
 * The "another way" link on the one-key auth page: remembers that the user left on purpose (so the
 * listener does not take the page's closing for a failure) and closes the page.
 */
class CancelFlagSetter(val flag: Ref.BooleanRef) : JVerifyUIClickCallback {
    override fun onClicked(context: Context?, view: View?) {
        flag.element = true
        JVerificationInterface.dismissLoginAuthActivity()
    }
}
