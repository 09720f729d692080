package app.core.user.handlers

import android.app.Activity
import android.view.View
import app.core.impl.net.ApiClient
import app.main.common.navigation.DialogHelper

/** The privacy link of the login screens: shows the backend's privacy page in a web dialog. */
class PrivacyClickAction(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = ApiClient.retrofit.baseUrl().resolve("web/privacy")?.toString()
        DialogHelper.showWebViewDialog(activity, url, null, true, false, false)
    }
}
