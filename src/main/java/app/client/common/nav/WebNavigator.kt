/*
 * Builds each page address by resolving a relative path against the Retrofit base URL, or takes
 * ApiClient's service URL, and opens it in the local web activity.
 */
package app.client.common.nav

import android.app.Activity
import android.content.Context
import app.core.impl.net.ApiClient
import com.dorrovio.common.activity.BaseLocalWebActivity

/**
 * Opens the home screen's web pages (newcomer guide, customer service) in [BaseLocalWebActivity].
 * Their addresses are not in this source: they are pages under "web/" on the API server, as
 * [ApiClient.getServiceUrl] is.
 */
object WebNavigator {

    fun openGuide(context: Context) {
        // resolve gives null when the path cannot be joined to the base URL, and that null is
        // passed on as the address.
        open(context, ApiClient.retrofit.baseUrl().resolve("web/guide")?.toString())
    }

    fun openCustomerService(context: Context) {
        open(context, ApiClient.getServiceUrl())
    }

    /** The withdrawal rules page (WithdrawActivity). */
    fun openRoleDetail(context: Context) {
        open(context, ApiClient.retrofit.baseUrl().resolve("web/withdraw_rule")?.toString())
    }

    private fun open(context: Context, url: String?) {
        // The final flag is true only for a non-Activity context, which is the case where starting
        // an activity needs a new task.
        BaseLocalWebActivity.start(context, null, url, null, null, context !is Activity)
    }
}
