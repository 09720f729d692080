/*
 * Handles an authorization-check response: when it reports the user is not authorized, it asks for
 * confirmation and opens the returned page in a local web screen; otherwise it marks the shared
 * user as authorized and runs the optional callback.
 */
package com.dorrovio.common.jump

import android.content.Context
import app.core.StringDecoder
import app.core.base.dialog.DeviceInfoProvider
import com.dorrovio.common.activity.BaseLocalWebActivity
import com.dorrovio.common.bean.CouponBean
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.UserBean
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

class PddAuthCallback(
    private val context: Context,
    private val userRef: AtomicReference<UserBean?>,
    private val callback: (() -> Unit)?
) : Consumer<DataBean<Map<String, Any?>>> {

    override fun accept(bean: DataBean<Map<String, Any?>>) {
        val isAuth = bean.data[StringDecoder.decode("CAc/CRcpKhUG")]
        val url = bean.data[StringDecoder.decode("FAYD")]
        // Only a Boolean false takes this branch; a missing key, null or a string such as "false"
        // falls to the else branch.
        if (isAuth == false) {
            // Not authorized yet: confirm with the user, then open the returned page
            val dialog = DeviceInfoProvider(context)
            dialog.show()
            dialog.setOnConfirm {
                dialog.dismiss()
                val couponBean = CouponBean()
                couponBean.url = url?.toString()
                BaseLocalWebActivity.start(context, couponBean)
            }
        } else {
            userRef.get()!!.isPddAuth = 1
            callback?.invoke()
        }
    }
}
