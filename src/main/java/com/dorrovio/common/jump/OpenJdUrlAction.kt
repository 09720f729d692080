/*
 * Status handler that posts its work onto the ToastUtils helper's handler and, for status 4 only,
 * opens the stored URL in the Kepler web view page; other statuses do nothing.
 */
package com.dorrovio.common.jump

import app.core.impl.util.ToastUtils
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException

class OpenJdUrlAction(private val url: String?) : OpenAppAction {

    override fun onStatus(status: Int) {
        ToastUtils.helper.handler().post {
            if (status == 4) {
                try {
                    KeplerApiManager.getWebViewService()
                        .openJDUrlWebViewPage(url, KeplerAttachParameter())
                } catch (e: KeplerBufferOverflowException) {
                    // Overflow errors are only printed, not rethrown.
                    e.printStackTrace()
                }
            }
        }
    }
}
