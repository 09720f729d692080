/*
 * Shows a screen whose debounced confirm button finishes it; opening the route requires passing
 * the user.login interceptor.
 */
package com.dorrovio.user.activity

import android.os.Bundle
import android.widget.TextView
import app.core.impl.ui.setClickDebounced
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    path = "taobao_auth",
    interceptorNames = ["user.login"]
)
class TaobaoAuthorizationActivity : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_taobao_authorization)
        AlibcLogin.getInstance().session?.nick
        findViewById<TextView>(R.id.confirmTv).setClickDebounced {
            finish()
        }
    }
}
