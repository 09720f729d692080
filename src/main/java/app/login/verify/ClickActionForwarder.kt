package app.login.verify

import android.content.Context
import android.view.View
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback

/** Runs an action when a custom view of the one-key auth page is tapped. */
class ClickActionForwarder(val action: () -> Unit) : JVerifyUIClickCallback {
    override fun onClicked(context: Context?, view: View?) {
        action()
    }
}
